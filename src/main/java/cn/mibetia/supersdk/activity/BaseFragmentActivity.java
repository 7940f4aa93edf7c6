/*
 * Base activity for the SDK's screens: onCreate sets the layout named by the subclass, then calls
 * initData, initViews and loadContent in that order. Layouts, views and strings are looked up by
 * name at run time through getResId, and showFragment swaps a fragment made by the subclass into
 * the named container. Each dialog helper builds one non-cancelable AlertDialog.
 */
package cn.mibetia.supersdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import cn.mibetia.supersdk.fragment.BaseFragment;

/**
 * Base of the SDK's screens. Its layout, views and strings are found by resource name, since the
 * SDK ships inside the game's package; fragments are shown in the container view.
 */
public abstract class BaseFragmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, or its view lookups would find nothing.
        setContentView(getResId("layout", getLayoutResName()));
        initData(savedInstanceState);
        initViews();
        loadContent();
    }

    protected abstract String getLayoutResName();

    protected abstract String getContainerResName();

    protected abstract String getTitleResName();

    protected abstract BaseFragment createFragment(String className);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void loadContent();

    /**
     * Returns 0 when the name has no resource of that type; note that the type comes before the
     * name.
     */
    public int getResId(String type, String name) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    public View findView(String name) {
        return findViewById(getResId("id", name));
    }

    public String getString(String name) {
        // Resolves the name to an id, then uses Activity.getString(int).
        return getString(getResId("string", name));
    }

    /** Puts a new fragment of that class in the container, in place of the one shown. */
    protected void showFragment(String className) {
        // replace removes any fragment in the container and tags the new one with its class name;
        // commit runs the change later, not at once.
        getFragmentManager().beginTransaction()
                .replace(getResId("id", getContainerResName()), createFragment(className), className).commit();
    }

    public void showDialog(String msg, DialogInterface.OnClickListener listener) {
        // Shows only a positive button, labelled with the platform's OK string.
        showDialog(null, msg, null, null, getString(android.R.string.ok), listener);
    }

    public void showDialog(String msg, String negative, DialogInterface.OnClickListener negativeListener,
            String positive, DialogInterface.OnClickListener positiveListener) {
        showDialog(null, msg, negative, negativeListener, positive, positiveListener);
    }

    public void showDialog(String title, String msg, String negative, DialogInterface.OnClickListener negativeListener,
            String positive, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setCancelable(false)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener).show();
    }

    public void showLoading() {
        ProgressDialog.show(this, null, null);
    }
}
