/*
 * Shows a paged, pull-to-refresh list of boxes in which each card's button counts down to its sale
 * start and the page background follows the card at screen centre. createObservable fetches a page
 * and wraps it in a BoxHomeResult, and bindData feeds that into boxAdapter. The scroll listener
 * and updateBackgroundColor share lastCenterPosition: scrolling recolours the page, and the idle
 * state records the centre. One shared one-second ticker re-notifies every item with a payload, so
 * the adapter redraws only the button text. onResume starts the ticker and onStop ends it.
 */
package com.pelnono.meta.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.fragment.BaseSwipeRecyclerFragment;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.TimeFormatUtils;
import com.solmetec.library.utils.UrlRouter;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.BoxHomeBean;
import com.pelnono.meta.bean.BoxHomeResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPageFragment extends BaseSwipeRecyclerFragment<BoxHomeResult> {

    /**
     * Lets onResume skip the refresh on the first resume and refresh on every later one.
     */
    private boolean firstResume = true;
    private List<BoxHomeBean> boxHomeBeans = new ArrayList<>();
    private HomeBoxAdapter boxAdapter;
    /**
     * Centre index recorded when scrolling last went idle; -1 means nothing is recorded yet.
     */
    private int lastCenterPosition = -1;
    /**
     * Only one ticker is held at a time. startCountdown replaces it only when it is null or its
     * isUnsubscribed() check is true.
     */
    private Subscription countdownSubscription;

    /**
     * 获取中心点position
     */
    private int findCenterPosition(LinearLayoutManager linearLayoutManager) {
        // When first equals last, the search is skipped and the one visible position is used as
        // the centre.
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        if (first != last) {
            // Half the screen height is compared with each child's y inside the list. With a
            // height of 1920 the centre is 960, so a child at y 800 with height 400 spans 800 to
            // 1200 and is taken.
            int centerY = DeviceConfig.screenHeight / 2;
            while (true) {//遍历所有子view找到中心点所在view
                if (first > last) {
                    first = 0;
                    break;
                }
                View item = linearLayoutManager.findViewByPosition(first);
                if (item.getY() <= centerY && item.getY() + item.getHeight() > centerY) {
                    break;
                }
                first++;
            }
        }
        // The list header takes position 0, so the box's index in boxAdapter is one below the
        // position where the search stopped. A stop at 3 gives 2, and a miss gives -1, which
        // updateBackgroundColor rejects with its range check.
        return first - 1;
    }

    private void updateBackgroundColor(RecyclerView recyclerView) {
        // The page is recoloured whenever the centre differs from the position recorded at the
        // last idle, so a long drag can change the colour several times before it stops.
        int centerPosition = findCenterPosition((LinearLayoutManager) recyclerView.getLayoutManager());
        if (lastCenterPosition != centerPosition) {
            if (lastCenterPosition == -1) {
                // Seeds the recorded centre on the first call, which comes from bindData, so later
                // scrolls compare against the card shown first.
                lastCenterPosition = centerPosition;
            }
            if (centerPosition >= 0 && centerPosition < boxAdapter.getItemCount()) {
                BoxHomeBean boxHomeBean = (BoxHomeBean) boxAdapter.getItems().get(centerPosition);
                BoxHomeBean.OptionsBean optionsBean = boxHomeBean.getOptions();
                if (optionsBean != null) {
                    if (StringUtils.isNotEmpty(optionsBean.getColor())) {
                        container.setBackgroundColor(Color.parseColor(optionsBean.getColor()));
                    }
                }
            }
        }
    }

    @Override
    public View createFooterView(RecyclerView recyclerView) {
        // Also sets the base class's footerView field, which showFooterState acts on.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.mkz_layout_list_foot_loading, recyclerView, false);
        //设置点击监听
        footerView.findViewById(R.id.loading_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying switches the footer to state 1 and then loads the next page without
                // resetting the list.
                showFooterState(1);
                fetchData(false);
            }
        });
        TextView dialogTextView = (TextView) footerView.findViewById(R.id.loading);
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the left
        // drawable; loadingAnimation is set only when that drawable is an AnimationDrawable.
        Drawable[] drawables = dialogTextView.getCompoundDrawables();
        if (drawables.length > 0) {
            Drawable drawable = drawables[0];
            if (drawable instanceof AnimationDrawable) {
                loadingAnimation = (AnimationDrawable) drawable;
            }
        }
        return footerView;
    }

    @Override
    protected Observable<BoxHomeResult> createObservable(boolean reset) {
        // page and pageSize come from the base class; the map step only wraps the returned list so
        // bindData receives a BoxHomeResult.
        return AppApi.service().boxList(page, pageSize).map(new Func1<List<BoxHomeBean>, BoxHomeResult>() {
            @Override
            public BoxHomeResult call(List<BoxHomeBean> boxHomeBeans) {
                BoxHomeResult homeBean = new BoxHomeResult();
                homeBean.setBoxHomeBeans(boxHomeBeans);
                return homeBean;
            }
        });
    }

    @Override
    protected void bindData(BoxHomeResult data, boolean isNewer) {
        // An empty or null page leaves the current items in place, even on a refresh.
        if (data != null && ListUtils.isNotEmpty(data.getBoxHomeBeans())) {
            if (isNewer) {
                boxAdapter.clearItems();
            }
            boxAdapter.addItems(data.getBoxHomeBeans());
        }
        if (isNewer) {
            // Runs only on a refresh, so the background is set for the new first page without any
            // scroll.
            updateBackgroundColor(recyclerView);
        }
    }

    @Override
    protected void showError(Throwable e) {

    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is built around the boxHomeBeans list held by this fragment.
        boxAdapter = new HomeBoxAdapter(boxHomeBeans, getContext());
        boxAdapter.setHasStableIds(true);
        boxAdapter.setOnItemClickListener(new ClickableRecyclerAdapter.OnItemClickListener<BoxHomeBean>() {
            @Override
            public void onItemClick(BoxHomeBean boxHomeBean, int position) {
                // A click routes by the box's boxes_id to the list of goods in that box.
                UrlRouter.openUrl(String.format("xmtj://yh/shop/list?boxesId=%s", boxHomeBean.getBoxes_id()));
            }
        });
        return boxAdapter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mkz_fragment_recycerview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does not trigger refreshView.setRefreshing(); every later resume does.
        if (refreshView != null && !firstResume) {
            refreshView.setRefreshing();
        }
        firstResume = false;
        // boxAdapter stays null until createAdapter has run, and the ticker needs it.
        if (boxAdapter != null) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (boxAdapter != null) {
            stopCountdown();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires recyclerView to have been set up by super.onViewCreated, and its layout manager
        // to be a LinearLayoutManager because of the casts.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动结束时记录中间位置
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int centerPosition = findCenterPosition(linearLayoutManager);
                    lastCenterPosition = centerPosition;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateBackgroundColor(recyclerView);
            }
        });
    }


    public class HomeBoxAdapter extends ClickableRecyclerAdapter<BoxHomeBean> {

        private int statusBarHeight;
        private int itemHeight;
        private int itemWidth;

        public HomeBoxAdapter(List<BoxHomeBean> items, Context context) {
            super(items, context);
            statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            // Cards span the screen width less 24dp. Multiplying before dividing keeps precision:
            // a width of 1008 gives 1008 * 360 / 350 = 1036.
            this.itemWidth = DeviceConfig.screenWidth - DisplayUtils.dp2px(24);
            this.itemHeight = itemWidth * 360 / 350;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.yh_item_home_box;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // A full bind runs when no payload is given. The ticker always sends a payload, so
            // each second only the button is redrawn, not the image or text.
            if (payloads.isEmpty()) {
                AppLog.logDebug("position="+position+"    payloads=null");
                onBindViewHolder(holder, position);
            } else if (ListUtils.isNotEmpty(list)) {
                //更新动态时间
                BoxHomeBean mainPageBean = list.get(position);
                TextView buttonView = (TextView) holder.getView(R.id.tv_login);
                updateButtonState(mainPageBean, buttonView);
            }
        }

        @Override
        protected void bindItem(ViewHolder holder, BoxHomeBean value, int position) {
            View rootView = holder.getView(R.id.root_box_bg);
            int padding = DisplayUtils.dp2px(13);
            int paddingLeft = rootView.getPaddingLeft();
            int paddingRight = rootView.getPaddingRight();
            int paddingBottom = rootView.getPaddingBottom();
            // Only the first card gets 33dp plus the status bar height as top padding so it clears
            // the status bar; every other card gets 13dp.
            if (position == 0) {
                padding = DisplayUtils.dp2px(33) + statusBarHeight;
            }
            rootView.setPadding(paddingLeft, padding, paddingRight, paddingBottom);
            ImageView bgImageView = (ImageView) holder.getView(R.id.iv_box_bg);
            TextView payButtonView = (TextView) holder.getView(R.id.tv_login);//pay
            ViewGroup.LayoutParams layoutParams = bgImageView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            // A card with no cover skips the image load and keeps whatever the recycled view last
            // showed.
            if (StringUtils.isNotEmpty(value.getCover())) {
                String coverUrl = ImageLoader.buildImageUrl(value.getCover(), "!cover-800");
                GlideUtils.loadImage(bgImageView, coverUrl, R.drawable.yh_bg_home_img);
            }
            holder.setText(R.id.tv_box_title, value.getTitle());
            if (StringUtils.isNotEmpty(value.getPrice())) {
                holder.setText(R.id.tv_box_price, String.valueOf("¥" + value.getPrice()));
            }
            BoxHomeBean.BrandBean brandBean = value.getBrand();
            if (brandBean != null) {
                holder.setText(R.id.tv_brand_title, brandBean.getTitle());
                ImageView brandAvatar = (ImageView) holder.getView(R.id.iv_brand_title);
                if (StringUtils.isNotEmpty(brandBean.getAvatar())) {
                    String headUrl = ImageLoader.buildImageUrl(brandBean.getAvatar(), "!avatar-400");
                    ImageLoader.displayAvatar(context, headUrl, brandAvatar);
                }
            }
            updateButtonState(value, payButtonView);
        }

        private void updateButtonState(BoxHomeBean mainPageBean, TextView buttonView) {
            // Process "1" is upcoming, "2" on sale, and "3" to "5" sold out; any other value
            // leaves the button blank on the normal background.
            String boxProcess = mainPageBean.getProcess();
            String buttonText = "";
            // The normal background is set first because recycled views may still carry the gray
            // sold-out one.
            buttonView.setBackgroundResource(R.drawable.yh_anniu_btn);
            if (boxProcess.equals("1")) {
                long nowSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
                // begin_time is in seconds, matching nowSeconds. Starting at 1600 with now at 1000
                // gives 600, which falls in the countdown branch.
                long remainSeconds = mainPageBean.getBegin_time() - nowSeconds;
                // More than a day away shows a fixed date and needs no ticker.
                if (remainSeconds > 24 * 3600) {
                    String month = TimeFormatUtils.formatMonthDayTime(mainPageBean.getBegin_time());
                    buttonText = month + " 开售";
                } else if (remainSeconds < 0) {
                    // A start time that has passed stops the shared ticker for all cards; the next
                    // card within a day restarts it when it binds.
                    stopCountdown();
                } else {
                    buttonText = "倒计时 " + TimeFormatUtils.formatHms(remainSeconds);
                    // Binding any card within a day starts the shared ticker if none is running,
                    // so the countdown goes on without a scroll.
                    startCountdown();
                    if (0 == remainSeconds) {
                        // When the countdown reaches exactly zero, the list is reloaded from the
                        // first page so the new process state is shown.
                        requestData(true);
                    }
                }
            } else if (boxProcess.equals("2")) {
                buttonText = "立即抢购";
            } else if ((boxProcess.matches("[345]"))) {
                buttonText = "已售空";
                buttonView.setBackgroundResource(R.drawable.yh_anniu_btn_gray);
            }
            buttonView.setText(buttonText);
        }

    }

    void startCountdown() {
        if (countdownSubscription == null || countdownSubscription.isUnsubscribed()) {
            // Ticks are built on the computation scheduler, tied to the fragment lifecycle through
            // lifecycleTransformer, and delivered on the main thread because they touch the
            // adapter.
            countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .compose(lifecycleTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Long>() {
                        @Override
                        protected void onResult(Long aLong) {
                            // The non-empty payload sends every item to the partial bind branch of
                            // onBindViewHolder.
                            boxAdapter.notifyItemRangeChanged(0, boxAdapter.getItemCount(), "abcd");
                        }
                    });
        }
    }

    /**
     * Always leaves countdownSubscription null, so the next startCountdown builds a new ticker.
     */
    void stopCountdown() {
        if (countdownSubscription != null) {
            if (!countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            countdownSubscription = null;
        }
    }

}
