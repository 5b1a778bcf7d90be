/*
 * convert builds a new result from a JSON object's code and message members and leaves the
 * receiver untouched, so any instance can serve as the parser.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A backend answer of which only the code and message count.
 */
@Keep
public class BaseConvertResult extends BaseResult implements ConvertData<BaseConvertResult> {

    @Override
    public BaseConvertResult convert(JsonElement reader) throws Exception {
        JsonObject jsonObject = reader.getAsJsonObject();
        BaseConvertResult result = new BaseConvertResult();
        // A missing member makes get return null, so getAsString throws and convert fails.
        result.setCode(jsonObject.get("code").getAsString());
        result.setMessage(jsonObject.get("message").getAsString());
        return result;
    }
}
