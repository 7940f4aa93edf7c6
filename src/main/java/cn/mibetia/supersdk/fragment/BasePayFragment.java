/*
 * Base for fragments shown inside BasePayActivity that take the order details from the host and
 * start payment. loadArgs copies price, order, server id, selected pay type and description from
 * the activity and builds the formatted pay description. It runs on restore and each time the
 * fragment becomes visible, where refreshPay follows it. dispatchPay chooses a payment path from
 * the numeric pay type.
 */
package cn.mibetia.supersdk.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import cn.mibetia.supersdk.activity.BasePayActivity;
import cn.mibetia.supersdk.bean.PayConfig;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.pay.PayHelper;

import com.bangcle.andJni.JniLib1557023744;

public abstract class BasePayFragment extends BaseFragment {
    protected int price;
    protected String order;
    protected String payDesc;
    protected String serverId;
    protected String desc;
    protected PayType payType;

    protected abstract PayConfig getPayConfig();

    protected abstract String getTitleText();

    protected abstract void refreshPay();
    
    protected BasePayActivity getPayActivity() {
    	// The cast requires a BasePayActivity host; any other host throws ClassCastException.
    	return (BasePayActivity) activity;
	}

    @Override
    protected void restoreArgs(Bundle savedInstanceState) {
        loadArgs();
    }
    
    protected void loadArgs(){
    	price = getPayActivity().getPrice();
        order = getPayActivity().getOrder();
        serverId = getPayActivity().getServerId();
        payType = getPayActivity().getSelectedPayType();
        desc = getPayActivity().getDesc();
        // super_pay_desc is formatted with price first and desc second.
        payDesc = formatString("super_pay_desc", price, desc);
    };

    @Override
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    public void onShown() {

    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// Becoming hidden does nothing; becoming visible rereads the activity, because onItemClick
    	// there may have changed the selected pay type.
    	if(hidden) return;
    	loadArgs();
    	refreshPay();
    }

    protected PayType getPayType(){
        return getPayActivity().getSelectedPayType();
    }
    
    protected void dispatchPay(PayConfig config, PayResult data) {
    	// Type 35 starts native pay in mode 1, type 1 in mode 0, and types 34 and 36 start web
    	// pay; any other type reports failure with null and closes. For example, type 36 goes to
    	// startWebPay.
    	switch (config.getPayType().getType()) {
		case 35:
			payAlternate(config, data);
			break;
		case 1:
			payDefault(config, data);
			break;
		case 34:
		case 36:
			startWebPay(data);
			break;
		default:
			PayHelper.onPayFailed(activity, null);
			close();
			break;
		}
	}

	protected void startWebPay(PayResult data) {
		// The pay info from the result is handed over with request code 666.
		PayHelper.startWebPay(activity, data.getPayInfo(), 
				666);
	}

	protected void payAlternate(PayConfig config, PayResult data) {
    	payWithType(1, config, data);
	}

	protected void payDefault(PayConfig config, PayResult data) {
    	payWithType(0, config, data);
    }

	protected void payWithType(int mode, PayConfig config, PayResult data) {
		PayHelper.startNativePay(activity, mode, config, data);
		// The fragment closes right after the launch and does not wait for the outcome.
		close();
    }
    
    protected void showError(String msg){
        showDialog(msg,
        		getString("super_close"), 
        		new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1557023744.cV(new Object[]{this, dialog, which, 864});
            }
        });
    }
}
