/*
 * Holds the logged-in user's session in one process-wide instance and mirrors it into SpHelper
 * storage so it survives restarts. saveLoginInfo writes memory and storage together, loadLoginInfo
 * rebuilds memory from storage at startup, updateRealname patches the real-name fields, and logout
 * blanks both. Every method that changes the session except loadLoginInfo posts an EventBusMsgBean
 * on the default EventBus. The thirteen storage keys must stay identical across save, load and
 * logout, or a value written by one is lost to the others. userId and tempId are inherited from
 * UserSession.
 */
package com.pelnono.meta;

import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.utils.SpHelper;
import com.solmetec.library.utils.UserSession;
import com.pelnono.meta.bean.LoginBean;
import com.pelnono.meta.bean.YHLoginInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录管理
 */
public class UserManager extends UserSession {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Holder {
        static final UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null before loadLoginInfo runs and after logout; loadLoginInfo always replaces it with a
     * fresh object.
     */
    private YHLoginInfo loginInfo;

    /**
     * 登录状态保存
     */
    public void saveLoginInfo(LoginBean loginBean, YHLoginInfo info) {
        // A call with either argument null changes nothing and posts no event.
        if (loginBean != null && info != null) {
            userId = loginBean.getUid();
            tempId = loginBean.getSign();
            loginInfo = info;

            SpHelper.putValue("uid", loginBean.getUid());
            SpHelper.putValue("sign", loginBean.getSign());
            SpHelper.putValue("user_id", info.getUser_id());
            SpHelper.putValue("nickname", info.getNickname());
            SpHelper.putValue("realname", info.getRealname());
            SpHelper.putValue("id_number", info.getId_number());
            SpHelper.putValue("avatar", info.getAvatar());
            SpHelper.putValue("email", info.getEmail());
            SpHelper.putValue("mobile", info.getMobile());
            SpHelper.putValue("wallet", info.getWallet());
            SpHelper.putValue("description", info.getDescription());
            SpHelper.putValue("authentication", info.getAuthentication());
            SpHelper.putValue("status", info.getStatus());

            // 登录成功
            EventBus.getDefault().post(new EventBusMsgBean(100));
        }
    }

    /**
     * 实名修改
     */
    public void updateRealname(String real_name, String id_number) {
        // Without a loaded session this is a no-op and posts no event.
        if (loginInfo != null) {
            loginInfo.setRealname(real_name);
            loginInfo.setId_number(id_number);
            // "1" is the exact value isAuthenticated tests for.
            loginInfo.setAuthentication("1");

            SpHelper.putValue("realname", real_name);
            SpHelper.putValue("id_number", id_number);
            SpHelper.putValue("authentication", "1");

            // 实名成功
            EventBus.getDefault().post(new EventBusMsgBean(101));
        }
    }

    public YHLoginInfo getLoginInfo() {
        return loginInfo;
    }

    public boolean isAuthenticated() {
        if (loginInfo != null) {
            // A session restored with nothing stored has authentication "", so this returns false.
            return loginInfo.getAuthentication().equals("1");
        }
        return false;
    }

    /**
     * 登录状态读取
     */
    public void loadLoginInfo() {
        // Always allocates a new object, so getLoginInfo is non-null afterwards even when nothing
        // was ever saved; every absent key reads as "".
        loginInfo = new YHLoginInfo();
        userId = SpHelper.getValue("uid", "");
        tempId = SpHelper.getValue("sign", "");

        loginInfo.setUser_id(SpHelper.getValue("user_id", ""));
        loginInfo.setNickname(SpHelper.getValue("nickname", ""));
        loginInfo.setRealname(SpHelper.getValue("realname", ""));

        loginInfo.setId_number(SpHelper.getValue("id_number", ""));
        loginInfo.setAvatar(SpHelper.getValue("avatar", ""));
        loginInfo.setEmail(SpHelper.getValue("email", ""));
        loginInfo.setMobile(SpHelper.getValue("mobile", ""));

        loginInfo.setWallet(SpHelper.getValue("wallet", ""));
        loginInfo.setDescription(SpHelper.getValue("description", ""));
        loginInfo.setAuthentication(SpHelper.getValue("authentication", ""));
        loginInfo.setStatus(SpHelper.getValue("status", ""));
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Storage keys are blanked rather than removed, and the next loadLoginInfo reads "" for
        // each, matching its own defaults.
        userId = "";
        tempId = "";
        loginInfo = null;

        SpHelper.putValue("uid", "");
        SpHelper.putValue("sign", "");
        SpHelper.putValue("user_id", "");
        SpHelper.putValue("nickname", "");
        SpHelper.putValue("realname", "");
        SpHelper.putValue("id_number", "");
        SpHelper.putValue("avatar", "");
        SpHelper.putValue("email", "");
        SpHelper.putValue("mobile", "");
        SpHelper.putValue("wallet", "");
        SpHelper.putValue("description", "");
        SpHelper.putValue("authentication", "");
        SpHelper.putValue("status", "");

        // 退出登录成功
        EventBus.getDefault().post(new EventBusMsgBean(102));
    }


}
