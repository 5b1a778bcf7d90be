/*
 * Contract for types that build a T from a Gson JSON element.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;

/**
 * 数据转换，用于自定义对象的Json转换
 */
@Keep
public interface ConvertData<T> {
    T convert(JsonElement reader) throws Exception;
}
