/*
 * Redemption-code screen. The entered code is sent to the exchange endpoint and the server's
 * message is shown as a toast; on success the granted goods are displayed in a dialog.
 */
package com.pelnono.meta.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.umeng.umzid.pro.AppApi;
import com.umeng.umzid.pro.MineDialogs;
import rx.schedulers.Schedulers;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StringUtils;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.ConvertBean;

/**
 * 兑换码
 */
public class CDKeyActivity extends BaseToolBarActivity implements View.OnClickListener{


    private EditText codeEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the base setup running inside it sees the value.
        transparentToolbar = true;
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("兑换码");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        // Top padding equal to the status bar height keeps the content clear of the status bar.
        setRootPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        setContentView(R.layout.yh_layout_cd_key_activity);
        codeEdit = findViewById(R.id.et_cd_ey);
        findViewById(R.id.tv_login).setOnClickListener(this);

    }

    private void redeemCode(){
        String code = codeEdit.getText().toString().trim();
        // A blank code shows a prompt and sends no request.
        if(StringUtils.isEmpty(code)){
            DialogUtils.showToast(this,"请输入兑换码" ,false);
            return;
        }
        AppApi.service().exchangeCdKey(code)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConvertBean>() {
                    @Override
                    protected void onResult(ConvertBean convertBean) {
                        // The message is shown whether or not the redemption succeeded. Only a
                        // success opens the goods dialog.
                        DialogUtils.showToast(CDKeyActivity.this,convertBean.getMessage(), false);
                        if(convertBean.isSuccess()){
                            MineDialogs.showCdKeyGoods(CDKeyActivity.this,convertBean.getGoods());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the tv_login view registers this listener, so every click here redeems the entered
        // code.
        redeemCode();
    }
}
