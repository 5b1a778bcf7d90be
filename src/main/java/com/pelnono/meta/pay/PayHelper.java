/*
 * Runs an Alipay purchase of a box in three steps: drawBox asks the server to create an order for
 * a box id, fetchPayInfo asks for that order's payment parameters, and startPay hands their "body"
 * entry to the Alipay PayTask on a new thread. The result comes back to the main thread through a
 * Handler whose PayResultHandler callback holds this helper and the order id, and that chain ends
 * in onPaySuccess. Both network calls run on the io scheduler and deliver on the main thread, and
 * each failing step shows a toast.
 */
package com.pelnono.meta.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.umeng.umzid.pro.AppApi;
import rx.schedulers.Schedulers;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.utils.DialogUtils;
import com.pelnono.meta.bean.BoxesCreateBean;

import java.util.Map;

public class PayHelper {

    private Activity activity;

    /**
     * Rewritten by createHandler on each payment; startPay copies it into a local before the
     * thread starts.
     */
    private Handler handler;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Package-private bridge so PayResultHandler can show toasts on the helper's activity.
     */
    static Activity getActivity(PayHelper helper) {
        return helper.activity;
    }

    /**
     * createHandler must run before the thread starts, because the runnable reads the handler
     * field when payment starts. Each payment thread keeps the handler made for its own order, so
     * a result is reported with that order's id.
     */
    private void startPay(final OrderInfo orderInfo, final String orderId) {
        createHandler(orderId);
        final Handler resultHandler = handler;
        // The flattened OrderInfo map supplies the payment string; a missing "body" key yields
        // null, which goes to payV2 as it is.
        final String info = orderInfo.getInfo().get("body");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(info, true);
                // what = 17 must match the value PayResultHandler checks, and obj carries the
                // result map it casts back; sendMessage queues it on the main looper from this
                // worker thread.
                Message msg = new Message();
                msg.what = 17;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void createHandler(String orderId) {
        // Bound to the main looper so the callback runs on the UI thread, where it shows toasts
        // and subscribes to the report call.
        handler = new Handler(Looper.getMainLooper(), new PayResultHandler(this , orderId));
    }

    /**
     * First step: a successful create response passes its order id to fetchPayInfo; an
     * unsuccessful one toasts the server's message, and a null body or a network failure toasts a
     * fixed failure text.
     */
    public void drawBox(String boxesId) {
        AppApi.service()
                .createBoxOrder(boxesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BoxesCreateBean>() {
                    @Override
                    protected void onResult(BoxesCreateBean boxesCreateBean) {
                        if (boxesCreateBean != null) {
                            if (boxesCreateBean.isSuccess()) {
                                fetchPayInfo(boxesCreateBean.getOrder_id());
                            } else {
                                DialogUtils.showToast(activity, boxesCreateBean.getMessage(), false);
                            }
                        } else {
                            DialogUtils.showToast(activity, "盲盒抽取失败", false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        DialogUtils.showToast(activity, "盲盒抽取失败", false);
                    }
                });
    }

    /**
     * Called from PayReportCallback.onFinish() after the payment report. Empty here, so subclasses
     * override it.
     */
    protected void onPaySuccess(String orderId) {
        
    }
    
    /**
     * Only an OrderInfo whose getCode() is 200 moves on to startPay; anything else, including a
     * null result or a failure, shows the same toast. The payment channel sent is always "Alipay".
     */
    public void fetchPayInfo(final String orderId) {
        AppApi.service().payOrder(orderId, "Alipay")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderInfo>() {
                    @Override
                    protected void onResult(OrderInfo orderInfo) {
                        if (orderInfo != null && orderInfo.getCode() == 200) {
                            startPay(orderInfo , orderId);
                        } else {
                            DialogUtils.showToast(activity , "获取支付参数失败" , false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        DialogUtils.showToast(activity, "获取支付参数失败" , false);
                    }
                });
    }
}
