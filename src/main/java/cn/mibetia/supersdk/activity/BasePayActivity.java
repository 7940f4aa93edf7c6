/*
 * Hosts a payment screen made of a title bar and a list of pay types. Subclasses supply the
 * fragment, the title and how the view refreshes. initData fills price, server id, order,
 * description and selected position, from the saved state after recreation or from the launching
 * intent otherwise, and reads the pay-type list from the SDK's cached init data. loadContent
 * either shows a dialog about a missing server id, fetches the pay list through PayHelper when the
 * cached list is empty, or binds the list to a PayTypeAdapter. Selecting a row updates position,
 * which getSelectedPayType and onActivityResult read. Back and both title-bar buttons open an exit
 * confirmation.
 */
package cn.mibetia.supersdk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.callback.PayCallback;
import cn.mibetia.supersdk.config.SdkConfigManager;
import cn.mibetia.supersdk.fragment.BaseFragment;
import cn.mibetia.supersdk.pay.PayHelper;
import cn.mibetia.supersdk.ui.adapter.PayTypeAdapter;
import cn.mibetia.supersdk.ui.view.TitleBar;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.StringUtils;

import com.bangcle.andJni.JniLib1557023744;

import java.util.List;

public abstract class BasePayActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener,
        TitleBar.OnTitleBarClickListener {
    private static final String TAG = LogUtil.makeLogTag("BasePayActivity");
    /**
     * These keys serve both as intent extras on a fresh launch and as saved-state keys, so whoever
     * starts this activity must use the same names.
     */
    protected static final String KEY_PRICE = "price";
    protected static final String KEY_SERVER_ID = "serverId";
    protected static final String KEY_ORDER = "order";
    protected static final String KEY_DESC = "desc";
    protected static final String KEY_POSITION = "position";
    protected PayTypeAdapter adapter;
    private TitleBar titleBar;
    private ListView listView;
    protected List<PayType> payTypes;
    protected int price;
    protected String serverId;
    protected String order;
    protected String desc;
    /**
     * Index of the selected row; it is 0 on a fresh launch and restored from saved state after
     * recreation.
     */
    protected int position;

    @Override
    protected void initViews() {
        titleBar = (TitleBar) findView("super_title_bar");
        titleBar.init(this, this);
        // Only the left button is visible; the right close icon is set but hidden.
        titleBar.setLeftVisible(true).setRightVisible(false).setTitle(getTitleText()).setRightIcon("super_title_close");
        listView = (ListView) findView("super_list_view");
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadContent() {
        // With no server id, neither list loading nor adapter binding happens on this call, only
        // the message dialog.
        if(StringUtils.isEmpty(serverId)) {
        	String msg = getString("super_server_id_null");
        	showDialog(msg, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					JniLib1557023744.cV(new Object[]{this, dialog, which, 129});
				}
			});
        } else if(!hasPayTypes()){
        	// A null or empty cached list is requested through PayHelper instead; adapter is not
        	// created on this path.
        	requestPayList();
		} else {
			// The adapter gets the current position, which is 0 on a fresh launch or the saved
			// value after recreation.
			adapter = new PayTypeAdapter(this, payTypes, position);
	        listView.setAdapter(adapter);
	        refreshPayView();
		}
    }

	protected void requestPayList() {
		// The loading indicator goes up before the asynchronous request; the anonymous PayCallback
		// receives the outcome.
		showLoading();
		PayHelper.getPayList(this, new PayCallback() {
			@Override
			public void onSuccess(Object data) {
				handlePayList((PayListData) data);
			}
			
			public void handlePayList(PayListData data) {
				JniLib1557023744.cV(new Object[]{this, data, 130});
			}
			
			@Override
			public void onError(int code, String msg) {
				JniLib1557023744.cV(new Object[]{this, code, msg, 131});
			}
		});
	}

    /**
     * Offers two buttons, exit and retry, each with its own listener.
     */
    private void showLoadError() {
		String msg = getString("super_get_pay_list_error_tip");
		showDialog(msg, getString("super_exit"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				JniLib1557023744.cV(new Object[]{this, dialog, which, 132});
			}
		}, getString("super_retry"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				JniLib1557023744.cV(new Object[]{this, dialog, which, 133});
			}
		});
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Everything needed to rebuild the screen is stored so initData can restore it without
        // rereading the intent; payTypes is not saved and is read again from the SDK config.
        outState.putInt(KEY_PRICE, price);
        outState.putInt(KEY_POSITION, position);
        outState.putString(KEY_SERVER_ID, serverId);
        outState.putString(KEY_ORDER, order);
        outState.putString(KEY_DESC, desc);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The chained lookup assumes the init data and its pay-list data are non-null; only the
        // final list may be null or empty, which hasPayTypes checks.
        payTypes = SdkConfigManager.getInstance().getInitData(this).getPayListData().getPayTypes();
        if(savedInstanceState != null) {
        	price = savedInstanceState.getInt(KEY_PRICE);
        	position = savedInstanceState.getInt(KEY_POSITION);
        	serverId = savedInstanceState.getString(KEY_SERVER_ID);
        	order = savedInstanceState.getString(KEY_ORDER);
        	desc = savedInstanceState.getString(KEY_DESC);
        } else {
        	// On a fresh launch the first row is selected, and price falls back to 0 when the
        	// intent has no price extra.
        	position = 0;
        	price = getIntent().getIntExtra(KEY_PRICE, 0);
        	serverId = getIntent().getStringExtra(KEY_SERVER_ID);
        	order = getIntent().getStringExtra(KEY_ORDER);
        	desc = getIntent().getStringExtra(KEY_DESC);
        }
        // A null or empty server id becomes "0". For example, an intent without the serverId extra
        // leaves serverId as "0".
        if(StringUtils.isEmpty(serverId)) serverId = "0";
    }

    @Override
    protected String getLayoutResName() {
        return "super_activity_pay";
    }

    @Override
    protected abstract BaseFragment createFragment(String className);

    @Override
    protected abstract String getTitleResName();
    
    protected abstract String getTitleText();

    @Override
    protected String getContainerResName() {
		return "super_container";
	}

	protected abstract void refreshPayView();

    protected boolean hasPayTypes(){
    	return payTypes != null && !payTypes.isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to PayHelper with the selected pay type's numeric type;
        // getSelectedPayType reads from adapter, so adapter must already exist.
        PayHelper.onActivityResult(this, requestCode, resultCode, data, getSelectedPayType().getType());
    }

    protected void exit() {
        showDialog(getString("super_exit_pay"), 
        		getString("super_exit_pay_msg"), 
        		getString("super_exit_pay_negative"), 
        		new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1557023744.cV(new Object[]{this, dialog, which, 134});
            }
        }, getString("super_exit_pay_positive"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1557023744.cV(new Object[]{this, dialog, which, 135});
            }
        });
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtil.d(TAG, "onItemClick: " + i);
        // The clicked row becomes the selection; the adapter is told first, then the subclass
        // refreshes through refreshPayView.
        position = i;
        adapter.setSelectedPosition(position);
        refreshPayView();
    }

    public PayType getSelectedPayType() {
        // Reads from the adapter, not from payTypes, so loadContent must have created the adapter
        // before this is called.
        return adapter.getPayType(position);
    }

	public int getPrice() {
		return price;
	}

	public String getServerId() {
		return serverId;
	}

	public String getOrder() {
		return order;
	}
	
	public String getDesc() {
		return desc;
	}

	@Override
	public void onLeftClick() {
		exit();
	}

	@Override
	public void onRightClick() {
		// The right button is hidden by initViews, but it still routes to the same exit dialog.
		exit();
	}

}
