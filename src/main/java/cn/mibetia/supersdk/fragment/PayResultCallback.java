/*
 * PayCallback bound to a PayFragment and the PayConfig used for the request; on success the data
 * is cast to PayResult and handed to handleResult, and an error arrives with a code and a message.
 */
package cn.mibetia.supersdk.fragment;

import cn.mibetia.supersdk.bean.PayConfig;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.callback.PayCallback;

import com.bangcle.andJni.JniLib1557023744;

class PayResultCallback implements PayCallback {
	final PayFragment fragment;
	final PayConfig payConfig;

	PayResultCallback(PayFragment payFragment, PayConfig config) {
		fragment = payFragment;
		payConfig = config;
	}

	@Override
	public void onSuccess(Object data) {
		// The cast throws ClassCastException if success is reported with anything other than a
		// PayResult.
		handleResult((PayResult) data);
	}
	
	public void handleResult(PayResult data) {
		JniLib1557023744.cV(new Object[]{this, data, 1019});
	}

	@Override
	public void onError(int code, String msg) {
		JniLib1557023744.cV(new Object[]{this, code, msg, 1020});
	}
}
