package com.pelnono.meta.bean;

import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.sn;
import com.umeng.umzid.pro.vn;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

/**
 * Result of the realname check. realname has only a getter, and uid and sign have setters.
 */
public class ReelCheckBean extends BaseResult implements ConvertData<ReelCheckBean> {

    private String uid;
    private String sign;
    private String realname;

    @Override
    public ReelCheckBean convert(sn bean) throws Exception {
        vn jsonObject = bean.b();
        String code = jsonObject.a("code").d();
        String message = jsonObject.a("message").d();

        ReelCheckBean mBean;
        if (jsonObject.c("data")) {
            vn dataBean = jsonObject.b("data");
            nn gson = new nn();
            mBean = gson.a(dataBean, ReelCheckBean.class);
        } else {
            mBean = new ReelCheckBean();
        }
        // Set last, so these top-level values win.
        mBean.setCode(code);
        mBean.setMessage(message);
        return mBean;
    }

    public String getRealname() {
        return realname;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
