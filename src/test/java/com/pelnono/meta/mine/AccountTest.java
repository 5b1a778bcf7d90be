/*
 * Tests the mine tab and the account screens against the test backend. Each test logs in a phone
 * of its own and sets up goods through blocking AppApi calls. It then opens screens by their
 * deep-link routes and checks toasts, dialogs, start requests and shown texts. collection() reads
 * the owned goods straight from the backend, so each UI action is checked against server state as
 * well as the screen.
 */
package com.pelnono.meta.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.pelnono.meta.MainActivity;
import com.pelnono.meta.R;
import com.pelnono.meta.Screens;
import com.pelnono.meta.TestPelnoNoApplication;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.bean.ConvertBean;
import com.pelnono.meta.login.LoginActivity;
import com.pelnono.meta.mine.order.MyOrderActivity;
import com.umeng.umzid.pro.AppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class AccountTest {

    /**
     * Opens a deep-link route through the manifest, as tapping a link would.
     */
    private static Activity route(String url) {
        return Screens.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The toast record is reset first; a different or missing toast ends in waitFor's 10 s
     * timeout.
     */
    private static void tapThenToast(Activity screen, int button, String toast) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        Screens.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user buys a box and pays, so that they own one goods. */
    private static void ownAGoods() {
        // Both calls block on the test thread. The order id from the first call is the one
        // reported as paid.
        String orderId = AppApi.service().createBoxOrder("1").toBlocking().single().getOrder_id();
        AppApi.service().reportPayment(orderId, "Alipay").toBlocking().single();
    }

    /**
     * The first page, up to 10 goods, as the backend holds them for whoever is logged in now.
     */
    private static List<ConvertBean.GoodsBean> collection() {
        return AppApi.service().myGoods(1, 10).toBlocking().single();
    }

    @Test
    public void accountSummaryAndItsMenuFollowTheLogIn() {
        TestPelnoNoApplication.logIn("13500000001");
        Activity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        // Waiting for the display name means the tab has loaded the logged-in user's info.
        Screens.waitFor(() -> Screens.texts(main).contains("用户0001"));
        String texts = Screens.texts(main);
        assertTrue(texts, texts.contains("ID：" + UserManager.getInstance().getLoginInfo().getUser_id()));
        assertTrue(texts, texts.contains("区块链地址：" + UserManager.getInstance().getLoginInfo().getWallet()));
        main.findViewById(R.id.tv_collect).performClick();
        assertEquals("xmtj://yh/collection", Screens.nextStarted().getDataString());
        main.findViewById(R.id.tv_order).performClick();
        assertEquals(MyOrderActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // Logging out through UserManager, not the UI, must still switch the open tab to the
        // logged-out text.
        UserManager.getInstance().logout();
        Screens.waitFor(() -> Screens.texts(main).contains("未登陆"));
        // While logged out, the redeem entry asks for LoginActivity instead.
        main.findViewById(R.id.tv_cdkey).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void realNameCheckNeedsBothFieldsThenIsSavedAndShown() {
        TestPelnoNoApplication.logIn("13500000002");
        Activity check = route("xmtj://yh/reelCheck");
        // The phone must appear with its middle digits masked.
        assertTrue(Screens.texts(check).contains("135****0002"));
        // The name is required first, then the ID number, and only with both does the check
        // succeed.
        tapThenToast(check, R.id.tv_login, "请输入真实姓名");
        ((EditText) check.findViewById(R.id.reel_et_name)).setText("张三");
        tapThenToast(check, R.id.tv_login, "请输入身份证号");
        ((EditText) check.findViewById(R.id.reel_et_id_card)).setText("110101199001011234");
        tapThenToast(check, R.id.tv_login, "认证成功");
        assertTrue(check.isFinishing());
        assertTrue(UserManager.getInstance().isAuthenticated());
        // The record route must show both saved values.
        String record = Screens.texts(route("xmtj://yh/reeled"));
        assertTrue(record, record.contains("张三") && record.contains("110101199001011234"));
    }

    @Test
    public void aCdKeyIsRedeemedOnceAndItsGoodsShown() {
        TestPelnoNoApplication.logIn("13500000003");
        Activity cdKey = route("xmtj://yh/cdkey");
        ((EditText) cdKey.findViewById(R.id.et_cd_ey)).setText("PELNONO-0001");
        // A successful redemption opens a dialog showing the goods the key gave.
        tapThenToast(cdKey, R.id.tv_login, "兑换成功");
        Dialog goods = ShadowDialog.getLatestDialog();
        assertTrue(goods.isShowing());
        assertEquals("白羊守护者", ((android.widget.TextView) goods.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals(1, collection().size());
        // The same key a second time is refused, and the collection stays at one.
        tapThenToast(cdKey, R.id.tv_login, "兑换码已被使用");
        assertEquals(1, collection().size());
    }

    @Test
    public void theCollectionListsTheOwnedGoods() {
        TestPelnoNoApplication.logIn("13500000004");
        ownAGoods();
        Activity owned = route("xmtj://yh/collection");
        String title = collection().get(0).getTitle();
        Screens.waitFor(() -> Screens.texts(owned).contains(title));
    }

    @Test
    public void aGiftIsGivenRevokedAndConfirmed() {
        String receiver = "13500000006";
        // Both phones are logged in once so the backend knows the receiver. The second log-in
        // leaves the giver as the saved user.
        TestPelnoNoApplication.logIn(receiver);
        TestPelnoNoApplication.logIn("13500000005");
        ownAGoods();
        String title = collection().get(0).getTitle();
        Activity owned = route("xmtj://yh/collection");
        Screens.waitFor(() -> Screens.texts(owned).contains(title));
        // The give button is tapped before and after selecting the goods by its title; the second
        // tap opens the dialog read below.
        owned.findViewById(R.id.tv_give).performClick();
        Screens.tap(owned, title);
        owned.findViewById(R.id.tv_give).performClick();
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.et_give_phone)).setText(receiver);
        ShadowToast.reset();
        give.findViewById(R.id.tv_give_sure).performClick();
        Screens.waitFor(() -> "转赠成功，等待对方签收".equals(ShadowToast.getTextOfLatestToast()));
        // A pending gift leaves the giver's collection at once, and the open list must drop it
        // too.
        assertTrue(collection().isEmpty());
        Screens.waitFor(() -> !Screens.texts(owned).contains(title));

        Activity gifts = route("xmtj://yh/give/manager");
        Screens.waitFor(() -> Screens.texts(gifts).contains("撤销转赠"));
        ShadowToast.reset();
        // Revoking must return the goods to the giver's collection.
        Screens.tap(gifts, "撤销转赠");
        Screens.waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, collection().size());

        // A second gift is made straight through the API, so the receiver has one to confirm.
        AppApi.service().createTransfer(collection().get(0).getGoods_id(), receiver).toBlocking().single();
        // Logging in again replaces the saved log-in with the receiver's.
        TestPelnoNoApplication.logIn(receiver);
        Activity received = route("xmtj://yh/give/manager");
        Screens.waitFor(() -> Screens.texts(received).contains("确认签收"));
        ShadowToast.reset();
        Screens.tap(received, "确认签收");
        Screens.waitFor(() -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the receiver owns goods with the same title.
        assertEquals(title, collection().get(0).getTitle());
        assertFalse(collection().isEmpty());
    }
}
