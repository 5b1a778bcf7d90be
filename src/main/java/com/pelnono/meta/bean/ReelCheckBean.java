/*
 * Response model for a real-name check: convert unwraps the code/message envelope, maps data onto
 * uid, sign and realname, and returns a new instance.
 */
package com.pelnono.meta.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

public class ReelCheckBean extends BaseResult implements ConvertData<ReelCheckBean> {

    private String uid;
    private String sign;
    /**
     * Has a getter but no setter, so only Gson's reflective mapping in convert fills it.
     */
    private String realname;

    @Override
    public ReelCheckBean convert(JsonElement bean) throws Exception {
        JsonObject jsonObject = bean.getAsJsonObject();
        // A missing code or message throws; a missing data key leaves uid, sign and realname null.
        String code = jsonObject.get("code").getAsString();
        String message = jsonObject.get("message").getAsString();

        ReelCheckBean mBean;
        if (jsonObject.has("data")) {
            JsonObject dataBean = jsonObject.getAsJsonObject("data");
            Gson gson = new Gson();
            mBean = gson.fromJson(dataBean, ReelCheckBean.class);
        } else {
            mBean = new ReelCheckBean();
        }
        // Applied after mapping so the envelope values take precedence over anything in data.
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
