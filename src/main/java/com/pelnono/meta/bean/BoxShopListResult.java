/*
 * Serializable holder pairing one BoxHomeBean with a list of BoxShopBean entries; both start null
 * and are set only through the setters.
 */
package com.pelnono.meta.bean;

import java.io.Serializable;
import java.util.List;

public class BoxShopListResult implements Serializable {
    private BoxHomeBean mBoxHomeBean;
    private List<BoxShopBean> mBoxShopBeans;

    public BoxHomeBean getBoxHomeBean() {
        return mBoxHomeBean;
    }

    public List<BoxShopBean> getBoxShopBeans() {
        return mBoxShopBeans;
    }

    public void setBoxHomeBean(BoxHomeBean boxHomeBean) {
        mBoxHomeBean = boxHomeBean;
    }

    public void setBoxShopBeans(List<BoxShopBean> boxShopBeans) {
        mBoxShopBeans = boxShopBeans;
    }
}
