/*
 * Provides a test login screen that stands in for a channel login and reports its outcome to the
 * SDK's login listener. The username field offers 100 fixed account names. On confirmation, an
 * openId is built from the partner id, app id and name, then passed to SuperSdkUtil.setLogin and
 * unionLogin. The union result is forwarded as a login or a switch-account event, depending on the
 * LOGIN_TYPE_TAG extra. The static accountIndex keeps the last account that logged in
 * successfully, so the picker preselects it the next time the screen opens in the same process. An
 * optional area id can be typed into a hidden dialog and is applied to the returned login.
 */
package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mibetia.supersdk.channel.internal.ClikTimeUtil;
import cn.mibetia.supersdk.channel.internal.LoadResources;
import cn.mibetia.supersdk.channel.internal.MD5;
import cn.mibetia.supersdk.channel.internal.StringUtil;
import cn.mibetia.supersdk.channel.open.SuperSdkUtil;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.open.SuperLogin;

import java.util.regex.Pattern;

public class LoginActivity extends Activity implements View.OnClickListener {
    protected static final String TAG = LoginActivity.class.getSimpleName();
    private RelativeLayout doneLayout;
    private TextView usernameEt;
    private TextView pwdEt;
    private Button sureBtn;
    private Button cancelBtn;
    private Button failBtn;
    private Button switchAccountBtn;
    private ImageView topLogoIv;
    private ImageView bottomLogoIv;
    private TextView sdkVersionTv;
    private TextView areaIdTv;
    /**
     * Built once per instance by getAccountItems; selectIndexTmp and accountIndex are indexes into
     * this array and stay between 0 and 99.
     */
    private CharSequence[] accountItems;
    public static final String LOGIN_TYPE_TAG = "LOGIN_TYPE_TAG";
    public static final String INTENT_ACTIVE = "intent_active";
    public static final int REQUEST_CODE_LOGIN = 2492;
    private static final int ACCOUNTNUM = 100, INDEX_50 = 50 ;
    /**
     * Static, so it outlives this activity; it changes only after a successful union login.
     */
    private static int accountIndex = 0;		//序列号0~99

	/**
	 * Starts as "" and is only applied to a login when non-empty; clearing the dialog input stores
	 * "0", which is then applied.
	 */
	private String customAreaId;

    /**
     * 0 means a first login; any other value switches the button labels and the listener callbacks
     * to switch-account mode.
     */
    private int loginType = 0; //默认为0 登陆 1切换账号
    /**
     * Copies the static index when the activity is created, so the picker starts on the last
     * successful account.
     */
    private int selectIndexTmp = accountIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        doneLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
                LoadResources.layout.ewan_supersdk_login_activity, null, false);
        setContentView(doneLayout);
        loginType = getIntent().getIntExtra(LOGIN_TYPE_TAG, 0);
        initComponents();
        setListener();
    }

    protected void initComponents() {
        this.accountItems = getAccountItems();
		this.customAreaId = "";

        usernameEt = (TextView) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_username_et);
        pwdEt = (TextView) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_pwd_et);
        sdkVersionTv = (TextView) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_sdkversion);
		areaIdTv = (TextView) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_areaid_tv);
        sureBtn = (Button) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_left_btn);
        cancelBtn = (Button) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_center_btn);
        failBtn = (Button) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_right_btn);
        switchAccountBtn = (Button) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_switch_accout_btn);
        topLogoIv = (ImageView) doneLayout.findViewById( LoadResources.id.ewan_supersdk_activity_login_top_logo_iv);
        bottomLogoIv = (ImageView) doneLayout.findViewById(LoadResources.id.ewan_supersdk_activity_login_bottom_logo_iv);
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // The bottom logo is hidden in landscape only; in portrait it keeps its layout visibility.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
        	bottomLogoIv.setVisibility(View.GONE);
        }
        usernameEt.setText("Ewan" + SuperThirdSdk.getInstance().getInitInfo().getAppId());
        pwdEt.setText("ew" + SuperThirdSdk.getInstance().getInitInfo().getAppId());
        // Replaces the app-id name set two lines above, so the field shows the remembered account
        // label; the password field keeps its app-id value.
        usernameEt.setText(this.accountItems[accountIndex].toString());
        
		sdkVersionTv.setText("版本ID：" + SuperSdkUtil.getSuperSdkVersionCode() + 
				"(min:" + SuperSdkUtil.getSuperSdkMinVersion() + ")");

        if (loginType != 0) {
            sureBtn.setText("切换成功");
            cancelBtn.setText("取消切换");
            failBtn.setText("切换失败");
        }
    }

    /**
     * Indexes 0-49 give "Ewan10000".."Ewan10049"; indexes 50-99 give
     * "Ewan10050(32位)".."Ewan10099(32位)".
     */
    private CharSequence[] getAccountItems() {
        String[] itms = new String[ACCOUNTNUM];
        for (int i = 0; i <ACCOUNTNUM; i ++) {
            if (i < INDEX_50) {
                itms[i] = "Ewan" + (i + 10000);
            } else {
                itms[i] = "Ewan" + (i + 10000) + "(32位)";
            }
        }
        return itms;
    }

    private void setListener() {
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        failBtn.setOnClickListener(this);
        switchAccountBtn.setOnClickListener(this);
	    topLogoIv.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (v.equals(sureBtn)) {
            String nickname = usernameEt.getText().toString();
            String id;
            String openId;
            // Only the "(32位)" labels are longer than nine characters; they are cut back to the
            // bare name, e.g. "Ewan10050".
            if (nickname.length() > "Ewan10000".length()) {
                nickname = nickname.substring(0, "Ewan10000".length());
                id = SuperThirdSdk.getInstance().getThirdPartnerId() + SuperThirdSdk.getInstance().getInitInfo().getAppId() + nickname;
                String openId_temp = MD5.toMD5(id);
                String prefix = SuperThirdSdk.getInstance().getThirdPartnerId() + SuperThirdSdk.getInstance().getInitInfo().getAppId() + nickname;
                // The digest's leading characters are replaced by the readable prefix, so the
                // openId has the digest's length. A prefix longer than the digest would make
                // substring throw StringIndexOutOfBoundsException.
                openId = prefix + openId_temp.substring(prefix.length());
            } else {
                id = SuperThirdSdk.getInstance().getThirdPartnerId() + SuperThirdSdk.getInstance().getInitInfo().getAppId() + nickname;
                String openId_temp = MD5.toMD5(id);
                // Short names give the readable id followed by the full digest, which is longer
                // than the 32位 form.
                openId = id + openId_temp;
            }

            String gameLable = SuperThirdSdk.getInstance().getInitInfo().getAppId() + SuperThirdSdk.getInstance().getInitInfo().getAppId();
	        SuperLogin login = new SuperLogin(openId,
			        nickname, 0L, "", true, null,
			        gameLable, true, "20190101");

            SuperSdkUtil.setLogin(LoginActivity.this, login);
            SuperSdkUtil.unionLogin(LoginActivity.this, login,
                    new SuperUnionLoginListener() {
                        @Override
                        public void onSuccess(SuperLogin login) {
                            // The chosen account becomes the remembered default only after the
                            // server accepts the login.
                            accountIndex = selectIndexTmp;

	                        // Area id is set on the login returned by unionLogin, after setLogin
	                        // has already received the original object.
	                        if (!StringUtil.isEmpty(customAreaId)) {
		                        login.setAreaId(customAreaId);
		                        Log.e(TAG, "Login areaId = " + customAreaId);
	                        }

                            // The success path closes without setResult, unlike the cancel and
                            // fail paths.
                            LoginActivity.this.finish();
                            if (SuperThirdSdk.getInstance().getLoginListener() != null) {
                                if (loginType == 0) {
                                   SuperThirdSdk.getInstance().getLoginListener().onLoginSuccess(login);
                                } else {
                                    SuperThirdSdk.getInstance().getLoginListener().onSwitchAccountSuccess(login);
                                }
                            }

                        }

                        @Override
                        public void onFail(String msg) {
                            // In switch mode a failed union login is not reported; the screen just
                            // closes.
                            if (loginType == 0 && SuperThirdSdk.getInstance().getLoginListener() != null) {
                                SuperThirdSdk.getInstance().getLoginListener().onLoginFail(msg);
                            }
                            LoginActivity.this.setResult(REQUEST_CODE_LOGIN);
                            LoginActivity.this.finish();
                        }
                    });
        } else if (v.equals(cancelBtn)) {
            if (loginType == 0 && SuperThirdSdk.getInstance().getLoginListener() != null) {
                SuperThirdSdk.getInstance().getLoginListener().onLoginCancel();
            }
            LoginActivity.this.setResult(REQUEST_CODE_LOGIN);
            LoginActivity.this.finish();
        } else if (v.equals(failBtn)) {
            if (loginType == 0 && SuperThirdSdk.getInstance().getLoginListener() != null) {
                SuperThirdSdk.getInstance().getLoginListener().onLoginFail("登入失败");
            }
            LoginActivity.this.setResult(REQUEST_CODE_LOGIN);
            LoginActivity.this.finish();
        } else if (v.equals(switchAccountBtn)) {
        	// Saved so that the dialog's cancel button can undo any radio choices made while it
        	// was open.
        	final int tmpselect = selectIndexTmp;
            new AlertDialog.Builder(this).setTitle("请选择用户帐号").setSingleChoiceItems(
                accountItems, selectIndexTmp, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Each radio tap updates the selection at once; only the cancel button
                        // restores it, so closing the dialog any other way keeps the new choice.
                        selectIndexTmp = which;
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectIndexTmp = tmpselect;
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The field is only rewritten when the chosen label differs from the current
                    // text.
                    if (!usernameEt.getText().toString().equals(accountItems[selectIndexTmp].toString())) {
                    	runOnUiThread(new Runnable() {
							@Override
							public void run() {
								usernameEt.setText(accountItems[selectIndexTmp].toString());
							}
						});
                    }
                }
            }).show();
        } else if (v.equals(topLogoIv)) {
	        // The area-id dialog opens only when isFastDoubleClick returns true here and again
	        // inside onTopLogoIvClick.
	        if (ClikTimeUtil.isFastDoubleClick()) {
		        onTopLogoIvClick();
	        }
        }
    }

	private void onTopLogoIvClick() {
		if (ClikTimeUtil.isFastDoubleClick()) {
			showAreaIdEditDialog();
		}
    }

	private void showAreaIdEditDialog() {
		final EditText et = new EditText(this);
		new AlertDialog.Builder(this).setTitle("请输入AreaId")
				.setView(et)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//按下确定键后的事件
						final String inputId = et.getText().toString();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!StringUtil.isEmpty(inputId)) {
									customAreaId = inputId;
									areaIdTv.setText("AreaId = " + customAreaId);
									areaIdTv.setVisibility(View.VISIBLE);
								} else {
									// An empty input hides the label but stores "0", which the
									// success handler will still apply as an area id.
									customAreaId = "0";
									areaIdTv.setText("");
									areaIdTv.setVisibility(View.GONE);
								}
							}
						});
					}
				}).setNegativeButton("取消",null).show();
	}

	/**
	 * Accepts "12", "12,3" and "12,3$4". A "$" without a comma, such as "12$4", takes the last
	 * branch and fails, and so does "12,3$".
	 */
	protected boolean isValidAreaId(String areaId) {
		boolean isValid = false;
		if (StringUtil.isEmpty(areaId)) {
			return false;
		}else if (areaId.contains(",")) {
			if (areaId.contains("$")) {
				isValid = Pattern.matches("^[\\d]+(,\\d+)(\\$\\d+)", areaId);
			} else {
				isValid = Pattern.matches("^[\\d]+(,\\d+)?$", areaId);
			}
		}  else {
			isValid =  Pattern.matches("^\\d+$", areaId);
		}
		return isValid;
	}

	/**
     * 系统返回按钮
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event of a press is handled, so a held key does not report more than
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (SuperThirdSdk.getInstance().getLoginListener() != null) {
                // Unlike the cancel button, this reports onLoginCancel in switch-account mode too.
                SuperThirdSdk.getInstance().getLoginListener().onLoginCancel();
            }
            LoginActivity.this.setResult(REQUEST_CODE_LOGIN);
            LoginActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
