/*
 * Collects a real name and an ID card number and submits them for verification. The screen shows
 * the signed-in user's phone number masked, checks that both fields are non-empty, and sends them
 * to verifyRealName. On success it stores the same values in UserManager and closes itself.
 */
package com.pelnono.meta.mine.reel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import rx.schedulers.Schedulers;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StringUtils;
import com.pelnono.meta.R;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.bean.YHLoginInfo;

public class ReelCheckActivity extends BaseToolBarActivity implements View.OnClickListener {

    private TextView phoneText;
    private EditText nameInput, idCardInput;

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
        setContentView(R.layout.yh_layout_reel_check_activity);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        nameInput = (EditText) findViewById(R.id.reel_et_name);
        idCardInput = (EditText) findViewById(R.id.reel_et_id_card);
        // The view with id tv_login acts as the submit button, and onClick sends it to
        // submitRealName.
        findViewById(R.id.tv_login).setOnClickListener(this);

        YHLoginInfo yhLoginInfo = UserManager.getInstance().getLoginInfo();
        if (yhLoginInfo != null) {
            String phone = yhLoginInfo.getMobile();
            // Keeps the first three characters and everything from index 7 onward, so
            // "13812345678" becomes "138****5678". The number must have at least 7 characters, or
            // substring throws.
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            phoneText.setText(phone);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login) {
            submitRealName();
        }
    }

    private void submitRealName() {
        // The inputs are trimmed, so input made only of whitespace is treated as empty and caught
        // by the checks below.
        final String name = nameInput.getText().toString().trim();
        final String idCard = idCardInput.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            DialogUtils.showToast(this, "请输入真实姓名", false);
            return;
        }
        if (StringUtils.isEmpty(idCard)) {
            DialogUtils.showToast(this, "请输入身份证号", false);
            return;
        }

        AppApi.service().verifyRealName(name, idCard)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult>() {
                    @Override
                    protected void onResult(BaseResult result) {
                        DialogUtils.showToast(ReelCheckActivity.this, result.getMessage(), false);
                        // The server message is shown whatever the outcome. Only on success is the
                        // local user record updated and the screen closed, so a failure leaves the
                        // inputs in place for another try.
                        if (result.isSuccess()) {
                            UserManager.getInstance().updateRealname(name, idCard);
                            ReelCheckActivity.this.finish();
                        }
                    }
                });
    }
}
