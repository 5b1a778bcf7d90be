/*
 * Page wrapper for BoxHomeBean items that exposes the list through the PageData contract so paging
 * code can count and read it.
 */
package com.pelnono.meta.bean;

import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class BoxHomeResult implements Serializable, PageData<BoxHomeBean> {

    List<BoxHomeBean> mBoxHomeBeans;

    public List<BoxHomeBean> getBoxHomeBeans() {
        return mBoxHomeBeans;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as 0.
        if(ListUtils.isNotEmpty(mBoxHomeBeans)){
            return mBoxHomeBeans.size();
        }
        return 0;
    }

    @Override
    public List<BoxHomeBean> getDataList(int channel) {
        // The argument is ignored, and the same list, possibly null, comes back for any value.
        return mBoxHomeBeans;
    }

    public void setBoxHomeBeans(List<BoxHomeBean> boxHomeBeans) {
        mBoxHomeBeans = boxHomeBeans;
    }
}
