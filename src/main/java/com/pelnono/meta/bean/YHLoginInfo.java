/*
 * A mutable holder whose fields are all Strings, each with a plain getter and setter. Nothing is
 * parsed, validated or derived, and unlike the box beans it does not implement Serializable.
 */
package com.pelnono.meta.bean;

/**
 * The logged-in user's profile as the backend gives it; authentication is "1" once the
 * real-name check is passed.
 */
public class YHLoginInfo {

    /**
     * The id is text, so compare it with equals rather than ==.
     */
    private String user_id;
    private String nickname;
    private String realname;
    private String id_number;
    private String avatar;
    private String email;
    private String mobile;
    /**
     * The wallet is text, so parse it before comparing amounts: compared as strings, "10" sorts
     * before "9".
     */
    private String wallet;
    private String description;
    private String authentication;
    private String status;

    /**
     * Test with "1".equals(getAuthentication()) so that a null value reads as not passed instead
     * of throwing.
     */
    public String getAuthentication() {
        return authentication;
    }

    /**
     * Each setter writes only its own field and stores null as given, so authentication can change
     * while status keeps its old value.
     */
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
