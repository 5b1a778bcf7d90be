/*
 * Page of comic read records for PageData; both forms of getDataList return the same held list
 * regardless of index.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.solmetec.library.greendao_bean.ComicRecordBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ComicRecordResult implements PageData<ComicRecordBean> {

    private List<ComicRecordBean> list = new ArrayList<>();
    private int count;

    @Override
    public int getCount() {
        return count;
    }

    public void addDataList(List<ComicRecordBean> list) {
        // Inserts the given records at the front, ahead of those already held, and keeps their
        // order.
        this.list.addAll(0, list);
    }

    public List<ComicRecordBean> getDataList() {
        return list;
    }

    @Override
    public List<ComicRecordBean> getDataList(int index) {
        return list;
    }

    public void setDataList(List<ComicRecordBean> list) {
        this.list = list;
    }
}
