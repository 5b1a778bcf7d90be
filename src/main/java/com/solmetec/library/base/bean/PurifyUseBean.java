/*
 * Record of an applied purify setting: its id, a comma-separated list of covered ad type codes, an
 * expiry stamp in seconds, info and a title. isTypeAvailable combines the checks: the id must be a
 * positive number, the stamp must still be in the future, and the requested code must be in the
 * list.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.solmetec.library.utils.ListUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 净化类型记录
 */
@Keep
public class PurifyUseBean implements Serializable {
    private String purify_id;
    private String purify_type;
    private long use_time;
    private String info;
    private String title;


    public String getPurify_id() {
        return purify_id;
    }

    public void setPurify_id(String purify_id) {
        this.purify_id = purify_id;
    }

    public String getPurify_type() {
        return purify_type;
    }

    public void setPurify_type(String purify_type) {
        this.purify_type = purify_type;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isTypeAvailable(int onePurifyType) {
        return isAvailable() && isContainsPuirfyAdType(onePurifyType);
    }

    public boolean isAvailable() {
        // Integer.parseInt runs only after the empty check, so null or "" returns false, but text
        // such as "abc" throws NumberFormatException.
        return !TextUtils.isEmpty(getPurify_id())
                && (Integer.parseInt(getPurify_id()) > 0)
                && !isExpire();
    }

    public boolean isExpire() {
        // use_time is in seconds and the clock is in milliseconds, so use_time 100 expires at
        // 100000 ms, and the default 0 is always expired.
        return System.currentTimeMillis() >= getUse_time() * 1000;
    }

    /**
     * 判断净化类型是否包含了广告类型
     *
     * @param onePurifyType 广告类型
     * @return true 包含
     */
    public boolean isContainsPuirfyAdType(int onePurifyType) {
        if (TextUtils.isEmpty(purify_type)) {
            return false;
        }
        List<String> typeAry = Arrays.asList(purify_type.split(","));
        if (ListUtils.isEmpty(typeAry)) {
            return false;
        }
        // Matches whole entries after splitting: "1,13" contains 13 but not 3, and an entry with a
        // space such as " 3" does not match 3.
        return typeAry.contains("" + onePurifyType);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
