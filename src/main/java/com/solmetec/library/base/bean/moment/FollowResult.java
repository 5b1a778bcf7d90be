/*
 * Converts a JSON response envelope into a new FollowResult. The top-level code and message are
 * copied over, and the follow flag is read from the optional data object.
 */
package com.solmetec.library.base.bean.moment;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

@Keep
public class FollowResult extends BaseResult implements ConvertData<FollowResult> {
    private boolean isFollow;

    @Override
    public FollowResult convert(JsonElement jsonSource) throws Exception {
        // The source must be a JSON object carrying both code and message. get returns null for a
        // missing key, so the getAsString call would throw instead of returning a result.
        JsonObject object = jsonSource.getAsJsonObject();
        String code = object.get("code").getAsString();
        String msg = object.get("message").getAsString();
        FollowResult followResult = new FollowResult();
        if (object.has("data")) {
            JsonObject data = object.getAsJsonObject("data");
            if (data.has("is_follow")) {
                // Only the exact string "1" sets the flag. Any other value, or a missing data
                // object or is_follow key, leaves the field at its default false.
                followResult.isFollow = "1".equals(data.get("is_follow").getAsString());
            }
        }
        followResult.setCode(code);
        followResult.setMessage(msg);
        return followResult;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
