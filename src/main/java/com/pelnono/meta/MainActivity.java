/*
 * Runs the main screen: a content container that swaps a home fragment and a mine fragment as the
 * two bottom tabs are clicked, plus a banner for users who are logged in but not yet
 * authenticated. onCreate places the home fragment directly. Each later click goes through
 * showTabFragment, which finds the tab's fragment by tag or creates it, and then switchFragment
 * hides the current fragment and shows the target. currentFragment and selectedTab hold the state
 * that every switch reads and updates, while event-bus messages refresh the banner or log out.
 */
package com.pelnono.meta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.solmetec.library.base.activity.BaseRxActivity;
import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.utils.DateUtils;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;
import com.pelnono.meta.login.LoginActivity;
import com.pelnono.meta.mine.MineFragment;
import com.pelnono.meta.shop.MainPageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseRxActivity implements View.OnClickListener {

    private long lastBackPressTime;
    private Toast exitToast;
    private View contentContainer;
    private View homeTab;
    private View mineTab;
    private View reelNameLayout;
    private Fragment currentFragment;
    private View selectedTab;

    /**
     * Hiding rather than replacing keeps every opened tab's fragment and view alive. A fragment is
     * added under its tag only the first time, so later lookups find it. Visibility hints change
     * only when the target differs from the current fragment. commitAllowingStateLoss lets a
     * switch go through even after state has been saved.
     */
    private void switchFragment(Fragment target, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(contentContainer.getId(), target, tag);
        }
        if (target != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (target != null) {
                target.setMenuVisibility(true);
                target.setUserVisibleHint(true);
            }
        }
        transaction.commitAllowingStateLoss();
        currentFragment = target;
    }

    private void updateTabSelection(View tab) {
        if (selectedTab != null && selectedTab.getId() != tab.getId()) {
            selectedTab.setSelected(false);
        }
        tab.setSelected(true);
        selectedTab = tab;
    }

    /**
     * args reach only a newly created fragment; a fragment found by tag keeps its old arguments.
     */
    private void showTabFragment(View tab, Bundle args) {
        String tag = fragmentTag(tab.getId());
        Fragment target = getSupportFragmentManager().findFragmentByTag(tag);
        if (target == null) {
            target = createFragment(tab.getId());
            target.setArguments(args);
        }
        switchFragment(target, tag);
    }

    /**
     * The tag is "android:switcher:" + container id + ":" + tab id, so container 10 and tab 20
     * give "android:switcher:10:20". onCreate uses the same tag, so the first home fragment is
     * found again rather than duplicated.
     */
    private String fragmentTag(int id) {
        return "android:switcher:" + contentContainer.getId() + ":" + id;
    }

    private Fragment createFragment(int id) {
        Fragment fragment = null;
        switch (id) {
            case R.id.tab_ll_home:
                fragment = new MainPageFragment();
                break;
            case R.id.tab_mine:
                fragment = new MineFragment();
                break;
        }
        return fragment;
    }

    /**
     * The banner shows only when a session is logged in but UserManager reports no authentication.
     * Its click checks login again, then routes to the check page or opens the login screen.
     */
    private void updateReelNameBar() {
        if (!UserManager.getInstance().isAuthenticated() && UserSession.isLoggedIn()) {
            reelNameLayout.setVisibility(View.VISIBLE);
            reelNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn()) {
                        UrlRouter.openUrl("xmtj://yh/reelCheck");
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                }
            });
        } else {
            reelNameLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // A first press, or one more than 3500 ms after the last hint, only shows the hint; a
        // press within that window closes the screen. Presses at 1000 and 3000 ms exit, but
        // presses at 1000 and 5000 ms do not.
        if (lastBackPressTime == 0 || (DateUtils.now() - lastBackPressTime > 3500)) {
            lastBackPressTime = DateUtils.now();
            exitToast = DialogUtils.makeToast(this, R.string.mkz_exit_app_tip, true);
            exitToast.show();
        } else {
            if (exitToast != null) {
                exitToast.cancel();
            }
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        showTabFragment(view, null);
        updateTabSelection(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy, so onMainEvent gets
        // events for the activity's whole life.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));

        contentContainer = findViewById(R.id.content);

        homeTab = findViewById(R.id.tab_ll_home);

        reelNameLayout = findViewById(R.id.rl_reel_name);

        updateReelNameBar();

        homeTab.setOnClickListener(this);

        mineTab = findViewById(R.id.tab_mine);

        mineTab.setOnClickListener(this);

        selectedTab = homeTab;
        selectedTab.setSelected(true);
        currentFragment = createFragment(selectedTab.getId());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, currentFragment, fragmentTag(selectedTab.getId()));
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMsgBean bean) {
        // Codes 100, 101 and 102 refresh the banner, 106 logs out, and all other codes are
        // ignored.
        if ((bean != null && (bean.getCode() == 100 || bean.getCode() == 101))
                || bean.getCode() == 102) {
            updateReelNameBar();
        } else if (bean.getCode() == 106) {
            UserManager.getInstance().logout();
        }
    }
}
