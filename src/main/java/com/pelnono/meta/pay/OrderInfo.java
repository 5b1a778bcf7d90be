package com.pelnono.meta.pay;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.ConvertData;
import com.solmetec.library.utils.ParseUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 订单的信息实体类
 */
@Keep
public class OrderInfo implements ConvertData<OrderInfo> {

    private String mCode;
    private String mMessage;
    private Map<String, String> mInfoMap;

    /**
     * Flattens "data" into one string map. A nested object's entries go in at the top level and
     * its own key is dropped, so a later entry with the same key replaces an earlier one. Values
     * deeper than one level are stored as their getAsString() string.
     */
    @Override
    public OrderInfo convert(JsonElement response) throws Exception {
        OrderInfo orderInfo = new OrderInfo();
        JsonObject jsonObject = response.getAsJsonObject();
        String code = jsonObject.get("code").getAsString();
        String msg = jsonObject.get("message").getAsString();
        orderInfo.mCode = code;
        orderInfo.mMessage = msg;
        Map<String, String> kvPair = new HashMap<>();
        // Without "data" the map stays empty, not null, so getInfo() on an object built here never
        // returns null.
        if (jsonObject.has("data")) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                JsonElement value = entry.getValue();
                if (value instanceof JsonObject) {
                    JsonObject jSubObj = (JsonObject) value;
                    Set<Map.Entry<String, JsonElement>> entrySubSet = jSubObj.entrySet();
                    for (Map.Entry<String, JsonElement> subEntry : entrySubSet) {
                        String key = subEntry.getKey();
                        JsonElement jsonValue = subEntry.getValue();
                        kvPair.put(key, jsonValue.getAsString());
                    }
                } else {
                    kvPair.put(entry.getKey(), value.getAsString());
                }
            }
        }
        orderInfo.mInfoMap = kvPair;
        return orderInfo;
    }

    /**
     * The code arrives as a string. 0 is the fallback passed for a code that cannot be parsed.
     */
    public int getCode() {
        return ParseUtils.parseInt(mCode, 0);
    }

    public Map<String, String> getInfo() {
        return mInfoMap;
    }

    public String getMessage() {
        return mMessage;
    }
}
