/*
 * Message for an event bus, made of an integer code, optional text and an optional payload object.
 * The shorter constructors chain to the three-argument one, passing "" for the text and null for
 * the payload.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.Serializable;

@Keep
public class EventBusMsgBean implements Serializable {
    private Object msgBean;
    String msg;
    int code;

    public EventBusMsgBean() {
    }

    public EventBusMsgBean(int code) {
        this(code, "");
    }

    public EventBusMsgBean(int code, String msg) {
        this(code, msg, null);
    }

    public EventBusMsgBean(int code, String msg, Object msgBean) {
        this.code = code;
        this.msg = msg;
        this.msgBean = msgBean;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // Null or empty text is read back as "".
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(Object msgBean) {
        this.msgBean = msgBean;
    }
}
