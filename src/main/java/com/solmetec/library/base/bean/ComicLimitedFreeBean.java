/*
 * Describes a comic's limited-free window, with start and end in epoch seconds, and whether
 * reading requires login. Identity is the comic id alone, so two windows for the same comic count
 * as equal in sets and maps.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

@Keep
public class ComicLimitedFreeBean {

    private long start_time;
    private long end_time;
    private String is_login;
    private String comic_id;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this type.
        if (obj == null || ComicLimitedFreeBean.class != obj.getClass()) {
            return false;
        }
        ComicLimitedFreeBean bean = (ComicLimitedFreeBean) obj;
        // This comic_id must be non-null, because both this line and hashCode dereference it.
        return comic_id.equals(bean.comic_id);
    }

    @Override
    public int hashCode() {
        return comic_id.hashCode();
    }

    public String getComic_id() {
        return comic_id;
    }

    public void setComic_id(String comic_id) {
        this.comic_id = comic_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public boolean isNeedLogin() {
        return TextUtils.equals(is_login, "1");//是否需要登录 0：否 1：是
    }

    public boolean isNowLimitedFree() {
        // Converts to seconds and excludes both bounds; with start 1000 and end 2000, a now of
        // 1500 is free, but exactly 1000 or 2000 is not.
        long now = System.currentTimeMillis() / 1000;
        return now > getStart_time() && now < getEnd_time();
    }
}
