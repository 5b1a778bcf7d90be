/*
 * Shows the signed-in user's real-name verification details and does not change them. The phone
 * number, real name and ID number are read from UserManager's login info, with the phone masked
 * the same way as on the entry screen. If there is no login info, all three fields stay as the
 * layout defines them.
 */
package com.pelnono.meta.mine.reel;

import android.os.Bundle;
import android.widget.TextView;

import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.pelnono.meta.R;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.bean.YHLoginInfo;

public class ReelCheckFinishActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transparentToolbar = true;
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("实名认证");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        setRootPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        setContentView(R.layout.yh_layout_reel_check_finish_activity);
        TextView tvPhone = (TextView) findViewById(R.id.reel_tv_phone);
        TextView tvName = (TextView) findViewById(R.id.reel_tv_name);
        TextView tvIdCard = (TextView) findViewById(R.id.reel_tv_id_card);

        YHLoginInfo yhLoginInfo = UserManager.getInstance().getLoginInfo();
        if (yhLoginInfo != null) {
            String phone = yhLoginInfo.getMobile();
            // Keeps the first three and the last characters from index 7, which needs at least 7
            // characters.
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            tvPhone.setText(phone);
            // The name and ID number come straight from the stored login info, which the entry
            // screen updates after a successful verification.
            tvName.setText(yhLoginInfo.getRealname());
            tvIdCard.setText(yhLoginInfo.getId_number());
        }

    }
}
