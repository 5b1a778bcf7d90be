/*
 * Describes a user in a follower or fan list, with profile text and a set of flags. The server
 * sends most flags as "0"/"1" strings, and vip_type as a tier code. Boolean getters compare those
 * strings with TextUtils.equals, so a null field reads as false. Boolean setters write "1" or "0"
 * back, and count setters store decimal strings, so values round-trip through the same fields.
 * Identity for equals comes from uid alone.
 */
package com.solmetec.library.base.bean.moment;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.solmetec.library.utils.ParseUtils;

@Keep
public class UserFollower {
    private String uid;
    private String username;
    private String city_name;
    private String birthday;
    private String fans_count;
    private String is_vip;
    private String vip_type;//vip_type=2是黑金会员，1是普通黄金会员
    private String is_follow;//0: 未关注 1:已关注
    private String is_fans;
    private String sex;
    private String avatar;
    private String avatar_pendant;
    private String is_author;
    private String identify;

    /**
     * Two followers are equal only when this uid is non-empty and matches the other uid. The other
     * fields are ignored. A follower with a null or empty uid equals no object, itself included.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) return false;
        if (obj instanceof UserFollower) {
            UserFollower follower = (UserFollower) obj;
            return !TextUtils.isEmpty(uid) && uid.equals(follower.uid);
        }
        return false;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Parses birthday as whole seconds and scales it to milliseconds. A null or non-numeric value
     * makes Long.parseLong throw NumberFormatException, which is caught and yields 0. For example,
     * "86400" gives 86400000 and "abc" gives 0.
     */
    public long getBirthdayTimeInMillions() {
        long birthdayL = 0;
        try {
            birthdayL = Long.parseLong(birthday);
        } catch (NumberFormatException e) {
            birthdayL = 0;
        }
        return birthdayL * 1000;
    }


    public String getCityname() {
        return city_name;
    }

    /**
     * fans_count is text, so it is parsed here with 0 as the fallback.
     */
    public int getFansCount() {
        return ParseUtils.parseInt(fans_count,0);
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAuthor() {
        return TextUtils.equals(is_author, "1");
    }

    /**
     * Black-gold and ordinary gold checks test different vip_type codes, so at most one is true.
     * Both are false for null or any other code.
     */
    public boolean isBlackGoldVip() {
        return TextUtils.equals(vip_type, "2");
    }

    public boolean isFollow() {
        return TextUtils.equals(is_follow, "1");
    }

    public boolean isIdentity() {
        return TextUtils.equals(identify, "1");
    }

    public boolean isPtGoldVip() {
        return TextUtils.equals(vip_type, "1");
    }

    public boolean isVip() {
        return TextUtils.equals(is_vip, "1");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityname(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Stores the count as a string so getFansCount can parse it back. For example, 5 becomes "5".
     */
    public void setFans_count(int fans_count) {
        this.fans_count = fans_count + "";
    }

    /**
     * The boolean setters encode true as "1" and false as "0", which matches what the is* getters
     * test.
     */
    public void setIsAuthor(boolean isAuthor) {
        is_author = isAuthor ? "1" : "0";

    }

    public void setIsFollow(boolean isFollow) {
        is_follow = isFollow ? "1" : "0";
    }

    public void setIsIdentity(boolean isIdentity) {
        identify = isIdentity ? "1" : "0";
    }

    public void setIsVip(boolean isVip) {
        is_vip = isVip ? "1" : "0";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
