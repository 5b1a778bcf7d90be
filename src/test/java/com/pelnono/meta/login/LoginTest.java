/*
 * Drives the log-in, log-out, phone-change and agreement screens under Robolectric against the
 * test backend. Screens are opened by explicit intent, and fields are filled by setting text
 * directly. Results are awaited as toasts, finishing activities, saved preferences or session
 * state. SMS codes are read back from BackendServer, so each log-in uses a code the backend really
 * issued. backendUnreachable clears AppApi's cached Retrofit and service around a call made with
 * the API property pointing at a closed port.
 */
package com.pelnono.meta.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnono.meta.R;
import com.pelnono.meta.Screens;
import com.pelnono.meta.TestPelnoNoApplication;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.WebViewActivity;
import com.pelnono.meta.mine.EditPhoneActivity;
import com.pelnono.meta.mine.SetActivity;
import com.solmetec.library.utils.SpHelper;
import com.solmetec.library.utils.UserSession;
import com.umeng.umzid.pro.AppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * An explicit intent still goes through the manifest in Screens.launch, so the screen must be
     * declared there.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * The toast record is reset first, so an equal toast from an earlier tap can't satisfy the
     * wait. A different or missing toast ends in waitFor's 10 s timeout.
     */
    private static void toastAfterTap(Activity screen, int button, String toast) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        Screens.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the call with the API pointed at a closed port, as when the backend can't be reached. */
    private static void backendUnreachable(Runnable call) throws ReflectiveOperationException {
        // The current API address is kept so that finally can restore it whatever the call does.
        String api = System.getProperty("pelnono.api");
        Field retrofit = AppApi.class.getDeclaredField("retrofit");
        Field service = AppApi.class.getDeclaredField("service");
        retrofit.setAccessible(true);
        service.setAccessible(true);
        // Loopback port 1 has no listener here, so connections are refused.
        System.setProperty("pelnono.api", "http://127.0.0.1:1/");
        try {
            // The cached fields are cleared before the call and again in finally, so nothing made
            // with the closed port stays cached afterwards.
            retrofit.set(null, null);
            service.set(null, null);
            call.run();
        } finally {
            System.setProperty("pelnono.api", api);
            retrofit.set(null, null);
            service.set(null, null);
        }
    }

    @Test
    public void logInWithTheCodeTheBackendSent() {
        String phone = "13700000001";
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_et_phone, phone);
        // The code request runs on the app's Rx threads; the timer becoming visible is the sign it
        // returned.
        login.findViewById(R.id.login_tv_get_code).performClick();
        TextView timer = login.findViewById(R.id.tv_timer);
        Screens.waitFor(() -> timer.getVisibility() == View.VISIBLE);
        // The timer must show the formatted countdown string at 60, its first value.
        assertEquals(login.getString(R.string.mkz_user_verify_count_down_send1, 60), timer.getText().toString());
        // Read after the request, so it is the code just issued for this phone.
        type(login, R.id.login_et_code, TestPelnoNoApplication.backend().lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.agree_chechbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Screens.waitFor(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, SpHelper.getValue("mobile", ""));
        // After a log-in the app asks for the real-name route; only the request is checked.
        assertEquals("xmtj://yh/reelCheck", Screens.nextStarted().getDataString());
    }

    @Test
    public void refusedInputsAreToldInTheirOrder() throws ReflectiveOperationException {
        LoginActivity login = open(LoginActivity.class);
        toastAfterTap(login, R.id.tv_login, "请输入手机号");
        type(login, R.id.login_et_phone, "2370000000");
        toastAfterTap(login, R.id.login_tv_get_code, login.getString(R.string.mkz_invalid_phone));
        type(login, R.id.login_et_phone, "13700000002");
        toastAfterTap(login, R.id.tv_login, "请输入验证码");
        type(login, R.id.login_et_code, "123456");
        toastAfterTap(login, R.id.tv_login, login.getString(R.string.mkz_please_agree_service));
        ((CheckBox) login.findViewById(R.id.agree_chechbox)).setChecked(true);
        toastAfterTap(login, R.id.tv_login, "验证码错误");
        assertFalse(UserSession.isLoggedIn());
        assertFalse(login.isFinishing());
        // With no backend reachable the log-in fails, and the latest dialog must no longer be
        // showing afterwards.
        backendUnreachable(() -> toastAfterTap(login, R.id.tv_login, "登陆失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logOutClearsTheSavedLogInAndHidesItself() {
        // The log-in happens before the screen opens, so the quit entry starts shown.
        TestPelnoNoApplication.logIn("13700000003");
        SetActivity settings = open(SetActivity.class);
        View quit = settings.findViewById(R.id.tv_set_quit);
        assertTrue(quit.isShown());
        quit.performClick();
        // Checked right after the click with no waitFor, so log-out has to take effect
        // synchronously.
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", SpHelper.getValue("uid", ""));
        assertEquals(View.GONE, quit.getVisibility());
    }

    @Test
    public void phoneChangeSendsTheCodeToTheNewPhoneAndSavesIt() {
        TestPelnoNoApplication.logIn("13700000004");
        EditPhoneActivity edit = open(EditPhoneActivity.class);
        assertEquals("13700000004", ((TextView) edit.findViewById(R.id.tv_old_phone)).getText().toString());
        String newPhone = "13700000005";
        type(edit, R.id.login_et_phone, newPhone);
        edit.findViewById(R.id.login_tv_get_code).performClick();
        // Waits on the backend rather than the UI: a code exists once the request for the new
        // phone has arrived.
        Screens.waitFor(() -> TestPelnoNoApplication.backend().lastSmsCode(newPhone) != null);
        type(edit, R.id.login_et_code, TestPelnoNoApplication.backend().lastSmsCode(newPhone));
        toastAfterTap(edit, R.id.tv_login, "修改成功");
        assertTrue(edit.isFinishing());
        assertEquals(newPhone, SpHelper.getValue("mobile", ""));
        // Both the saved preference and the in-memory log-in info must carry the new phone.
        assertEquals(newPhone, UserManager.getInstance().getLoginInfo().getMobile());
    }

    @Test
    public void leavingThePhoneChangeBeforeACodeIsAskedForClosesIt() {
        TestPelnoNoApplication.logIn("13700000007");
        EditPhoneActivity edit = open(EditPhoneActivity.class);
        // An empty new phone is refused before any code request is made.
        toastAfterTap(edit, R.id.tv_login, "请输入新手机号");
        edit.onBackPressed();
        // waitFor destroys the activity once it is finishing, which isDestroyed then reports.
        Screens.waitFor(edit::isDestroyed);
    }

    @Test
    public void agreementOpensTheWebRouteWithTheLogInCookieItsErrorViewAndRetry() {
        TestPelnoNoApplication.logIn("13700000006");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.login_botom_tip2).performClick();
        Intent route = Screens.nextStarted();
        // The route carries the agreement page address in its url parameter.
        assertEquals("xmtj://yh/web?url=http://m.comic-site.example/register/agreement.html", route.getDataString());
        WebViewActivity web = Screens.launch(route);
        WebView page = web.findViewById(R.id.webview);
        assertEquals("http://m.comic-site.example/register/agreement.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(Screens.texts(web).contains(web.getString(R.string.mkz_title_default)));
        // The cookie value is the user id and the temp id joined by a URL-encoded colon, %3A.
        assertEquals("LOGINSIGN=" + UserSession.userId + "%3A" + UserSession.tempId,
                CookieManager.getInstance().getCookie("http://m.comic-site.example/register/agreement.html"));

        // A main-frame host-lookup error followed by page finish, the order a WebView reports a
        // failed load; the error view must then show.
        shadowOf(page).getWebViewClient().onReceivedError(page, new MainFrameRequest(), new HostNotFound());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        View error = web.findViewById(R.id.error_view);
        assertTrue(error.isShown());
        // The retry button must hide the error view again.
        web.findViewById(R.id.btn_action).performClick();
        assertFalse(error.isShown());
    }

    /**
     * A minimal WebResourceError whose code is the host-lookup failure.
     */
    private static class HostNotFound extends WebResourceError {
        public int getErrorCode() {
            return WebViewClient.ERROR_HOST_LOOKUP;
        }

        public CharSequence getDescription() {
            return "host not found";
        }
    }

    /**
     * A request for the agreement page marked as main frame, so the client treats the error as the
     * page's own. Its headers are null.
     */
    private static class MainFrameRequest implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse("http://m.comic-site.example/register/agreement.html");
        }

        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
