package com.pelnono.meta.bean;

import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.sn;
import com.umeng.umzid.pro.vn;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

public class LoginBean extends BaseResult implements ConvertData<LoginBean> {
    private String uid;
    private String sign;

    @Override
    public LoginBean convert(sn bean) throws Exception {
        vn jsonObject = bean.b();
        String code = jsonObject.a("code").d();
        String message = jsonObject.a("message").d();

        LoginBean mBean;
        if (jsonObject.c("data")) {
            vn dataBean = jsonObject.b("data");
            nn gson = new nn();
            mBean = gson.a(dataBean, LoginBean.class);
        } else {
            mBean = new LoginBean();
        }
        // Set after building, so the top-level values are the ones kept.
        mBean.setCode(code);
        mBean.setMessage(message);
        return mBean;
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
