/*
 * Base fragment for the SDK's screens: onAttach keeps the host as a BaseFragmentActivity, and
 * onCreateView restores arguments, inflates the named layout, then calls initView and onInitView.
 * onShown runs on each resume. The string and dialog helpers forward to the host.
 */
package cn.mibetia.supersdk.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mibetia.supersdk.activity.BaseFragmentActivity;
import cn.mibetia.supersdk.util.StringUtils;

/**
 * Base of the pay screen's fragments. The layout is found by name; a fragment whose layout name
 * finds no layout has no view. Dialogs are the host activity's.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseFragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        activity = (BaseFragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreArgs(savedInstanceState);
        String name = getLayoutResName();
        // An empty name, or one with no layout resource, gives 0 and so no view.
        int layout = StringUtils.isEmpty(name) ? 0 : activity.getResId("layout", name);
        View view = layout == 0 ? null : inflater.inflate(layout, container, false);
        // initView is skipped when there is no view, but onInitView runs either way.
        if (view != null) initView(view, savedInstanceState);
        onInitView(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not just the first.
        onShown();
    }

    protected abstract void restoreArgs(Bundle savedInstanceState);

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void onInitView(Bundle savedInstanceState);

    public abstract void onShown();

    protected abstract String getLayoutResName();

    public abstract String getPayUrl();

    protected String getString(String name) {
        return activity.getString(name);
    }

    protected String formatString(String name, Object... args) {
        // Looks the format string up by name and fills it with args.
        return activity.getString(activity.getResId("string", name), args);
    }

    protected void showDialog(String msg, DialogInterface.OnClickListener listener) {
        activity.showDialog(msg, listener);
    }

    protected void showDialog(String msg, String button, DialogInterface.OnClickListener listener) {
        // One positive button with the given label, and no title.
        activity.showDialog(null, msg, null, null, button, listener);
    }

    protected void showDialog(String title, String msg, String negative, DialogInterface.OnClickListener negativeListener,
            String positive, DialogInterface.OnClickListener positiveListener) {
        activity.showDialog(title, msg, negative, negativeListener, positive, positiveListener);
    }

    /** Closes the pay screen this fragment is shown in. */
    protected void close() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }
}
