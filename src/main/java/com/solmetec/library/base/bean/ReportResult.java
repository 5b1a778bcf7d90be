package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.umeng.umzid.pro.bo;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.sn;
import com.umeng.umzid.pro.vn;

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
     * When childobj.c("data") holds, a new ReportResult is returned with code and message copied
     * onto it; otherwise they are set on this instance and this is returned.
     */
    @Override
    public ReportResult convert(sn element) throws Exception {
        ReportResult resultData = null;
        vn childobj = element.b();
        String code = childobj.a("code").d();
        String message = childobj.a("message").d();
        if (childobj.c("data")) {
            sn dataElement = childobj.a("data").b();
            resultData = new nn().a(dataElement, ReportResult.class);
            resultData.setMessage(message);
            resultData.setCode(code);
            if (null != dataElement && !dataElement.f()) {
                try {
                    HashMap data = new nn().a(dataElement, HashMap.class);
                    resultData.setData(data);
                } catch (bo e) {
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
     * data must be non-null here, since isEmpty is called on it; null is returned when the map is
     * empty or the id is empty.
     */
    public String getId() {
        if (!data.isEmpty() && !TextUtils.isEmpty(data.get("id"))) {
            return data.get("id");
        }
        return null;
    }
}
