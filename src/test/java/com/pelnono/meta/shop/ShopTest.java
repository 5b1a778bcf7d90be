/*
 * Drives the blind-box shop screens under Robolectric: a box is opened by its deep link, its goods
 * are read, a goods item is tapped into its detail page, and buying is tried logged out, logged in
 * and left unpaid, logged in and paid, and on a box not on sale. It also drives the unpaid order
 * row in MyOrderActivity through paying and cancelling. That row's pay button shows a countdown.
 * Each logged-in test uses its own phone number, and the order checks expect that account to hold
 * only the orders the test itself made. Results are read back through AppApi's service as well as
 * from the screen.
 */
package com.pelnono.meta.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelnono.meta.R;
import com.pelnono.meta.Screens;
import com.pelnono.meta.TestPelnoNoApplication;
import com.pelnono.meta.bean.MyOrderInfoBean;
import com.pelnono.meta.login.LoginActivity;
import com.pelnono.meta.mine.order.MyOrderActivity;
import com.umeng.umzid.pro.AppApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopTest {

    /**
     * Puts the pay answer back to unpaid after every test, because answerPaidForTest(true) from a
     * paid test would otherwise carry into a later test whose draw must stay unpaid.
     */
    @After
    public void unpaidAgain() {
        PayTask.answerPaidForTest(false);
    }

    /**
     * Opens a box through the xmtj deep link and waits until either of two goods names is on
     * screen, so callers act only once the list data has arrived.
     */
    private static Activity openBox(String boxesId) {
        Activity box = Screens.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("xmtj://yh/shop/list?boxesId=" + boxesId)));
        assertEquals(BoxShopListActivity.class, box.getClass());
        Screens.waitFor(() -> Screens.texts(box).contains("白羊守护者") || Screens.texts(box).contains("九尾狐"));
        return box;
    }

    /**
     * Blocks until the service's single answer arrives and returns the logged-in account's first
     * page of up to ten orders.
     */
    private static List<MyOrderInfoBean> orders() {
        return AppApi.service().orderList(1, 10).toBlocking().single();
    }

    @Test
    public void theBoxShowsItsHeaderAndGoods() {
        String texts = Screens.texts(openBox("1"));
        assertTrue(texts, texts.contains("星辰守护者盲盒"));
        assertTrue(texts, texts.contains("星野工作室"));
        // (?s) lets .* cross newlines, so the goods name, its tags line and a remaining count must
        // appear as consecutive text lines somewhere in the screen text.
        assertTrue(texts, texts.matches("(?s).*白羊守护者\n星座,白羊\n剩余\\d+.*"));
        assertTrue(texts, texts.contains("星辰之主"));
    }

    @Test
    public void aGoodsOpensItsDetailWithEachImageOnce() {
        Activity box = openBox("1");
        Screens.tap(box, "白羊守护者");
        Activity detail = Screens.next();
        assertEquals(ShopDetailActiviy.class, detail.getClass());
        Screens.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.ll_detail_imgs)).getChildCount() > 0);
        // The second wait gives work queued after the first images one more chance to run before
        // counting, so a repeated add of the same images would show up as more than two children.
        Screens.waitFor(() -> true);
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_detail_imgs)).getChildCount());
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("白羊守护者 星座,白羊"));
        assertTrue(texts, texts.contains("Pelnono 数字藏品"));
        assertTrue(texts, texts.contains("PLN-XC-101-"));
    }

    @Test
    public void buyingAsksForTheLogInFirst() {
        Activity box = openBox("1");
        box.findViewById(R.id.tv_buy).performClick();
        // Logged out, the buy click has to start LoginActivity; the check reads the component of
        // the next started intent.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aDrawLeftUnpaidStaysAnUnpaidOrder() {
        TestPelnoNoApplication.logIn("13600000001");
        Activity box = openBox("1");
        box.findViewById(R.id.tv_buy).performClick();
        // The pay answer is left unpaid, so the buy flow ends with the 用户中途取消 toast. The order
        // created for the draw still exists and stays at process "0".
        Screens.waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        List<MyOrderInfoBean> orders = orders();
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).getProcess());
    }

    @Test
    public void aPaidDrawLandsInTheCollection() {
        TestPelnoNoApplication.logIn("13600000002");
        PayTask.answerPaidForTest(true);
        Activity box = openBox("1");
        box.findViewById(R.id.tv_buy).performClick();
        // Process "3" appears only once payment has gone through, which can lag the click, so the
        // wait polls the order list. The isEmpty guard covers polls made before the order exists.
        Screens.waitFor(() -> "3".equals(orders().isEmpty() ? null : orders().get(0).getProcess()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid draw also adds exactly one item to the account's goods.
        assertEquals(1, AppApi.service().myGoods(1, 10).toBlocking().single().size());
    }

    @Test
    public void aBoxNotOnSaleIsRefused() {
        TestPelnoNoApplication.logIn("13600000003");
        // Box 2 is refused with the 未在发售中 toast, and no order may be created.
        Activity box = openBox("2");
        box.findViewById(R.id.tv_buy).performClick();
        Screens.waitFor(() -> "未在发售中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().isEmpty());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheOrderList() {
        TestPelnoNoApplication.logIn("13600000005");
        // Creates the unpaid order straight through the service, so the test starts on the order
        // list without going through the shop screens.
        AppApi.service().createBoxOrder("1").toBlocking().single();
        PayTask.answerPaidForTest(true);
        Activity list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        TextView pay = list.findViewById(R.id.tv_order_pay);
        Screens.waitFor(() -> Screens.texts(list).contains("去支付"));
        String bound = pay.getText().toString();
        // The button text puts a minutes:seconds countdown before 去支付. The pattern accepts 14:00
        // to 15:59, so "14:58 去支付" matches.
        assertTrue(bound, bound.matches("1[45]:[0-5]\\d 去支付"));
        // A change in the text shows that the countdown is ticking.
        Screens.waitFor(() -> !bound.contentEquals(pay.getText()));
        assertTrue(pay.getText().toString().matches("1[45]:[0-5]\\d 去支付"));
        pay.performClick();
        Screens.waitFor(() -> Screens.texts(list).contains("已完成"));
        assertEquals("3", orders().get(0).getProcess());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheOrderList() {
        TestPelnoNoApplication.logIn("13600000004");
        AppApi.service().createBoxOrder("1").toBlocking().single();
        Activity list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        Screens.waitFor(() -> Screens.texts(list).contains("去支付"));
        TextView pay = list.findViewById(R.id.tv_order_pay);
        // After pause and stop, the countdown must freeze: 1.5 seconds of wall time later the text
        // is unchanged. After restart and resume it must tick again.
        Screens.controller(list).pause().stop();
        String stopped = pay.getText().toString();
        long later = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(stopped, pay.getText().toString());
        Screens.controller(list).restart().resume();
        Screens.waitFor(() -> !stopped.contentEquals(pay.getText()));
        list.findViewById(R.id.tv_order_cancel).performClick();
        Screens.waitFor(() -> Screens.texts(list).contains("已取消"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling moves the order to process "2", and the row shows 已取消.
        assertEquals("2", orders().get(0).getProcess());
    }
}
