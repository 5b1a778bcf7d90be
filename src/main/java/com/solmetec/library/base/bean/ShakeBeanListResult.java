/*
 * Paging wrapper for ShakeBean items whose getDataList ignores the type argument.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ShakeBeanListResult implements PageData<ShakeBean> {
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null until
     * setDataList replaces it.
     */
    private List<ShakeBean> list = new ArrayList<>();

    private int count;

    @Override
    public int getCount() {
        return count;
    }

    public void setDataList(List<ShakeBean> list) {
        this.list = list;
    }

    public List<ShakeBean> getDataList() {
        return list;
    }



    @Override
    public List<ShakeBean> getDataList(int type) {
        return list;
    }
}
