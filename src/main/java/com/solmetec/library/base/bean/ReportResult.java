/*
 * Parses a report response made of code, message and data into a BaseResult whose payload is a
 * string map. convert reads code and message first, so both keys must be present; otherwise get
 * returns null and the getAsString call fails.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

@Keep
public class ReportResult extends BaseResult implements ConvertData<ReportResult> {
    private HashMap<String, String> data;

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    /**
     * When childobj.has("data") holds, a new ReportResult is returned with code and message copied
     * onto it; otherwise they are set on this instance and this is returned.
     */
    @Override
    public ReportResult convert(JsonElement element) throws Exception {
        ReportResult resultData = null;
        JsonObject childobj = element.getAsJsonObject();
        String code = childobj.get("code").getAsString();
        String message = childobj.get("message").getAsString();
        // When data is present, Gson binds the data object onto a fresh ReportResult, then code
        // and message are copied onto it and data is parsed again as a HashMap. A data value that
        // is not a JSON object makes getAsJsonObject throw.
        if (childobj.has("data")) {
            JsonElement dataElement = childobj.get("data").getAsJsonObject();
            resultData = new Gson().fromJson(dataElement, ReportResult.class);
            resultData.setMessage(message);
            resultData.setCode(code);
            if (null != dataElement && !dataElement.isJsonNull()) {
                try {
                    // A map parse error is printed and skipped, leaving data as Gson's first pass
                    // left it.
                    HashMap data = new Gson().fromJson(dataElement, HashMap.class);
                    resultData.setData(data);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            return resultData;
        }
        setCode(code);
        setMessage(message);
        return this;
    }

    /**
     * Returns the "id" entry only when the map is non-empty and that value is non-empty; otherwise
     * it returns null. data must be non-null, since isEmpty is called on it directly.
     */
    public String getId() {
        if (!data.isEmpty() && !TextUtils.isEmpty(data.get("id"))) {
            return data.get("id");
        }
        return null;
    }
}
