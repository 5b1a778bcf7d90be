/*
 * Each implementation decides what the index means; CommentListResult ignores it.
 */
package com.solmetec.library.base.bean;

import java.util.List;

/**
 * One page of a paged list: the total count and the page's items.
 */
public interface PageData<T> {
    int getCount();

    List<T> getDataList(int index);
}
