/*
 * Read-only pair of a user id and a nickname, both Strings, with no setters.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 被回复的用户
 */
@Keep
public class ReplyInfo implements Serializable {
    private String uid;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
