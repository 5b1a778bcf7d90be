/*
 * A set-only record: it has setters but no getters, so its private fields leave the object only
 * through code that reads fields directly.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

/**
 * 综合浏览历史记录
 */
@Keep
public class HistoryMergeBean {
    private String object_id;
    private String type;
    private String chapter_id;
    private String page_id;
    private long read_time;
    private String status;

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    /**
     * Unlike the other fields, read_time is a long. No setter checks its value or ties chapter_id
     * and page_id to object_id.
     */
    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
