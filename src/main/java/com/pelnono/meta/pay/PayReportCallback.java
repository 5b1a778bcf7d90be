package com.pelnono.meta.pay;

import com.umeng.umzid.pro.BaseSubscriber;
import com.solmetec.library.base.bean.BaseResult;

/**
 * The report's result body is ignored. onPaySuccess is called from onFinish() with the handler's
 * order id.
 */
class PayReportCallback extends BaseSubscriber<BaseResult> {

    final PayResultHandler handler;

    PayReportCallback(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void onResult(BaseResult baseResult) {

    }

    @Override
    public void onFinish() {
        super.onFinish();
        handler.helper.onPaySuccess(handler.orderId);
    }
}
