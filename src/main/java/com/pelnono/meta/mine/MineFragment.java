/*
 * Profile tab. It builds a pull-to-refresh scroll container with refreshing disabled, inserts the
 * profile content padded below the status bar, and fills it from UserSession and the login info
 * cached by UserManager. It registers with EventBus in onCreate and unregisters in onDestroy.
 * Event codes 100 and 102 redraw the profile, and 101 reveals the verified badge when UserManager
 * reports authentication. Except for settings, each entry checks the login state at click time and
 * opens LoginActivity when logged out; otherwise it opens a route URL or an activity.
 */
package com.pelnono.meta.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.base.fragment.BaseRxFragment;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.refresh.MkzPullToRefreshScrollView;
import com.pelnono.meta.R;
import com.pelnono.meta.UserManager;
import com.pelnono.meta.bean.YHLoginInfo;
import com.pelnono.meta.login.LoginActivity;
import com.pelnono.meta.mine.order.MyOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MineFragment extends BaseRxFragment implements View.OnClickListener{


    /** 刷新的布局*/
    private MkzPullToRefreshScrollView refreshView;

    /** 头像 */
    private ImageView avatarView;

    /** 设置 */
    private ImageView settingsView;

    /** 名字 */
    private TextView nameView;

    /** id */
    private TextView idView;

    /** 地址 */
    private TextView addressView;

    /** 收藏 */
    private TextView collectView;

    /**我的订单*/
    private TextView orderView;

    /**转赠记录*/
    private TextView giveView;

    /**实名认证*/
    private TextView reelNameView;


    /**
     * Entry for the redemption-code page; when logged in it is opened through the router.
     */
    private TextView cdkeyView;

    /**实名认证*/
    private LinearLayout reelNameLayout;

    /**
     * Measured in onCreateView and added to the content's existing top padding.
     */
    private int statusBarHeight;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events can arrive while the fragment
        // exists even before its views are created.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.mkz_fragment_mine_root, container, false);
        statusBarHeight= DisplayUtils.getStatusBarHeight(getActivity());

        //content
        refreshView = (MkzPullToRefreshScrollView) inflater.inflate(R.layout.mkz_fragment_pull_to_refresh, null);

        // Inflated without a parent, then added into the scroll view's refreshable child. The
        // status bar height is added to the existing top padding; for example, 16 px of padding
        // and a 24 px bar give 40 px.
        View contentView = inflater.inflate(R.layout.mkz_fragment_mine, null);
        LinearLayout contentParent = contentView.findViewById(R.id.content_parent);
        contentParent.setPadding(contentParent.getPaddingLeft(), contentParent.getPaddingTop() + statusBarHeight,
                contentParent.getPaddingRight(), contentParent.getPaddingBottom());
        refreshView.getRefreshableView().addView(contentView);
        // Pull-to-refresh is turned off, so the view serves only as a scroll container.
        refreshView.setMode(PullToRefreshBase.RefreshMode.DISABLED);
        refreshView.setBackgroundResource(R.color.mkz_color_f6f6f7);

        // Set immediately before wrapWithStatusBar, which the base fragment uses to wrap the root.
        noStatusBar = true;
        rootView.addView(refreshView);
        return wrapWithStatusBar(rootView);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = view.findViewById(R.id.img_avatar);
        settingsView = view.findViewById(R.id.iv_set);
        nameView = view.findViewById(R.id.tv_name);
        idView = view.findViewById(R.id.tv_id);
        addressView = view.findViewById(R.id.tv_address);
        collectView = view.findViewById(R.id.tv_collect);
        orderView = view.findViewById(R.id.tv_order);
        giveView = view.findViewById(R.id.tv_give);
        reelNameLayout = view.findViewById(R.id.ll_reel_name);
        reelNameView =view.findViewById(R.id.tv_reel_name);
        cdkeyView = view.findViewById(R.id.tv_cdkey);
        avatarView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        giveView.setOnClickListener(this);
        reelNameLayout.setOnClickListener(this);
        cdkeyView.setOnClickListener(this);
        // Called after every view reference above is bound, because it writes to those views.
        refreshUserInfo();
    }



    private void openPage(Class<?> clazz){
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    /**
     * Shows the logged-out state when UserSession reports no login, or when the cached login info
     * is missing or has an empty mobile number. Both cases reset the name, hide the ID, address
     * and badge, and restore the default avatar.
     */
    private void refreshUserInfo(){
        if(!UserSession.isLoggedIn()){
            nameView.setText("未登陆");
            idView.setVisibility(View.GONE);
            addressView.setVisibility(View.GONE);
            reelNameView.setVisibility(View.GONE);
            avatarView.setImageResource(R.drawable.yh_icon_cycler);
            return;
        }

        YHLoginInfo loginInfo = UserManager.getInstance().getLoginInfo();
        if(loginInfo == null || StringUtils.isEmpty(loginInfo.getMobile())){
            nameView.setText("未登陆");
            idView.setVisibility(View.GONE);
            addressView.setVisibility(View.GONE);
            reelNameView.setVisibility(View.GONE);
            avatarView.setImageResource(R.drawable.yh_icon_cycler);
            return;
        }else{
            if(StringUtils.isNotEmpty(loginInfo.getAvatar())){
                // The avatar is loaded only when an avatar path exists; buildImageUrl adds the
                // fixed size suffix to that path.
                ImageLoader.displayAvatar(getContext(), ImageLoader.buildImageUrl(loginInfo.getAvatar(),"!avatar-400"), avatarView);
            }
        }

        // Each field is shown only when its value is non-empty. An empty value leaves the view's
        // previous text and visibility as they were.
        if(StringUtils.isNotEmpty(loginInfo.getNickname())) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(loginInfo.getNickname());
        }
        if(StringUtils.isNotEmpty(loginInfo.getUser_id())){
            idView.setVisibility(View.VISIBLE);
            idView.setText("ID："+loginInfo.getUser_id());
        }
        if(StringUtils.isNotEmpty(loginInfo.getWallet())){
            addressView.setVisibility(View.VISIBLE);
            addressView.setText("区块链地址："+loginInfo.getWallet());
        }
        // An authentication value of "1" shows the badge and any other non-empty value hides it.
        // An empty value leaves the badge unchanged.
        if(StringUtils.isNotEmpty(loginInfo.getAuthentication())){
            if(loginInfo.getAuthentication().equals("1")){
                reelNameView.setVisibility(View.VISIBLE);
            }else{
                reelNameView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMsgBean busMsgBean) {
        // Codes 100 and 102 redraw the whole profile. Code 101 can only reveal the badge and never
        // hides it; any other code is ignored.
        if(busMsgBean !=null && (busMsgBean.getCode() == 100 || busMsgBean.getCode() == 102)){
            refreshUserInfo();
        }else if(busMsgBean !=null && busMsgBean.getCode() == 101){
            boolean isAuthenticated = UserManager.getInstance().isAuthenticated();
            if(isAuthenticated){
                reelNameView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for branches that use the router; openPage is called only in branches that
        // assign it.
        Class<?> targetCLazz = null;
        if(v.getId() == R.id.iv_set){
            targetCLazz = SetActivity.class;
            openPage(targetCLazz);
        }else if(v.getId() == R.id.img_avatar){
            // The avatar opens login only when logged out; when logged in it does nothing.
            if(!UserSession.isLoggedIn()){
                targetCLazz = LoginActivity.class;
                openPage(targetCLazz);
            }
        }else if(v.getId() == R.id.tv_collect){
            if(UserSession.isLoggedIn()){
                UrlRouter.openUrl("xmtj://yh/collection");
            }else{
                targetCLazz = LoginActivity.class;
                openPage(targetCLazz);
            }
        }else if(v.getId() == R.id.tv_order){
            if(UserSession.isLoggedIn()){
                targetCLazz = MyOrderActivity.class;
            }else{
                targetCLazz = LoginActivity.class;
            }
            openPage(targetCLazz);
        }else if(v.getId() == R.id.tv_give){
            if(UserSession.isLoggedIn()){
                UrlRouter.openUrl("xmtj://yh/give/manager");
            }else{
                targetCLazz = LoginActivity.class;
                openPage(targetCLazz);
            }

        }else if(v.getId() == R.id.ll_reel_name){
            // Logged-in users go to the verified-info route if already authenticated, otherwise to
            // the identity-check route.
            if(UserSession.isLoggedIn()){
                String target = "xmtj://yh/reelCheck";
                if(UserManager.getInstance().isAuthenticated()){
                    target="xmtj://yh/reeled";
                }
                UrlRouter.openUrl(target);
            }else{
                targetCLazz = LoginActivity.class;
                openPage(targetCLazz);
            }
        }else if(v.getId() == R.id.tv_cdkey){
            if(UserSession.isLoggedIn()){
                UrlRouter.openUrl("xmtj://yh/cdkey");
            }else{
                targetCLazz = LoginActivity.class;
                openPage(targetCLazz);
            }
        }
    }
}
