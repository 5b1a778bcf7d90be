package com.pelnono.meta.pay;

import android.support.annotation.Keep;

import com.umeng.umzid.pro.sn;
import com.umeng.umzid.pro.vn;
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
     * deeper than one level are stored as their d() string.
     */
    @Override
    public OrderInfo convert(sn response) throws Exception {
        OrderInfo orderInfo = new OrderInfo();
        vn jsonObject = response.b();
        String code = jsonObject.a("code").d();
        String msg = jsonObject.a("message").d();
        orderInfo.mCode = code;
        orderInfo.mMessage = msg;
        Map<String, String> kvPair = new HashMap<>();
        // Without "data" the map stays empty, not null, so getInfo() on an object built here never
        // returns null.
        if (jsonObject.c("data")) {
            vn data = jsonObject.b("data");
            Set<Map.Entry<String, sn>> entrySet = data.i();
            for (Map.Entry<String, sn> entry : entrySet) {
                sn value = entry.getValue();
                if (value instanceof vn) {
                    vn jSubObj = (vn) value;
                    Set<Map.Entry<String, sn>> entrySubSet = jSubObj.i();
                    for (Map.Entry<String, sn> subEntry : entrySubSet) {
                        String key = subEntry.getKey();
                        sn jsonValue = subEntry.getValue();
                        kvPair.put(key, jsonValue.d());
                    }
                } else {
                    kvPair.put(entry.getKey(), value.d());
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
