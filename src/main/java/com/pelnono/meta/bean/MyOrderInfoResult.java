/*
 * PageData wrapper over a list of MyOrderInfoBean that gives paging code a count and the list
 * itself.
 */
package com.pelnono.meta.bean;

import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.utils.ListUtils;

import java.util.List;

public class MyOrderInfoResult implements PageData<MyOrderInfoBean> {

    private List<MyOrderInfoBean> myOrderInfoBeans;

    @Override
    public int getCount() {
        // Null and empty lists both report 0.
        if (ListUtils.isNotEmpty(myOrderInfoBeans)) {
            return myOrderInfoBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public List<MyOrderInfoBean> getDataList(int index) {
        // Ignores index and returns the whole list, which may be null.
        return myOrderInfoBeans;
    }

    public List<MyOrderInfoBean> getMyOrderInfoBeans() {
        return myOrderInfoBeans;
    }

    public void setMyOrderInfoBeans(List<MyOrderInfoBean> myOrderInfoBeans) {
        this.myOrderInfoBeans = myOrderInfoBeans;
    }
}
