package cn.mibetia.supersdk.activity;

import cn.mibetia.supersdk.fragment.AliPayFragment;
import cn.mibetia.supersdk.fragment.BaseFragment;
import cn.mibetia.supersdk.fragment.PayFragment;
import cn.mibetia.supersdk.fragment.UnionPayFragment;

/**
 * The pay screen the game opens, with the extras price, serverId, order and desc. The selected pay
 * type is shown in a PayFragment.
 */
public class PayActivity extends BasePayActivity {

    @Override
    protected BaseFragment createFragment(String className) {
        if (AliPayFragment.CLASS_NAME.equals(className)) return new AliPayFragment();
        if (UnionPayFragment.CLASS_NAME.equals(className)) return new UnionPayFragment();
        return new PayFragment();
    }

    @Override
    protected String getTitleResName() {
        return "super_pay_title";
    }

    @Override
    protected String getTitleText() {
        return getString(getTitleResName());
    }

    @Override
    protected void refreshPayView() {
        showFragment(PayFragment.CLASS_NAME);
    }
}
