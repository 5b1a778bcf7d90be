/*
 * Holds a user's fan count, follow count and membership tier, parsed from a JSON response
 * envelope. convert reads code and message from the top level and builds the counts from the
 * nested data object with Gson. The counts stay raw strings and are parsed on read, with 0 as the
 * fallback. copyTo lets an existing instance take over freshly loaded values.
 */
package com.solmetec.library.base.bean.moment;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;
import com.solmetec.library.utils.ParseUtils;

@Keep
public class UserRelationInfo extends BaseResult implements ConvertData<UserRelationInfo> {
    private String fans_count;
    private String attentions_count;//关注数量
    private String vip_type;//vip_type=2是黑金会员，1是普通黄金会员

    /**
     * Overwrites only the three relation fields on the target. The target keeps its own code and
     * message, since those live in BaseResult and are not copied.
     */
    public void copyTo(UserRelationInfo userRelationInfo) {
        userRelationInfo.fans_count = fans_count;
        userRelationInfo.attentions_count = attentions_count;
        userRelationInfo.vip_type = vip_type;
    }

    /**
     * Both count getters parse the stored string with 0 as the default, so a missing count reads
     * as 0.
     */
    public int getFansCount() {
        return ParseUtils.parseInt(fans_count, 0);
    }

    public int getFollowCount() {
        return ParseUtils.parseInt(attentions_count, 0);
    }

    public String getVip_type() {
        return vip_type;
    }

    public boolean isBlackGoldVip() {
        return TextUtils.equals(vip_type, "2");
    }

    public boolean isPtGoldVip() {
        return TextUtils.equals(vip_type, "1");
    }

    public void setFansCount(int fans) {
        this.fans_count = String.valueOf(fans);
    }

    public void setFollowCount(int follows) {
        this.attentions_count = String.valueOf(follows);
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    @Override
    public UserRelationInfo convert(JsonElement source) throws Exception {
        JsonObject responses = source.getAsJsonObject();
        String code = responses.get("code").getAsString();
        String message = responses.get("message").getAsString();
        if (responses.has("data")) {
            JsonObject data = responses.get("data").getAsJsonObject();
            UserRelationInfo userRelationInfo =
                    new Gson().fromJson(data, UserRelationInfo.class);
            userRelationInfo.setMessage(message);
            userRelationInfo.setCode(code);
            return userRelationInfo;
        } else {
            setCode(code);
            setMessage(message);
            return this;
        }
    }
}
