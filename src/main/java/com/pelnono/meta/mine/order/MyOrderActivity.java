/*
 * Shows the signed-in user's orders as a paged list and keeps a live payment countdown on unpaid
 * ones. createObservable requests one page of orders and wraps it in a MyOrderInfoResult, and
 * onDataReceived puts that result into the inner OrderAdapter. The adapter shares the activity's
 * countdownSubscription field, a one-second timer whose ticks redraw only each row's
 * remaining-time text through the payload form of onBindViewHolder. The timer starts whenever
 * items are added and on onResume, and stops on onStop. The cancel and pay actions on an unpaid
 * order end by calling pullToRefreshScrollView.setRefreshing().
 */
package com.pelnono.meta.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import rx.functions.Action1;
import com.umeng.umzid.pro.ClickableRecyclerAdapter;
import rx.schedulers.Schedulers;
import rx.Observable;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseSwipeRefreshActivity;
import com.solmetec.library.base.bean.BaseConvertResult;
import com.solmetec.library.utils.TimeFormatUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.views.rvheadview.HeaderRecyclerAdapter;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.ConvertBean;
import com.pelnono.meta.bean.MyOrderInfoBean;
import com.pelnono.meta.bean.MyOrderInfoResult;
import com.pelnono.meta.pay.PayHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyOrderActivity extends BaseSwipeRefreshActivity<MyOrderInfoResult> {


    private OrderAdapter orderAdapter;

    /**
     * Holds the one running countdown timer. Null or unsubscribed means no timer exists, and
     * startCountdown checks this so repeated calls never stack a second timer.
     */
    private Subscription countdownSubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.yh_layout_my_order_activity;
    }

    @Override
    protected void initData() {
        RecyclerView rvOrder = (RecyclerView) findViewById(R.id.rv_order);
        // The pull gesture is off, but the list can still be reloaded in code through
        // setRefreshing() after a cancel or a payment.
        pullToRefreshScrollView.setPullToRefreshEnabled(false);
        rvOrder.setNestedScrollingEnabled(false);
        // The adapter starts empty, and rows arrive only through onDataReceived.
        orderAdapter = new OrderAdapter(new ArrayList<MyOrderInfoBean>(),this);
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(orderAdapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // Only the HeaderRecyclerAdapter wrapper can add a footer, so the wrapper, not
        // orderAdapter, becomes the RecyclerView's adapter.
        headerRecyclerAdapter.addFooterView(createFooterView(rvOrder));
        rvOrder.setAdapter(headerRecyclerAdapter);
    }

    @Override
    protected void onDataReceived(MyOrderInfoResult result, boolean isRefresh) {

        // A null or empty page changes nothing, so an empty refresh result does not clear the rows
        // already shown.
        if (result != null && ListUtils.isNotEmpty(result.getMyOrderInfoBeans())) {
            if (isRefresh) {
                orderAdapter.clearItems();
            }
            // The addItems override also calls startCountdown, so new unpaid rows begin ticking at
            // once.
            orderAdapter.addItems(result.getMyOrderInfoBeans());
        }
    }

    @Override
    protected void onError(Throwable e) {

    }

    @Override
    protected Observable<MyOrderInfoResult> createObservable(final boolean isRefresh) {
        // pageIndex and pageSize are inherited fields, and map only wraps the raw list in the
        // result type the base class is parameterised with.
        return AppApi.service().orderList(pageIndex, pageSize).map(new Func1<List<MyOrderInfoBean>, MyOrderInfoResult>() {
            @Override
            public MyOrderInfoResult call(List<MyOrderInfoBean> myOrderInfoBeans) {
                MyOrderInfoResult myOrderInfoResult = new MyOrderInfoResult();
                myOrderInfoResult.setMyOrderInfoBeans(myOrderInfoBeans);
                return myOrderInfoResult;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transparentToolbar = true;
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("订单");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        // The top padding equals the status bar height, which keeps the content below the status
        // bar once the toolbar is transparent.
        setRootPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers an onResume that comes before initData has created the adapter.
        if (orderAdapter != null) {
            orderAdapter.startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (orderAdapter != null) {
            // The timer stops while the screen is not visible, and onResume starts a new one.
            orderAdapter.stopCountdown();
        }
    }


    public class OrderAdapter extends ClickableRecyclerAdapter<MyOrderInfoBean> {

        public OrderAdapter(List<MyOrderInfoBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.yh_item_my_order;
        }

        @Override
        protected void bindItem(final ViewHolder holder, MyOrderInfoBean item, final int position) {
            ImageView shopImg = (ImageView) holder.getView(R.id.yh_iv_shop_img);
            ConvertBean.GoodsBean goods = item.getGoods();
            // The cover is loaded only when a cover path exists, with "!cover-400" passed to
            // buildImageUrl and a placeholder drawable.
            if (StringUtils.isNotEmpty(goods.getCover())) {
                final String coverUrl = ImageLoader.buildImageUrl(goods.getCover(), "!cover-400");
                GlideUtils.loadImage(shopImg, coverUrl, R.drawable.yh_bg_default_1_1);
            }
            holder.setText(R.id.tv_order_num, "订单编号：" + item.getOut_trade_no());
            holder.setText(R.id.tv_order_time, "下单时间：" + TimeFormatUtils.formatDateTimeFromString(item.getCreate_time()));
            holder.setText(R.id.tv_shop_title, goods.getTitle());
            holder.setText(R.id.tv_shop_price, "¥" + item.getPrice());
            holder.setText(R.id.tv_shop_author, goods.getKeywords());
            TextView finishState = (TextView) holder.getView(R.id.tv_shop_finish_state);
            TextView tvPay = (TextView) holder.getView(R.id.tv_order_pay);
            String state = item.getProcess();
            String processState = "";
            holder.getView(R.id.ll_order_handle).setVisibility(View.GONE);
            finishState.setTextColor(context.getResources().getColor(R.color.mkz_color_7c7c7c));
            finishState.setVisibility(View.VISIBLE);
            // The process codes are "0" for unpaid, "1" for timed out, "2" for cancelled, and any
            // other value for completed. Only "0" shows the cancel and pay controls in place of
            // the state label.
            if (state.equals("0")) {
                // expire_time is compared with the current time in seconds. For example, an expiry
                // of 1000 s with a current time of 940 s passes 60 to formatDuration.
                tvPay.setText(TimeFormatUtils.formatDuration(item.getExpire_time() - Calendar.getInstance().getTimeInMillis() / 1000) + " 去支付");
                finishState.setVisibility(View.GONE);
                holder.getView(R.id.ll_order_handle).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_order_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up when the click happens, through holder.getAdapterPosition(), rather
                        // than from the position captured at bind time.
                        cancelOrder(getItems().get(holder.getAdapterPosition()).getOrder_id());
                    }
                });
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order is looked up at click time, the same way as for cancel.
                        payOrder(getItems().get(holder.getAdapterPosition()).getOrder_id());
                    }
                });
            } else if (state.equals("1")) {
                processState = "已超时";
            } else if (state.equals("2")) {
                processState = "已取消";
            } else {
                processState = "已完成";
                // Completed orders are the only state drawn in a different colour.
                finishState.setTextColor(context.getResources().getColor(R.color.color_ed6e37));
            }
            finishState.setText(processState);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full bind. Any payload only rewrites the countdown
            // and its " 去支付" on tv_order_pay.
            if (payloads.isEmpty()) {
                // 传进来的playloads为空，说明更新全部
                AppLog.logDebug("position=" + position + "    payloads=null");
                onBindViewHolder(holder, position);
            } else {
                // Guards against a tick arriving when the list is empty. The remaining time is
                // worked out from the current clock on every tick, so no per-row counter is kept.
                if (ListUtils.isNotEmpty(list)) {
                    holder.setText(R.id.tv_order_pay, TimeFormatUtils.formatDuration(list.get(position).getExpire_time() - Calendar.getInstance().getTimeInMillis() / 1000) + " 去支付");
                }

            }
        }

        @Override
        public void addItems(List<MyOrderInfoBean> list) {
            super.addItems(list);
            // Runs after every add. The check inside startCountdown keeps this to a single timer.
            startCountdown();
        }

        /**
         * 开始倒计时
         */
        public void startCountdown() {
            // A new one-second timer is built only when there is none or isUnsubscribed() returns true.
            // Otherwise the existing subscription is kept.
            if (countdownSubscription == null || countdownSubscription.isUnsubscribed()) {
                // interval runs on the computation scheduler, but each tick is delivered on the
                // main thread because adapter notifications must run on the UI thread.
                countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long tick) {
                                // Each tick passes the marker "abcd" over every row, from 0 to
                                // getItemCount(). Because it is non-empty, the payload branch of the bind
                                // handles it.
                                OrderAdapter.this.notifyItemRangeChanged(0, OrderAdapter.this.getItemCount(), "abcd");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
            }
        }

        /**
         * 停止倒计时
         */
        public void stopCountdown() {
            if (countdownSubscription != null) {
                if (!countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                }
                // Clearing the field lets the next startCountdown build a fresh timer.
                countdownSubscription = null;
            }
        }

        private void cancelOrder(String id) {
            // The request runs on io and its result comes back on the main thread. The server's
            // message is shown as a toast and then the list is reloaded to show the new state.
            AppApi.service().cancelOrder(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseConvertResult>() {
                        @Override
                        protected void onResult(BaseConvertResult result) {
                            DialogUtils.showToast(context, result.getMessage(), false);
                            if (pullToRefreshScrollView != null) {
                                pullToRefreshScrollView.setRefreshing();
                            }
                        }
                    });
        }

        private void payOrder(String id) {
            // An anonymous PayHelper subclass. The base onPaySuccess runs first, and then the list
            // reloads. fetchPayInfo(id) starts the flow for this order.
            new PayHelper(MyOrderActivity.this) {
                @Override
                protected void onPaySuccess(String resultMsg) {
                    super.onPaySuccess(resultMsg);
                    if (pullToRefreshScrollView != null) {
                        pullToRefreshScrollView.setRefreshing();
                    }
                }
            }.fetchPayInfo(id);
        }
    }

}
