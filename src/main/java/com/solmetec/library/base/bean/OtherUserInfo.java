/*
 * Public profile of another user: nickname, avatar and pendant, sex, birthday, city, VIP state,
 * follow relations and counts. Counts and yes/no flags are kept as the strings they arrive as. The
 * int setters and getters convert with String.valueOf and ParseUtils. The boolean setters write
 * "1" or "0", which the is-methods then test with TextUtils.equals, so a null field reads as
 * false.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.solmetec.library.utils.ParseUtils;

import java.io.Serializable;

@Keep
public class OtherUserInfo implements Serializable {

    private String nickname;

    private String birthday;

    private String avatar;
    private String avatar_pendant;

    private String sex;
    private String citycode;
    private String cityname;

    private String vip_type;

    private String is_vip;

    private String fans_count;

    private String attentions_count;

    private String comic_count;

    private String is_fans;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }
    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String is_author;


    /**
     * ParseUtils is given 0 as the fallback for missing text.
     */
    public int getAttentionsCount() {
        return ParseUtils.parseInt(attentions_count, 0);
    }

    /**
     * Stores the number as text, so 12 becomes "12" and reads back through getAttentionsCount as
     * 12.
     */
    public void setAttentionsCount(int attentions_count) {
        this.attentions_count = String.valueOf(attentions_count);
    }

    public int getFansCount() {
        return ParseUtils.parseInt(fans_count, 0);
    }

    public void setFansCount(int fans_count) {
        this.fans_count = String.valueOf(fans_count);
    }

    /**
     * The empty check returns 0 before ParseUtils is consulted.
     */
    public int getComicCount() {
        if (TextUtils.isEmpty(comic_count)) {
            return 0;
        }
        return ParseUtils.parseInt(comic_count, 0);
    }

    public void setComicCount(int comic_count) {
        this.comic_count = String.valueOf(comic_count);
    }

    public boolean isFans() {
        return TextUtils.equals(is_fans, "1");
    }

    public boolean isAuthor() {
        return TextUtils.equals(is_author, "1");
    }

    /**
     * is_follow is declared further down; like the other flags, only "1" is true.
     */
    public boolean isFollow() {
        return TextUtils.equals(is_follow, "1");
    }

    public void setIsFollow(boolean is_follow) {
        this.is_follow = is_follow ? "1" : "0";
    }

    public void setIsFans(boolean is_fans) {
        this.is_fans = is_fans ? "1" : "0";
    }

    public void setIsAuthor(boolean is_author) {
        this.is_author = is_author ? "1" : "0";
    }

    public void setIsVip(boolean is_vip) {
        this.is_vip = is_vip ? "1" : "0";
    }

    public boolean isVip() {
        return TextUtils.equals(is_vip, "1");
    }
    public String getVip_type() {
        return vip_type;
    }

    /**
     * A vip_type of "2" selects this tier and "1" selects isPtGoldVip; null or any other value
     * matches neither.
     */
    public boolean isBlackGoldVip() {
        return TextUtils.equals(vip_type, "2");
    }

    public boolean isPtGoldVip() {
        return TextUtils.equals(vip_type, "1");
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    private String is_follow;


    /**
     * birthday holds seconds. Long.parseLong throws NumberFormatException for null, empty or
     * non-numeric text, and the catch swallows it to leave 0. So "86400" gives 86400000 ms and a
     * bad value gives 0 ms.
     */
    public long getBirthdayTimeInMillions() {

        long seconds = 0;
        try {
            seconds = Long.parseLong(birthday);
        } catch (NumberFormatException ignore) {

        }
        return seconds * 1000;
    }
}
