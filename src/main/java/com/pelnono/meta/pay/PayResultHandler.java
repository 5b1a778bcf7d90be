/*
 * Handles the Alipay result on the main thread for the one order id it was built with. Status
 * "9000" shows a success toast and reports the payment to the server, and PayReportCallback then
 * calls the helper's onPaySuccess; any other status shows the result's memo text. Messages with
 * any other what value are ignored.
 */
package com.pelnono.meta.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.umzid.pro.AppApi;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.utils.DialogUtils;

import java.util.Map;

class PayResultHandler implements Handler.Callback {

    final String orderId;
    final PayHelper helper;

    PayResultHandler(PayHelper helper, String orderId) {
        this.helper = helper;
        this.orderId = orderId;
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == 17) {

            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            String resultStatus = resultMap.get("resultStatus");
            String memo = resultMap.get("memo");
            if (TextUtils.equals(resultStatus, "9000")) {
                DialogUtils.showToast(PayHelper.getActivity(helper), "支付成功", false);
                //告知后台我们已经支付成功
                AppApi.service()
                        .reportPayment(orderId, "Alipay")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PayReportCallback(this));
            } else {
                DialogUtils.showToast(PayHelper.getActivity(helper), memo, false);
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
