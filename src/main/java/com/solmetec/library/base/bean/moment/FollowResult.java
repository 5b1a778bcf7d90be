package com.solmetec.library.base.bean.moment;

import android.support.annotation.Keep;

import com.umeng.umzid.pro.sn;
import com.umeng.umzid.pro.vn;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

/**
 * Parses a follow-state response into a new instance. The receiver itself is never modified.
 */
@Keep
public class FollowResult extends BaseResult implements ConvertData<FollowResult> {
    private boolean isFollow;

    @Override
    public FollowResult convert(sn jsonSource) throws Exception {
        vn object = jsonSource.b();
        String code = object.a("code").d();
        String msg = object.a("message").d();
        FollowResult followResult = new FollowResult();
        // A missing data object or a missing is_follow key leaves isFollow false. Only the exact
        // string "1" sets it true.
        if (object.c("data")) {
            vn data = object.b("data");
            if (data.c("is_follow")) {
                followResult.isFollow = "1".equals(data.a("is_follow").d());
            }
        }
        // Code and message are copied even when data is absent.
        followResult.setCode(code);
        followResult.setMessage(msg);
        return followResult;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
