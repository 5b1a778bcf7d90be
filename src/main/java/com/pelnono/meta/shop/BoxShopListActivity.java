/*
 * Shows one blind box's page: a header with banner, title, brand, price and buy button, over a
 * two-column grid of the box's items. createObservable zips the box info with the item list into a
 * BoxShopListResult, which the base refresh activity hands to onDataReceived; the header is drawn
 * only on refresh and is cached in boxHomeBean for later loads, clicks and the timer. The buy
 * label depends on the header's process value, and before a sale a one-second timer redraws it,
 * started in onResume and stopped in onStop. Tapping buy starts PayHelper.drawBox when logged in,
 * or opens the login screen.
 */
package com.pelnono.meta.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import com.umeng.umzid.pro.ClickableRecyclerAdapter;
import rx.schedulers.Schedulers;
import rx.Observable;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.activity.BaseSwipeRefreshActivity;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.TimeFormatUtils;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;
import com.solmetec.library.views.GridSpacingItemDecoration;
import com.solmetec.library.views.rvheadview.HeaderRecyclerAdapter;
import com.solmetec.library.views.rvheadview.HeaderViewGridLayoutManager;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.BoxHomeBean;
import com.pelnono.meta.bean.BoxShopBean;
import com.pelnono.meta.bean.BoxShopListResult;
import com.pelnono.meta.login.LoginActivity;
import com.pelnono.meta.pay.PayHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BoxShopListActivity extends BaseSwipeRefreshActivity<BoxShopListResult> implements View.OnClickListener {

    private ImageView ivBoxImg;
    private TextView tvBoxName;
    private TextView tvShopPrice; 
    private ImageView ivBrandTitle;
    private TextView tvBrandTitle; 
    private TextView tvBoxDetail;
    private TextView tvBuy;
    private View boxEmptyView;
    /**
     * Box id sent with both network calls in createObservable; empty when the intent carries none.
     */
    private String boxesId;
    private BoxShopAdapter adapter;
    /**
     * Cached box header: assigned only from refreshed data in onDataReceived, then read by item
     * clicks, the buy button, the timer ticks and createObservable. Null until the first refresh
     * arrives.
     */
    private BoxHomeBean boxHomeBean;

    @Override
    protected View setupToolbar() {
        // Inflates the shop root layout and nests the base toolbar inside its root_shop_view
        // container, returning the wrapper in place of the bare toolbar.
        View pv_root = layoutInflater.inflate(R.layout.mkz_layout_root_shop_list, contentLayout, false);
        View mkz_layout_toolbar = super.setupToolbar();
        ViewGroup view_shop = pv_root.findViewById(R.id.root_shop_view);
        view_shop.addView(mkz_layout_toolbar);
        return pv_root;
    }

    /**
     * Null whenever no countdown runs; startCountdown and stopCountdown keep it so, and a
     * non-null, subscribed value means one active timer.
     */
    private Subscription timerSubscription;
    @Override
    protected int getLayoutResId() {
        return R.layout.yh_layout_box_shop_list_activity;
    }

    @Override
    protected void initData() {
        findViewById(R.id.view_iv_bottom);
        boxEmptyView = findViewById(R.id.box_ll_null);
        ivBoxImg = findViewById(R.id.iv_box_img);
        tvBoxName = findViewById(R.id.tv_box_name);
        tvShopPrice = findViewById(R.id.tv_shop_price);
        ivBrandTitle = findViewById(R.id.iv_brand_title);
        tvBrandTitle = findViewById(R.id.tv_brand_title);
        tvBoxDetail = findViewById(R.id.tv_box_detail);
        tvBuy = findViewById(R.id.tv_buy);
        RecyclerView rvShop = findViewById(R.id.rv_shop);
        rvShop.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dp2px(13.0F), false));
        // With pull-to-refresh off and nested scrolling disabled, the grid does not scroll on its
        // own inside the page's scroll view.
        pullToRefreshScrollView.setPullToRefreshEnabled(false);
        rvShop.setNestedScrollingEnabled(false);
        // Items go into the inner BoxShopAdapter; the RecyclerView and the grid layout manager
        // both get the header wrapper around it.
        adapter = new BoxShopAdapter(new ArrayList<>(), this);
        HeaderRecyclerAdapter headerAdapter = new HeaderRecyclerAdapter(adapter);
        rvShop.setLayoutManager(new HeaderViewGridLayoutManager(this, 2, headerAdapter));
        rvShop.setAdapter(headerAdapter);
        adapter.setOnItemClickListener(new ClickableRecyclerAdapter.OnItemClickListener<BoxShopBean>() {
            @Override
            public void onItemClick(BoxShopBean boxShopBean, int position) {
                // Clicks before the header has loaded do nothing, since the detail screen is built
                // from both the header and the item.
                if (boxHomeBean != null) {
                    startActivity(ShopDetailActiviy.createIntent(BoxShopListActivity.this, boxHomeBean, boxShopBean));
                }
            }
        });
        tvBuy.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }
    
    /**
     * A new subscription is made only when none exists or isUnsubscribed() is true on the current one. This
     * keeps repeated calls from updateBuyButton from stacking timers.
     */
    void startCountdown() {
        if (timerSubscription == null || timerSubscription.isUnsubscribed()) {
            // Ticks once a second, the first after one second, and is delivered on the main
            // thread; every tick redraws the buy button from the current boxHomeBean.
            timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .compose(lifecycleTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Long>() {
                        @Override
                        protected void onResult(Long println) {
                            updateBuyButton(boxHomeBean, tvBuy);
                        }
                    });
        }
    }

    /**
     * Unsubscribes if still active and clears the field, so the next startCountdown passes its
     * null check and makes a new timer.
     */
    void stopCountdown() {
        if (timerSubscription != null) {
            if (!timerSubscription.isUnsubscribed()) {
                timerSubscription.unsubscribe();
            }
            timerSubscription = null;
        }
    }

    @Override
    protected void onDataReceived(BoxShopListResult data, boolean isRefresh) {
        if (data == null) {
            return;
        }
        List<BoxShopBean> boxShopBeans = data.getBoxShopBeans();
        // Only a non-empty list replaces the adapter's items; an empty or null list just shows
        // boxEmptyView.
        if (ListUtils.isNotEmpty(boxShopBeans)) {
            boxEmptyView.setVisibility(View.GONE);
            adapter.setItems(boxShopBeans);
        } else {
            boxEmptyView.setVisibility(View.VISIBLE);
        }
        // This local shadows the field, which is assigned after updateBuyButton below; timer ticks
        // read the field, and since the first tick comes one second later on the main thread, the
        // field is set by then.
        BoxHomeBean boxHomeBean = data.getBoxHomeBean();
        if (boxHomeBean != null) {
            // The header is redrawn only on refresh; other loads change only the grid.
            if (isRefresh) {
                BoxHomeBean.OptionsBean options = boxHomeBean.getOptions();
                if (options != null && StringUtils.isNotEmpty(options.getColor())) {
                    // The color string must be one Color.parseColor accepts, such as #RRGGBB, or
                    // parseColor throws.
                    contentLayout.setBackgroundColor(Color.parseColor(options.getColor()));
                }
                tvShopPrice.setText("¥" + boxHomeBean.getPrice());
                updateBuyButton(boxHomeBean, tvBuy);
                this.boxHomeBean = boxHomeBean;
                // Banner height from screen width, with integer division: a 1080 px screen gives
                // 1080 * 250 / 375 = 720 px.
                int imgHeight = DeviceConfig.screenWidth * 250 / 375;
                ivBoxImg.getLayoutParams().height = imgHeight;
                if (StringUtils.isNotEmpty(boxHomeBean.getBanner())) {
                    GlideUtils.loadImage(ivBoxImg, ImageLoader.buildImageUrl(boxHomeBean.getBanner(), "!cover-800"), R.drawable.yh_bg_home_img);
                }
                tvBoxName.setText(boxHomeBean.getTitle());
                tvBrandTitle.setText(boxHomeBean.getBrand().getTitle());
                tvBoxDetail.setText(boxHomeBean.getDescription());
                if (StringUtils.isNotEmpty(boxHomeBean.getBrand().getAvatar())) {
                    ImageLoader.displayAvatar(this, ImageLoader.buildImageUrl(boxHomeBean.getBrand().getAvatar(), "!avatar-400"), ivBrandTitle);
                }
            }
        }
    }
    /**
     * Chooses the buy button from the header's process string: "1" gives a start date or a
     * countdown, "2" the price with a buy label, a single 3, 4 or 5 a gray sold-out button, and
     * any other value an empty label. The normal background is set first so gray from an earlier
     * call does not stay.
     */
    private void updateBuyButton(BoxHomeBean dto, TextView buyView) {
        String process = dto.getProcess();
        String timerText = "";
        buyView.setBackgroundResource(R.drawable.yh_anniu_btn);
        if (process.equals("1")) {
            // begin_time is in seconds, so the current time is cut from milliseconds to seconds.
            // Example: a start 90000 s away is more than 86400 and shows the date; 3600 s away
            // shows a countdown and keeps the timer going; a past start stops the timer and leaves
            // the text empty.
            long remainSeconds = dto.getBegin_time() - Calendar.getInstance().getTimeInMillis() / 1000;
            if (remainSeconds > 24 * 60 * 60) {
                String date = TimeFormatUtils.formatMonthDayTime(dto.getBegin_time());
                timerText = date + "开售";
            } else if (remainSeconds < 0) {
                stopCountdown();
            } else {
                timerText = "倒计时"; 
                timerText += TimeFormatUtils.formatHms(remainSeconds);
                startCountdown();
                // Only the tick that lands on exactly 0 reloads the page, and the refreshed header
                // then sets the next button state.
                if (0 == remainSeconds) {
                    startLoad(true);
                }
            }
        } else if (process.equals("2")) {
            timerText = "¥ ";
            timerText += dto.getPrice();
            timerText += " 立即抢购";
        } else if (process.matches("[345]")) {
            buyView.setBackgroundResource(R.drawable.yh_anniu_btn_gray);
            timerText = "已售空";
        }
        buyView.setText(timerText);
    }

    @Override
    protected void onError(Throwable t) {

    }

    @Override
    protected Observable<BoxShopListResult> createObservable(boolean isRefresh) {
        // The header is refetched on refresh or when none is cached; otherwise the cached one is
        // wrapped with Observable.just so only the item list goes to the network. zip emits once
        // both sources have emitted.
        Observable<BoxHomeBean> homeBeanObservable;
        if (isRefresh || boxHomeBean == null) {
            homeBeanObservable = AppApi.service().boxInfo(boxesId);
        } else {
            homeBeanObservable = Observable.just(boxHomeBean);
        }
        // The Func2 callback pairs the header and the item list into one BoxShopListResult.
        return Observable.zip(homeBeanObservable, AppApi.service().boxGoods(boxesId) , new Func2<BoxHomeBean, List<BoxShopBean>, BoxShopListResult>() {
            @Override
            public BoxShopListResult call(BoxHomeBean boxHomeBean, List<BoxShopBean> boxShopBeans) {
                BoxShopListResult listResult = new BoxShopListResult();
                listResult.setBoxHomeBean(boxHomeBean);
                listResult.setBoxShopBeans(boxShopBeans);
                return listResult;
            }
        });
    }

    @Override
    protected void setViewState(int viewState) {
        // State 3 is passed on as 1, so boxEmptyView keeps what onDataReceived set. Every other
        // state hides it.
        if (viewState == 3) {
            viewState = 1;
        } else {
            boxEmptyView.setVisibility(View.GONE);
        }
        super.setViewState(viewState);
    }

    @Override
    public void onClick(View v) {
        // Buying needs a logged-in session; a logged-out tap opens the login screen, and a tap
        // before the header loads does nothing. Each tap makes a new PayHelper bound to this
        // activity, whose onPaySuccess is the empty base one.
        if (v.getId() == R.id.tv_buy) {
            if (UserSession.isLoggedIn()) {
                if (boxHomeBean != null) {
                    new PayHelper(this).drawBox(boxHomeBean.getBoxes_id());
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so boxesId is already set while the base setup runs.
        boxesId = UrlRouter.getQueryParam(getIntent(), "boxesId", "");
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setDividerVisible(false);
        // The base toolbar is hidden; the page's own iv_back view handles going back through
        // onClick.
        getToolbarLayout().setVisibility(View.GONE);
        StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in initData and boxHomeBean by the first load, so the timer starts
        // neither before the views exist nor before the header it ticks over has loaded.
        if (adapter != null && boxHomeBean != null) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            stopCountdown();
        }
    }


    /**
     * Grid cell adapter; each cell image is sized from the screen width once per adapter instance,
     * so cells in both columns match.
     */
    public class BoxShopAdapter extends ClickableRecyclerAdapter<BoxShopBean> {

        /**
         * Example: screenWidth 1080 and 37 dp = 111 px give (1080 - 111) / 2 = 484 wide. The
         * height below is then 484 * 175 / 168 = 504.
         */
        private int ivWidth = (DeviceConfig.screenWidth - DisplayUtils.dp2px(37.0F)) / 2;
        private int ivHeight = ivWidth * 175 / 168;

        public BoxShopAdapter(List<BoxShopBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected void bindItem(ClickableRecyclerAdapter.ViewHolder viewHolder, BoxShopBean shopBean, int position) {
            ImageView ivRecommend = (ImageView) viewHolder.getView(R.id.yh_iv_shop_img);
            ViewGroup.LayoutParams layoutParams = ivRecommend.getLayoutParams();
            layoutParams.width = ivWidth;
            layoutParams.height = ivHeight;
            if (StringUtils.isNotEmpty(shopBean.getCover())) {
                GlideUtils.loadImage(ivRecommend, ImageLoader.buildImageUrl(shopBean.getCover(), "!cover-400"), R.drawable.yh_bg_home_img);
            }
            ImageView ivShopType = (ImageView) viewHolder.getView(R.id.yh_iv_shop_type);
            int ivShopResId = R.drawable.yh_icon_shop_pt;
            // Levels "1" to "4" pick a badge; any other level keeps the default set just above.
            // getLevel() must be non-null because equals is called on it.
            if (shopBean.getLevel().equals("1")) {
                ivShopResId = R.drawable.yh_icon_shop_pt;
            } else if (shopBean.getLevel().equals("2")) {
                ivShopResId = R.drawable.yh_icon_shop_xy;
            } else if (shopBean.getLevel().equals("3")) {
                ivShopResId = R.drawable.yh_icon_shop_ss;
            } else if (shopBean.getLevel().equals("4")) {
                ivShopResId = R.drawable.yh_icon_shop_cs;
            }
            ivShopType.setBackgroundResource(ivShopResId);
            viewHolder.setText(R.id.tv_shop_title, shopBean.getTitle());
            viewHolder.setText(R.id.tv_shop_author, shopBean.getKeywords());

            String stock = shopBean.getStock();
            viewHolder.setText(R.id.tv_shop_stock, "剩余" + stock);

            // Views are recycled, so the sold-out overlay is hidden first and shown again only for
            // this item's stock.
            View flShopNull = viewHolder.getView(R.id.fl_shop_null);
            flShopNull.setVisibility(View.GONE);
            // An empty or "0" stock shows the overlay and stretches it to the image height plus 50
            // dp: with ivHeight 504 and 50 dp at 3 px per dp, that is 504 + 150 = 654 px.
            if (StringUtils.isEmpty(stock) || stock.equals("0")) {
                flShopNull.setVisibility(View.VISIBLE);
                //重新设置高度
                ViewGroup.LayoutParams sLayoutParams = flShopNull.getLayoutParams();
                sLayoutParams.height = ivHeight + DisplayUtils.dp2px(50.0F);
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.yh_item_shop_list;
        }
    }
}
