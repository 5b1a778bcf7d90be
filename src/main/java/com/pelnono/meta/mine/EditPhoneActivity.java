/*
 * Changes the signed-in account's mobile number. It shows the current number from UserManager and
 * sends an SMS code to the new number, using the same message-driven 60-second countdown as the
 * login screen. It then submits the new number and code. On success, the new number is written to
 * the cached login info and to SpHelper under "mobile", and the screen closes. onDestroy drops
 * pending countdown messages so none fire after the activity is gone.
 */
package com.pelnono.meta.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import rx.schedulers.Schedulers;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.PhoneUtils;
import com.solmetec.library.utils.SpHelper;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StringUtils;
import com.pelnono.meta.R;
import com.pelnono.meta.UserManager;

/**
 * 修改手机号
 */
public class EditPhoneActivity extends BaseToolBarActivity implements View.OnClickListener{


    private EditText newPhoneEdit;

    private EditText codeEdit;
    private TextView oldPhoneText;
    private TextView getCodeText;
    private TextView timerText;

    /**
     * Null until the first successful code send, which is why onDestroy null-checks it.
     */
    private Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transparentToolbar = true;
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("修改手机号");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        setRootPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        setContentView(R.layout.yh_layout_edit_phone_activity);
        newPhoneEdit = findViewById(R.id.login_et_phone);
        codeEdit = findViewById(R.id.login_et_code);
        oldPhoneText = findViewById(R.id.tv_old_phone);
        getCodeText = findViewById(R.id.login_tv_get_code);
        timerText = findViewById(R.id.tv_timer);
        getCodeText.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        // getLoginInfo is dereferenced without a null check. SetActivity opens this screen only
        // when UserSession reports a login.
        oldPhoneText.setText(UserManager.getInstance().getLoginInfo().getMobile());

    }

    private void createCountDownHandler(){
        // The callback runs on the main looper and handles only code 16, whose arg1 is the number
        // of seconds left.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 16:
                        int currentTime = msg.arg1;
                        updateCountDown(currentTime);
                        break;
                }
                return true;
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(){
        // The code is sent to the new number typed here, not to the old number shown above.
        String phone = newPhoneEdit.getText().toString().trim();

        if(StringUtils.isEmpty(phone)){
            DialogUtils.showToast(this,"请输入手机号" ,false);
            return;
        }
        if(PhoneUtils.isInvalidPhone(phone)){
            DialogUtils.showToast(this,R.string.mkz_invalid_phone, false);
            return;
        }
        AppApi.service().sendSmsCode(phone)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult>() {
                    @Override
                    protected void onResult(BaseResult baseResult) {
                        // Only a success builds the handler and starts counting from 60. A failure
                        // leaves the get-code button in place.
                        if(baseResult.isSuccess()){
                            createCountDownHandler();
                            updateCountDown(60);
                            timerText.setVisibility(View.VISIBLE);
                            getCodeText.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    private void submitPhoneChange(){
        // Declared final because the success callback below stores this value.
        final String newPhone = newPhoneEdit.getText().toString().trim();
        if(StringUtils.isEmpty(newPhone)){
            DialogUtils.showToast(this,"请输入新手机号" ,false);
            return;
        }
        if(PhoneUtils.isInvalidPhone(newPhone)){
            DialogUtils.showToast(this,R.string.mkz_invalid_phone,false);
            return;
        }

        String code = codeEdit.getText().toString().trim();
        if(StringUtils.isEmpty(code)){
            DialogUtils.showToast(this,"请输入验证码" ,false);
            return;
        }
        AppApi.service().changePhone(newPhone,code)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult>() {
                    @Override
                    protected void onResult(BaseResult baseResult) {
                        // Both the cached login info and the stored "mobile" value are updated
                        // before closing. A non-success result shows nothing and keeps the screen
                        // open.
                        if(baseResult.isSuccess()){
                            UserManager.getInstance().getLoginInfo().setMobile(newPhone);
                            SpHelper.putValue("mobile",newPhone);
                            DialogUtils.showToast(EditPhoneActivity.this ,"修改成功" ,false);
                            closeActivity();
                        }
                    }
                });
    }

    /**
     * 倒计时
     * @param currTime
     */
    private void updateCountDown(int currTime) {
        // Above zero, it shows currTime and posts code 16 with currTime-1 after 1000 ms. For
        // example, 2 shows 2 and posts 1, then 1 shows 1 and posts 0, and 0 hides the timer and
        // restores the get-code button.
        if(currTime==0){
            timerText.setVisibility(View.INVISIBLE);
            getCodeText.setVisibility(View.VISIBLE);
        }else{
            timerText.setText(getString(R.string.mkz_user_verify_count_down_send1, currTime));
            Message message = handler.obtainMessage(16, currTime-1, 0);
            handler.sendMessageDelayed(message, 1000);
        }
    }


    @Override
    protected void onDestroy() {
        if(handler != null){
            // Passing null removes every pending message on this handler, which breaks the chain
            // of delayed ticks.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.login_tv_get_code){
            sendVerifyCode();
        }else if(view.getId() == R.id.tv_login){
            submitPhoneChange();
        }
    }
}
