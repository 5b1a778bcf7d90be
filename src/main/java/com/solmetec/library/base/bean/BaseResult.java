/*
 * Plain holder of two strings with setters, extended by BaseConvertResult.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The code and message of a backend answer; code "200" is success.
 */
@Keep
public class BaseResult implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        // The literal comes first, so a null code gives false instead of throwing; " 200" or
        // "0200" also count as failure.
        return "200".equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
