package com.pelnono.meta.mine.give;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StatusBarUtils;
import com.pelnono.meta.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiveManagerActivity extends BaseToolBarActivity {

    private ViewPager viewPager;
    /**
     * Built once in setupTabs. Index 0, 1 and 2 are what onMainEvent addresses for codes 103, 104
     * and 105.
     */
    private ArrayList<GivePageFragment> fragments;

    private void setupTabs() {
        SmartTabLayout smartTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab_layot);
        viewPager = findViewById(R.id.give_vp);
        final String[] titles = {"全部", "我的转赠", "收到赠与"};
        fragments = new ArrayList<>();
        // The argument is the transfer type each tab sends with its order request, with the empty
        // string meaning all orders.
        GivePageFragment allFragment = GivePageFragment.newInstance("");
        GivePageFragment sellerFragment = GivePageFragment.newInstance("seller");
        GivePageFragment purchaserFragment = GivePageFragment.newInstance("purchaser");
        fragments.add(allFragment);
        fragments.add(sellerFragment);
        fragments.add(purchaserFragment);
        // With three pages, a limit of 2 keeps both other pages alive from any page. Together with
        // the empty destroyItem, every tab keeps its fragment and list so it can respond to
        // refresh events.
        viewPager.setOffscreenPageLimit(2);
        smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(GiveManagerActivity.this).inflate(R.layout.yh_layout_give_tab, container, false);
                TextView titleTV = view.findViewById(R.id.tab_tv);
                titleTV.setText(titles[position]);
                return view;
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            // Left empty so that pages are not destroyed
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances rather than new fragments, so the objects held in
                // fragments are the ones shown and reached by onMainEvent.
                return fragments.get(position);
            }

        });
        smartTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transparentToolbar = true;
        // Registered before the tabs exist. The guards in onMainEvent cover an event that arrives
        // while fragments is not yet filled.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("赠与管理");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        setRootPadding(0, statusHeight, 0, 0);
        // setupTabs must run after setContentView, since it looks up the tab layout and pager in
        // this layout.
        setContentView(R.layout.yh_layout_give_manager_activity);
        setupTabs();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMsgBean eventBusMsgBean) {
        // A cancel or receipt action in one tab triggers a refresh in another. Code 103 targets
        // the all tab, 104 the my-gifts tab and 105 the received tab.
        if (eventBusMsgBean != null && eventBusMsgBean.getCode() == 103) {
            if (!ListUtils.isNotEmpty(fragments)) {
                return;
            }
            fragments.get(0).finishRefresh();
        } else if (eventBusMsgBean != null && eventBusMsgBean.getCode() == 104) {
            if (!ListUtils.isNotEmpty(fragments)) {
                return;
            }
            fragments.get(1).finishRefresh();
        } else if (eventBusMsgBean != null && eventBusMsgBean.getCode() == 105) {
            if (!ListUtils.isNotEmpty(fragments)) {
                return;
            }
            fragments.get(2).finishRefresh();

        }
    }


}
