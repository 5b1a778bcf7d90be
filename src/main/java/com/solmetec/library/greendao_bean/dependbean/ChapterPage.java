/*
 * Read-only pair of a String page id and an image string, with getters but no setters.
 */
package com.solmetec.library.greendao_bean.dependbean;

import android.support.annotation.Keep;

/**
 * 章节的一页图片
 */
@Keep
public class ChapterPage {
    private String page_id;
    private String image;

    public String getPageId() {
        return page_id;
    }

    public String getImage() {
        return image;
    }
}
