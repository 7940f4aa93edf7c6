/*
 * Pay confirmation screen that fills in BasePayFragment's hooks and also listens for view clicks.
 * It keeps text views for price, order, description, pay type and a tip, plus a pay button.
 * buildPriceText and buildOrderText each take a prefix, content and postfix and return a
 * Spannable.
 */
package cn.mibetia.supersdk.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.PayConfig;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557023744;

public class PayFragment extends BasePayFragment implements View.OnClickListener {
    public static final String CLASS_NAME = "PayFragment";
    private static final String TAG = LogUtil.makeLogTag("PayFragment");
    private int payTypeIndex;
    private TextView priceView;
    private TextView orderView;
    private TextView descView;
    private TextView payTypeView;
    private TextView tipView;
    private Button payButton;
    
    @Override
    protected String getTitleText() {
        return (String) JniLib1557023744.cL(new Object[]{this, 1021});
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        JniLib1557023744.cV(new Object[]{this, view, savedInstanceState, 1022});
    }

	@Override
	public String getPayUrl() {
		return (String) JniLib1557023744.cL(new Object[]{this, 1023});
	}

	@Override
    protected void loadArgs(){
    	JniLib1557023744.cV(new Object[]{this, 1024});
    }

    @Override
    protected PayConfig getPayConfig() {
        return (PayConfig) JniLib1557023744.cL(new Object[]{this, 1025});
    }

    @Override
    protected void refreshPay(){
        JniLib1557023744.cV(new Object[]{this, 1026});
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        JniLib1557023744.cV(new Object[]{this, savedInstanceState, 1027});
    }

    @Override
    protected String getLayoutResName() {
        return (String) JniLib1557023744.cL(new Object[]{this, 1029});
    }

    private Spannable buildPriceText(String prefix, String content, String postfix){
        return (Spannable) JniLib1557023744.cL(new Object[]{this, prefix, content, postfix, 1031});
    }

    private Spannable buildOrderText(String prefix, String content, String postfix){
        return (Spannable) JniLib1557023744.cL(new Object[]{this, prefix, content, postfix, 1032});
    }

    @Override
    public void onClick(View view) {
        JniLib1557023744.cV(new Object[]{this, view, 1030});
    }

    protected void pay() {
        JniLib1557023744.cV(new Object[]{this, 1028});
    }


}
