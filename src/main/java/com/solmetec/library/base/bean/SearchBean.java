/*
 * Callers branch on getSearchType; values other than 0 and 1 are given no meaning here.
 */
package com.solmetec.library.base.bean;

/**
 * 搜索结果的一项：0 漫画，1 小说
 */
public interface SearchBean {
    int getSearchType();
}
