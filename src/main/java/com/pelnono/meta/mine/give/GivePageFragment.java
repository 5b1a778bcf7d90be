/*
 * One tab of the gift-order list, backed by the base swipe-recycler fragment's paging and
 * GiveOrderAdapter. Each order row shows its state from the order's process and type. Pending rows
 * get a cancel button (seller side) or a confirm-receipt button (receiving side), which call the
 * server off the main thread and handle the result on it. After a success, sendRefreshEvent puts
 * this tab into its refreshing state and posts an EventBus code. GiveManagerActivity uses that
 * code to call finishRefresh on the related tab, which puts that tab into the same state.
 */
package com.pelnono.meta.mine.give;

import android.content.Context;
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
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.bean.BaseConvertResult;
import com.solmetec.library.base.bean.EventBusMsgBean;
import com.solmetec.library.base.fragment.BaseSwipeRecyclerFragment;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.TimeFormatUtils;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.ConvertBean;
import com.pelnono.meta.bean.MyOrderInfoBean;
import com.pelnono.meta.bean.MyOrderInfoResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One tab of gift orders. transferType ("", "seller" or "purchaser") is passed to the order
 * request.
 */
public class GivePageFragment extends BaseSwipeRecyclerFragment<MyOrderInfoResult> {

    private GiveOrderAdapter orderAdapter;
    /**
     * Read from the arguments in onCreate and defaulted to "". It is sent with every page request
     * and decides which event code sendRefreshEvent posts.
     */
    public String transferType = "";
    private List<MyOrderInfoBean> orders = new ArrayList<>();

    /**
     * The transfer type travels in the arguments under the key "tab_index", which onCreate reads
     * back.
     */
    public static GivePageFragment newInstance(String transferType) {
        GivePageFragment givePageFragment = new GivePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab_index", transferType);
        givePageFragment.setArguments(bundle);
        return givePageFragment;
    }

    @Override
    protected Observable<MyOrderInfoResult> createObservable(boolean isRefresh) {
        // The endpoint returns a bare list that is wrapped into MyOrderInfoResult for the base
        // class, with the base paging fields page and pageSize and this tab's transferType.
        return AppApi.service().transferList(page, pageSize, transferType).map(new Func1<List<MyOrderInfoBean>, MyOrderInfoResult>() {
            @Override
            public MyOrderInfoResult call(List<MyOrderInfoBean> myOrderInfoBeans) {
                MyOrderInfoResult orderInfoResult = new MyOrderInfoResult();
                orderInfoResult.setMyOrderInfoBeans(myOrderInfoBeans);
                return orderInfoResult;
            }
        });
    }


    @Override
    protected void bindData(MyOrderInfoResult data, boolean isRefresh) {
        // A null or empty page leaves the list as it is, even on refresh. A non-empty refresh
        // clears the old rows before adding the new ones, and loading more just appends.
        if (data != null && ListUtils.isNotEmpty(data.getMyOrderInfoBeans())) {
            if (isRefresh) {
                orderAdapter.clearItems();
            }
            orderAdapter.addItems(data.getMyOrderInfoBeans());
        }

    }

    @Override
    protected View createEmptyView(ViewGroup parent) {
        View emptyView = super.createEmptyView(parent);
        View iv_top =  emptyView.findViewById(R.id.empty_img);
        // The image is made invisible rather than gone, so it still takes its space in the empty
        // view.
        iv_top.setVisibility(View.INVISIBLE);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("空的呢，选购后可赠与哦~");
        return emptyView;
    }

    @Override
    protected void showError(Throwable e) {

    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is built over the orders field, so that list is the one the adapter reads.
        orderAdapter = new GiveOrderAdapter(orders, getContext());
        orderAdapter.setHasStableIds(true);
        return orderAdapter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mkz_fragment_recycerview;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transferType = getArguments().getString("tab_index", "");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshView.setPullToRefreshEnabled(false);
    }

    /**
     * isMyTransfer is true after a cancel and false after a confirm. In the all tab (empty
     * transferType) the event goes to the matching tab: 104 for my gifts and 105 for received.
     * From either filtered tab the event is 103, which goes to the all tab.
     */
    private void sendRefreshEvent(boolean isMyTransfer) {
        if (refreshView != null) {
            refreshView.setRefreshing();
        }
        if (StringUtils.isEmpty(transferType)) {
            if (isMyTransfer) {
                EventBus.getDefault().post(new EventBusMsgBean(104));
            } else {
                EventBus.getDefault().post(new EventBusMsgBean(105));
            }
        } else {
            EventBus.getDefault().post(new EventBusMsgBean(103));
        }

    }


    public class GiveOrderAdapter extends ClickableRecyclerAdapter<MyOrderInfoBean> {

        /**
         * On success the server's message is shown as a toast and a refresh is sent, marked as the
         * user's own gift.
         */
        private void cancelTransfer(String orderId) {
            AppApi.service().cancelTransfer(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseConvertResult>() {
                        @Override
                        protected void onResult(BaseConvertResult basePageResult) {
                            DialogUtils.showToast(GiveOrderAdapter.this.context, basePageResult.getMessage(), false);
                            sendRefreshEvent(true);

                        }
                    });
        }


        /**
         * Same flow as cancelTransfer, but the refresh is marked as a received gift.
         */
        private void confirmReceipt(String orderId) {
            AppApi.service()
                    .receiveTransfer(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseConvertResult>() {
                        @Override
                        protected void onResult(BaseConvertResult basePageResult) {
                            DialogUtils.showToast(GiveOrderAdapter.this.context, basePageResult.getMessage(), false);
                            sendRefreshEvent(false);

                        }
                    });
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // With no payloads a full bind runs. With a payload, only the countdown text is
            // rewritten for the row at that position.
            if (payloads.isEmpty()) {
                AppLog.logDebug("position="+position+"    payloads=null");
                onBindViewHolder(holder, position);
            } else {
                if (ListUtils.isNotEmpty(list)) {
                    // expire_time is compared in seconds. For example, an expire time 600 seconds
                    // after the current time in seconds gives 600, which formatDuration turns into
                    // display text.
                    long strTime = list.get(position).getExpire_time() - Calendar.getInstance().getTimeInMillis() / 1000L;
                    holder.setText(R.id.tv_order_pay, TimeFormatUtils.formatDuration(strTime));
                }
            }
        }

        @Override
        protected void bindItem(final ViewHolder holder, MyOrderInfoBean myOrderInfoBean, final int position) {
            ImageView imgView = (ImageView) holder.getView(R.id.yh_iv_shop_img);
            ConvertBean.GoodsBean goodsBean = myOrderInfoBean.getGoods();
            if (StringUtils.isNotEmpty(goodsBean.getCover())) {
                GlideUtils.loadImage(imgView, goodsBean.getCover(), R.drawable.yh_bg_default_1_1);
            }
            holder.setText(R.id.tv_order_num, "订单编号：" + myOrderInfoBean.getOut_trade_no());
            holder.setText(R.id.tv_order_time, "下单时间：" + TimeFormatUtils.formatDateTimeFromString(myOrderInfoBean.getCreate_time()));
            holder.setText(R.id.tv_shop_title, goodsBean.getTitle());
            holder.setText(R.id.tv_shop_author, goodsBean.getKeywords());

            TextView finishView = (TextView) holder.getView(R.id.tv_shop_finish_state);
            TextView handleTv = (TextView) holder.getView(R.id.tv_shop_handle);
            String endState = myOrderInfoBean.getProcess();
            String typeState = myOrderInfoBean.getType();
            String endCont = "";
            // The text color, finish label and action button visibility are reset on every bind,
            // because holders are reused and each branch below changes only some of them.
            finishView.setTextColor(context.getResources().getColor(R.color.mkz_color_7c7c7c));
            finishView.setVisibility(View.VISIBLE);
            handleTv.setVisibility(View.GONE);
            // Process "0" is a pending gift. It hides the finish label and shows an action button:
            // outlined with orange text to cancel on the seller side, or filled with white text to
            // confirm receipt on the receiving side.
            if (endState.equals("0")) {
                finishView.setVisibility(View.GONE);
                handleTv.setVisibility(View.VISIBLE);
                int color;
                if (typeState.equals("seller")) {
                    endCont = "";
                    handleTv.setText("撤销转赠");
                    handleTv.setBackgroundResource(R.drawable.mkz_shape_ed6e37_border_radio_19dp);
                    color = getColor(R.color.color_ed6e37);

                } else {
                    endCont = "";
                    handleTv.setText("确认签收");
                    handleTv.setBackgroundResource(R.drawable.mkz_shape_ed6e37_radio_19dp);
                    color = getColor(R.color.mkz_white);
                }
                handleTv.setTextColor(color);
                // The click sends the seller's order to cancelTransfer and any other type's order
                // to confirmReceipt.
                handleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order is looked up again through the holder at click time, not taken
                        // from the values captured at bind time. The base fragment's header comes
                        // first in the list, so the holder's position is one past the order's.
                        MyOrderInfoBean bean = getItem(holder.getAdapterPosition() - 1);
                        if (bean.getType().equals("seller")) {
                            cancelTransfer(bean.getOrder_id());
                        } else {
                            confirmReceipt(bean.getOrder_id());
                        }

                    }
                });

            } else if (endState.equals("1")) {
                // Process "1" shows the timed-out label in grey.
                finishView.setTextColor(getColor(R.color.mkz_color_7c7c7c));
                endCont = "已超时";
            } else if (endState.matches("[45]")) {
                // Processes "4" and "5" are finished gifts, shown as given in orange for the
                // seller or as received in green for the other side.
                if (typeState.equals("seller")) {
                    finishView.setTextColor(getColor(R.color.color_ed6e37));
                    endCont = "已转赠";
                } else {
                    finishView.setTextColor(getColor(R.color.mkz_color_169D2A));
                    endCont = "已收到";
                }
            } else {
                // Any other process value is shown as cancelled in grey.
                finishView.setTextColor(getColor(R.color.mkz_color_7c7c7c));
                endCont = "已取消";
            }
            finishView.setText(endCont);
        }


        public GiveOrderAdapter(List<MyOrderInfoBean> list, Context context) {
            super(list, context);

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.yh_item_my_give_order;
        }
    }

    /**
     * Called by GiveManagerActivity when another tab posts this tab's code. It puts the refresh
     * view into its refreshing state, the same as sendRefreshEvent does for the acting tab, and
     * skips this when the view is not created yet.
     */
    public void finishRefresh() {
        if (refreshView != null) {
            refreshView.setRefreshing();
        }
    }
}
