/*
 * Settings screen with a change-phone entry and a quit entry. Change-phone opens EditPhoneActivity
 * when logged in and LoginActivity otherwise. The quit entry is made visible only while logged in;
 * tapping it calls UserManager.logout and hides it. An EventBus event with code 100 on the main
 * thread makes it visible again, and the screen registers at the start of onCreate and unregisters
 * in onDestroy.
 */
package com.pelnono.meta.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.UserSession;
import com.pelnono.meta.R;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SetActivity extends BaseToolBarActivity {

    private View quitView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        transparentToolbar = true;
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("设置");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        setRootPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        setContentView(R.layout.yh_layout_set_activity);
        quitView = findViewById(R.id.tv_set_quit);

        // Only a logged-in session makes the quit entry visible; otherwise it keeps whatever
        // visibility the layout gives it.
        if(UserSession.isLoggedIn()){
            quitView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_set_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // The login state is checked at click time, so a login made after this screen
                // opened is respected.
                if(UserSession.isLoggedIn()){
                    intent =new Intent(SetActivity.this, EditPhoneActivity.class);
                }else{
                    intent =new Intent(SetActivity.this, LoginActivity.class);
                }
                startActivity(intent);

            }
        });
        quitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is hidden right after logout and is shown again only by a code-100
                // event.
                UserManager.getInstance().logout();
                quitView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMsgBean busMsgBean) {
        // Only code 100 is acted on, and it can only show the quit entry, never hide it.
        if(busMsgBean !=null && busMsgBean.getCode() == 100){
            quitView.setVisibility(View.VISIBLE);
        }
    }
}
