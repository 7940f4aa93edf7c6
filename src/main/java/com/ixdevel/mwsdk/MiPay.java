/*
 * Payment adapter that reports every method as supported and forwards each pay request to the
 * MiSdk singleton, ignoring its Activity.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.IPay;

public class MiPay implements IPay {
    public MiPay(Activity activity){}

    @Override
    public boolean isSupportMethod(CHMethod methodName) {
        return true;
    }

    @Override
    public void pay(final PayParams data) {
        MiSdk.getInstance().pay(data);
    }
}
