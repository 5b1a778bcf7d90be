/*
 * Serializable PageData page of collected goods that reuses ConvertBean.GoodsBean as its item
 * type.
 */
package com.pelnono.meta.bean;

import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 藏品收藏
 */
public class ShopCollectResult implements Serializable, PageData<ConvertBean.GoodsBean> {

    private List<ConvertBean.GoodsBean> mGoodsBeans;

    @Override
    public int getCount() {
        // A null or empty list counts as 0.
        if(ListUtils.isNotEmpty(mGoodsBeans)){
            return mGoodsBeans.size();
        }
        return 0;
    }

    @Override
    public List<ConvertBean.GoodsBean> getDataList(int index) {
        // The index is ignored, and the full list, possibly null, is returned.
        return mGoodsBeans;
    }

    public List<ConvertBean.GoodsBean> getGoodsBeans() {
        return mGoodsBeans;
    }

    public void setGoodsBeans(List<ConvertBean.GoodsBean> goodsBeans) {
        mGoodsBeans = goodsBeans;
    }
}
