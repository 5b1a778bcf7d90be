/*
 * Login response model: convert reads the code/message envelope and maps the optional data object
 * onto uid and sign. UserManager.saveLoginInfo later stores these under the "uid" and "sign" keys.
 */
package com.pelnono.meta.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

public class LoginBean extends BaseResult implements ConvertData<LoginBean> {
    private String uid;
    private String sign;

    @Override
    public LoginBean convert(JsonElement bean) throws Exception {
        JsonObject jsonObject = bean.getAsJsonObject();
        // A missing code or message throws out of convert; a missing data key gives a bean whose
        // uid and sign are null.
        String code = jsonObject.get("code").getAsString();
        String message = jsonObject.get("message").getAsString();

        LoginBean mBean;
        if (jsonObject.has("data")) {
            JsonObject dataBean = jsonObject.getAsJsonObject("data");
            Gson gson = new Gson();
            mBean = gson.fromJson(dataBean, LoginBean.class);
        } else {
            mBean = new LoginBean();
        }
        // Set after mapping, so the envelope's values win over anything in data.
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
