/*
 * Mixes two public fields with private snake_case ones. Only start_time has a getter; url and
 * url_title can be set but not read back.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

/**
 * A page view being recorded: the page's class, when it started and, for web pages, its url.
 */
@Keep
public class RecordLookBean {
    public String pageClassName;
    /**
     * Public and false by default, so it stays false until someone assigns it.
     */
    public boolean isRecordLookEvent;
    private String start_time;
    private String url;
    private String url_title;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }
}
