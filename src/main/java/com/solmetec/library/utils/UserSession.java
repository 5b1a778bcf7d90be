package com.solmetec.library.utils;

public class UserSession {

    public static String userId = "";
    public static String vipFlag;
    public static String guestId = "";
    public static String tempId = "";

    /** The logged-in user's avatar pendant (frame) image, shown on the user's own comments when set. */
    public static String avatarPendant;

    /**
     * 获取用户id
     */
    public static String getUserId() {
        // Falls back to the guest id when no user is logged in; never returns null.
        String id = StringUtils.isNotEmpty(userId) ? userId
                : (guestId);
        return StringUtils.isEmpty(id) ? "" : id;
    }




    public static boolean isLoggedIn() {
        return StringUtils.isNotEmpty(userId);
    }



    public static boolean isVip() {
        // VIP unless the flag is null, empty or "0".
        return StringUtils.isNotEmpty(vipFlag) && !vipFlag.equals("0");
    }
}
