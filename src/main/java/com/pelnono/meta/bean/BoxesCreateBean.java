/*
 * Response model for a create call: convert turns a JSON envelope with code, message and an
 * optional data object into a new instance carrying uid, sign and order_id.
 */
package com.pelnono.meta.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

import java.io.Serializable;

public class BoxesCreateBean extends BaseResult implements Serializable, ConvertData<BoxesCreateBean> {

    private String uid;
    private String sign;
    private String order_id;

    @Override
    public BoxesCreateBean convert(JsonElement bean) throws Exception {
        JsonObject jsonObject = bean.getAsJsonObject();
        // A missing code or message makes get return null, and the getAsString call then throws
        // out of convert.
        String code = jsonObject.get("code").getAsString();
        String message = jsonObject.get("message").getAsString();

        BoxesCreateBean mBean;
        if (jsonObject.has("data")) {
            JsonObject dataBean = jsonObject.getAsJsonObject("data");
            Gson gson = new Gson();
            mBean = gson.fromJson(dataBean, BoxesCreateBean.class);
        } else {
            mBean = new BoxesCreateBean();
        }
        // Set after Gson mapping, so code and message come from the top level whatever data
        // contains. Example: {"code":"0","message":"ok","data":{"order_id":"7"}} yields order_id
        // "7", code "0", and null uid and sign.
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
