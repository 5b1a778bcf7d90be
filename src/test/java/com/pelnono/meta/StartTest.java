/*
 * Robolectric tests of the first launch and the home screen, each starting from the launcher
 * intent and following the activities the app asks for through Screens. Log-in state, when needed,
 * comes from the backend through TestPelnoNoApplication.logIn. Assertions read shown texts,
 * pending start requests, toasts and view state. Most tests use a 360 by 2400 dp screen; one
 * overrides the height to 640 dp so its list has to scroll.
 */
package com.pelnono.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnono.meta.login.LoginActivity;
import com.pelnono.meta.shop.BoxShopListActivity;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StartTest {

    /**
     * Asserts the launcher resolves to StartActivity, which every test relies on before following
     * the next screen.
     */
    private static Activity launchApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Screens.launch(launcher);
        assertEquals(StartActivity.class, start.getClass());
        return start;
    }

    @Test
    public void startOpensTheHomeAndLogInOnTopWhenNobodyIsLoggedIn() {
        // With nobody logged in, the app asks for MainActivity and then LoginActivity, and next()
        // hands them out in that order.
        launchApp();
        Activity main = Screens.next();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(LoginActivity.class, Screens.next().getClass());
        // MainActivity stays running under the log-in screen, and its mine tab still updates;
        // waitFor polls until the logged-out text appears.
        main.findViewById(R.id.tab_mine).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("未登陆"));
    }

    @Test
    public void aSavedLogInSurvivesTheRestartAndNoLogInOpens() {
        TestPelnoNoApplication.logIn("13900000001");
        // Clearing the in-memory id and reloading makes the result depend only on what
        // saveLoginInfo stored.
        UserSession.userId = "";
        UserManager.getInstance().loadLoginInfo();
        launchApp();
        Activity main = Screens.next();
        assertEquals(MainActivity.class, main.getClass());
        // One idle pass gives MainActivity a chance to post a start request before asserting that
        // none was made.
        Screens.waitFor(() -> true);
        assertFalse(Screens.anyStarted());

        View banner = main.findViewById(R.id.rl_reel_name);
        assertTrue(banner.isShown());
        banner.performClick();
        // Only the request is checked; the target screen is not launched.
        assertEquals("xmtj://yh/reelCheck", Screens.nextStarted().getDataString());
        UserManager.getInstance().updateRealname("张三", "110101199001011234");
        // Saving the real name through UserManager must hide the banner while MainActivity stays
        // open.
        Screens.waitFor(() -> !banner.isShown());
    }

    @Test
    public void homeListsTheBoxesWithTheirSaleStatesAndATapOpensTheBox() {
        launchApp();
        Activity main = Screens.next();
        // The sold-out text appearing shows the list has loaded from the backend.
        Screens.waitFor(() -> Screens.texts(main).contains("已售空"));
        String texts = Screens.texts(main);
        // The lines are adjacent because texts puts one newline after each shown TextView.
        assertTrue(texts, texts.contains("星辰守护者盲盒\n星野工作室\n¥59.00\n立即抢购"));
        // (?s) lets .* cross newlines; a countdown such as 1:05:09 matches, with hours of any
        // length.
        assertTrue(texts, texts.matches("(?s).*倒计时 \\d+:\\d\\d:\\d\\d.*"));
        assertTrue(texts, texts.matches("(?s).*\\d\\d月\\d\\d日 \\d\\d:\\d\\d 开售.*"));
        // Drops the pending log-in request left from the start, so the next poll returns the box
        // request.
        Screens.nextStarted();
        Screens.tap(main, "星辰守护者盲盒");
        Intent open = Screens.nextStarted();
        assertEquals("xmtj://yh/shop/list?boxesId=1", open.getDataString());
        // Launching the route also checks that the manifest maps it to BoxShopListActivity.
        assertEquals(BoxShopListActivity.class, Screens.launch(open).getClass());
    }

    /**
     * Depth-first search that returns the first RecyclerView, or null when the tree has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theHomeTakesTheColourOfTheBoxScrolledToTheMiddleOfTheScreen() {
        launchApp();
        Activity main = Screens.next();
        Screens.waitFor(() -> Screens.texts(main).contains("立即抢购"));
        // The middle line below is derived from DeviceConfig, so its height must equal the
        // display's pixel height.
        assertEquals(main.getResources().getDisplayMetrics().heightPixels, DeviceConfig.screenHeight);
        RecyclerView list = list(main.getWindow().getDecorView());
        int middle = DeviceConfig.screenHeight / 2;
        View box = null;
        // Scrolls 40 px a step, at most 100 steps or 4000 px, until that box's row covers the
        // middle line; the colour is asserted either way.
        for (int step = 0; box == null && step < 100; step++) {
            list.scrollBy(0, 40);
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                TextView title = item.findViewById(R.id.tv_box_title);
                if (title != null && "赛博花园盲盒".contentEquals(title.getText())
                        && item.getY() <= middle && item.getY() + item.getHeight() > middle) {
                    box = item;
                }
            }
        }
        View background = list;
        // Walks up from the list to the first ancestor with a plain-colour background, whose
        // colour is the one asserted.
        while (!(background.getBackground() instanceof ColorDrawable)) {
            background = (View) background.getParent();
        }
        assertEquals(Color.parseColor("#E84393"), ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTheTip() {
        launchApp();
        Activity main = Screens.next();
        // The first back only shows the exit tip; a second press soon after finishes MainActivity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.mkz_exit_app_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
