/*
 * Page of comics for the PageData contract: Gson fills count and list, and both forms of
 * getDataList return that same list whatever index is passed.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ComicBeanListResult implements PageData<ComicBean> {
    private int count;
    private List<ComicBean> list = new ArrayList<>();

    @Override
    public int getCount() {
        return count;
    }

    public List<ComicBean> getDataList() {
        return list;
    }

    @Override
    public List<ComicBean> getDataList(int index) {
        return list;
    }

    public void setDataList(List<ComicBean> list) {
        this.list = list;
    }
}
