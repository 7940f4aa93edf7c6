/*
 * Binds PayParams to a listener; execute delivers them as an order event through onOrder.
 */
package com.ixdevel.mwsdk.internal.biz;

import com.ixdevel.mwsdk.ISdkEventListener;
import com.ixdevel.mwsdk.PayParams;

public class PayNotifier {
    private final PayParams payParams;
    private final ISdkEventListener listener;

    public PayNotifier(PayParams payParams, ISdkEventListener listener) {
        this.payParams = payParams;
        this.listener = listener;
    }

    public void execute() {
        listener.onOrder(payParams);
    }
}
