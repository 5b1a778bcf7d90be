package com.pelnono.meta.bean;

import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.sn;
import com.umeng.umzid.pro.vn;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

import java.io.Serializable;

public class BoxesCreateBean extends BaseResult implements Serializable, ConvertData<BoxesCreateBean> {

    private String uid;
    private String sign;
    private String order_id;

    @Override
    public BoxesCreateBean convert(sn bean) throws Exception {
        vn jsonObject = bean.b();
        String code = jsonObject.a("code").d();
        String message = jsonObject.a("message").d();

        BoxesCreateBean mBean;
        if (jsonObject.c("data")) {
            vn dataBean = jsonObject.b("data");
            nn gson = new nn();
            mBean = gson.a(dataBean, BoxesCreateBean.class);
        } else {
            mBean = new BoxesCreateBean();
        }
        // Set after building from "data", so these top-level values win over any code or message
        // inside it.
        mBean.setCode(code);
        mBean.setMessage(message);
        return mBean;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
