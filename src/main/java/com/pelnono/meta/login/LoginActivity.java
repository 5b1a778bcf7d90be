/*
 * Phone-and-SMS-code sign-in screen. A code request that succeeds starts a 60-second on-screen
 * countdown driven by delayed main-thread messages, and the user then submits the phone number and
 * code. A successful login stores the returned uid and sign in UserSession before a second request
 * fetches the user profile. The login result and profile are then handed to UserManager, and the
 * screen either closes or routes on to identity verification. Each failure path of the login chain
 * dismisses the loading dialog and shows a toast.
 */
package com.pelnono.meta.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import rx.schedulers.Schedulers;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseRxActivity;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.PhoneUtils;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;
import com.pelnono.meta.R;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.bean.LoginBean;
import com.pelnono.meta.bean.YHLoginInfo;

/**
 * 登陆
 */
public class LoginActivity extends BaseRxActivity implements View.OnClickListener {

    /**
     * These inputs are read and validated by sendVerifyCode and login. getCodeText and timerText
     * swap visibility while a countdown runs.
     */
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private TextView timerText;
    private CheckBox agreeCheckBox;

    /**
     * Created only after a code is sent successfully and null until then, so updateCountDown must
     * not run before createCountDownHandler.
     */
    private Handler handler;

    /**
     * Kept as a field so the result and failure callbacks of login can dismiss it; each of them
     * null-checks it first.
     */
    private Dialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, and
        // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarUtils.setStatusBarTranslucent(this,false);
        setContentView(R.layout.mkz_layout_login_activity);
        ImageView closeBtn = findViewById(R.id.login_iv_close);
        phoneEdit = findViewById(R.id.login_et_phone);
        codeEdit = findViewById(R.id.login_et_code);
        getCodeText = findViewById(R.id.login_tv_get_code);
        timerText = findViewById(R.id.tv_timer);
        agreeCheckBox = findViewById(R.id.agree_chechbox);

        //关闭按钮
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast assumes the close button's parent is a LinearLayout. Its top margin is replaced
        // by the status bar height so the button sits below the status bar area.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeBtn.getLayoutParams();
        params.setMargins(params.leftMargin,statusBarHeight,params.rightMargin,params.bottomMargin );
        closeBtn.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.login_botom_tip2).setOnClickListener(this);
        findViewById(R.id.login_botom_tip4).setOnClickListener(this);

    }

    /**
     * 倒计时
     * @param currTime
     */
    private void updateCountDown(int currTime) {
        // One countdown tick. Above zero, it shows the remaining seconds and posts message 16
        // carrying currTime-1 one second later, and the handler feeds that value back here.
        // Starting at 60 shows 60, 59 … 1; the call with 0 then hides the timer and brings back
        // the get-code button, about 60 seconds after the start.
        if(currTime==0){
            timerText.setVisibility(View.INVISIBLE);
            getCodeText.setVisibility(View.VISIBLE);
        }else{
            timerText.setText(getString(R.string.mkz_user_verify_count_down_send1, currTime));
            Message message = handler.obtainMessage(16, currTime-1, 0);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    private void createCountDownHandler() {
        // The callback runs on the main looper, so updateCountDown may touch views. Code 16 is the
        // only message handled, with arg1 holding the seconds left, and every message is reported
        // as consumed.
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

    /**
     * 发送验证码
     */
    private void sendVerifyCode(){
        // Both checks must pass before any request is made. The empty check runs first so a blank
        // field gets its own prompt rather than the invalid-number message.
        String phone = phoneEdit.getText().toString().trim();
        if(StringUtils.isEmpty(phone)){
            DialogUtils.showToast(this,"请输入手机号" ,false);
            return;
        }
        if(PhoneUtils.isInvalidPhone(phone)){
            DialogUtils.showToast(this,R.string.mkz_invalid_phone,false);
            return;
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread so
        // the callback can change views. The base activity's lifecycleTransformer is composed in
        // first.
        AppApi.service().sendSmsCode(phone)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult>() {
                    @Override
                    protected void onResult(BaseResult baseResult) {
                        // Only a successful send starts the countdown; otherwise the get-code
                        // button stays visible for another try. The handler must exist before
                        // updateCountDown(60) posts its first message.
                        if(baseResult.isSuccess()){
                            createCountDownHandler();
                            updateCountDown(60);
                            timerText.setVisibility(View.VISIBLE);
                            getCodeText.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * 登陆
     */
    private void login(){
        // Checks run in order (phone present, phone valid, code present, agreement ticked), and
        // the first one that fails shows its toast and stops the method.
        String phone = phoneEdit.getText().toString().trim();
        if(StringUtils.isEmpty(phone)){
            DialogUtils.showToast(this,"请输入手机号" ,false);
            return;
        }
        if(PhoneUtils.isInvalidPhone(phone)){
            DialogUtils.showToast(this,R.string.mkz_invalid_phone, false);
            return;
        }
        String code = codeEdit.getText().toString().trim();
        if(StringUtils.isEmpty(code)){
            DialogUtils.showToast(this,"请输入验证码" ,false);
            return;
        }
        if(!agreeCheckBox.isChecked()){
            DialogUtils.showToast(this,R.string.mkz_please_agree_service ,false);
            return;
        }
        // The loading dialog is shown before the request and is dismissed in every result and
        // failure branch below.
        loadingDialog = DialogUtils.createLoadingDialog(this,getString(R.string.mkz_logining),true,null);
        AppApi.service().login(phone,code)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    protected void onResult(LoginBean loginBean) {
                        // A successful login alone does not finish sign-in. The uid and sign are
                        // written to UserSession, then the profile is fetched, and sign-in
                        // completes only if that profile carries a non-empty mobile number.
                        if(loginBean.isSuccess()){
                            UserSession.userId = loginBean.getUid();
                            UserSession.tempId = loginBean.getSign();
                            //拉去用户信息
                            AppApi.service().userInfo()
                            .compose(lifecycleTransformer())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<YHLoginInfo>(){

                                @Override
                                protected void onResult(YHLoginInfo yhLoginInfo) {
                                    if(loadingDialog != null){
                                        loadingDialog.dismiss();
                                    }
                                    // A null profile or one with an empty mobile number is
                                    // reported as a failed login, and the screen stays open.
                                    if(yhLoginInfo != null && StringUtils.isNotEmpty(yhLoginInfo.getMobile())){
                                        DialogUtils.showToast(LoginActivity.this ,"登陆成功" ,false);
                                        // Saving both results lets UserManager answer
                                        // isAuthenticated. Authenticated users just leave the
                                        // screen; others are routed to the identity-check page
                                        // before this activity finishes.
                                        UserManager.getInstance().saveLoginInfo(loginBean,yhLoginInfo);
                                        //登陆成功
                                        if(UserManager.getInstance().isAuthenticated()){
                                            closeActivity();
                                        }else{
                                            //未实名认证
                                            UrlRouter.openUrl("xmtj://yh/reelCheck");
                                            finish();
                                        }
                                    }else{
                                        DialogUtils.showToast(LoginActivity.this ,"登陆失败" ,false);
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    super.onFailure(e);
                                    // The profile request failed, so the uid and sign written
                                    // after login are reset to empty strings.
                                    UserSession.userId = "";
                                    UserSession.tempId = "";
                                    if(loadingDialog != null){
                                        loadingDialog.dismiss();
                                    }
                                    DialogUtils.showToast(LoginActivity.this ,"登陆失败" ,false);
                                }
                            });
                        }else{
                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                            // The server's own message is shown when the login result is not a
                            // success.
                            DialogUtils.showToast(LoginActivity.this,loginBean.getMessage(),false);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        DialogUtils.showToast(LoginActivity.this ,"登陆失败" ,false);
                    }
                });
    }








    @Override
    public void onClick(View view) {
        // Each registered view id is matched here. The two bottom tips share one branch and differ
        // only in which agreement page URL is opened.
        if(view.getId() == R.id.login_iv_close){
            closeActivity();
        }else if(view.getId() == R.id.login_tv_get_code){
            sendVerifyCode();
        }else if(view.getId() == R.id.tv_login){
            login();
        }else if(view.getId() == R.id.login_botom_tip2 || view.getId() == R.id.login_botom_tip4){
            String urlStr = "http://m.comic-site.example/register/agreement.html";
            if(view.getId() == R.id.login_botom_tip4){
                urlStr = "http://m.comic-site.example/privacy/agreement.html";
            }
            UrlRouter.openUrl(urlStr);
        }
    }
}
