/*
 * Holds current and target page ids, a float duration and two urls. The goto fields have setters
 * but no getters, while the h5 url has both.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

/**
 * A page view reported to analytics: the page, how long it was seen and the page it led to.
 * Two beans of the same page are equal.
 */
@Keep
public class UmengLookBean {
    /**
     * There is no setter, so within this class it stays false.
     */
    private boolean notReport;
    private String current_page_id;
    private String current_page_activity_id;
    private float view_duration;
    private String goto_page_id;
    private String goto_page_activity_id;
    private String goto_url;
    private String h5_url;

    public boolean isNotReport() {
        return notReport;
    }

    public String getCurrent_page_id() {
        return current_page_id;
    }

    public void setCurrent_page_id(String current_page_id) {
        this.current_page_id = current_page_id;
    }

    public String getCurrent_page_activity_id() {
        return current_page_activity_id;
    }

    public void setCurrent_page_activity_id(String current_page_activity_id) {
        this.current_page_activity_id = current_page_activity_id;
    }

    public float getView_duration() {
        return view_duration;
    }

    public void setView_duration(float view_duration) {
        this.view_duration = view_duration;
    }

    public void setGoto_page_id(String goto_page_id) {
        this.goto_page_id = goto_page_id;
    }

    public void setGoto_page_activity_id(String goto_page_activity_id) {
        this.goto_page_activity_id = goto_page_activity_id;
    }

    public void setGoto_url(String goto_url) {
        this.goto_url = goto_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals counts two nulls as equal, so beans without a page id all match one
        // another; subclass instances pass the instanceof test too.
        return o instanceof UmengLookBean
                && TextUtils.equals(current_page_id, ((UmengLookBean) o).current_page_id);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, in step with equals. Changing current_page_id while a bean sits in a
        // HashSet, or as a HashMap key, leaves it in the wrong bucket.
        return current_page_id == null ? 0 : current_page_id.hashCode();
    }
}
