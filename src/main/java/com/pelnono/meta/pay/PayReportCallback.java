package com.pelnono.meta.pay;

import com.umeng.umzid.pro.iq;
import com.solmetec.library.base.bean.BaseResult;

/**
 * The report's result body is ignored. onPaySuccess is called from c() with the handler's order
 * id.
 */
class PayReportCallback extends iq<BaseResult> {

    final PayResultHandler handler;

    PayReportCallback(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void a(BaseResult baseResult) {

    }

    @Override
    public void c() {
        super.c();
        handler.helper.onPaySuccess(handler.orderId);
    }
}
