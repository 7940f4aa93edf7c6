/*
 * Robolectric tests that drive PayActivity through its intent, its pay type list, back handling
 * and the web pay paths. Each test starts the screen through open, which passes a fixed order of
 * 600 and "o1" with a given server id. The tests then check what the activity keeps, which rows
 * and fragment it shows, and which dialogs or activities it starts. Pay types come from
 * SdkConfigManager's settings, and the tests expect two entries there, the first named 支付宝 with
 * type 34.
 */
package cn.mibetia.supersdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.channel.AliPayActivity;
import cn.mibetia.supersdk.channel.ChannelScreensTest.PostingWebView;
import cn.mibetia.supersdk.config.SdkConfigManager;
import cn.mibetia.supersdk.fragment.AliPayFragment;
import cn.mibetia.supersdk.fragment.PayFragment;
import cn.mibetia.supersdk.pay.PayHelper;
import cn.mibetia.supersdk.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static ActivityController<PayActivity> open(String serverId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("price", 600).putExtra("serverId", serverId).putExtra("order", "o1").putExtra("desc", "gems");
        // setup runs create, start and resume and makes the activity visible, so the views and the
        // first fragment exist when it returns.
        return Robolectric.buildActivity(PayActivity.class, intent).setup();
    }

    private static Fragment shown(PayActivity activity) {
        // Returns whichever fragment currently holds the PayFragment.CLASS_NAME tag.
        return activity.getFragmentManager().findFragmentByTag(PayFragment.CLASS_NAME);
    }

    private static int color(ListView list, int row) {
        // Builds a fresh row with no recycled view and reads its solid background color, which is
        // how the tests detect selection.
        return ((ColorDrawable) list.getAdapter().getView(row, null, list).getBackground()).getColor();
    }

    private static void assertOrder(PayActivity activity, String serverId) {
        assertEquals(600, activity.getPrice());
        assertEquals(serverId, activity.getServerId());
        assertEquals("o1", activity.getOrder());
        assertEquals("gems", activity.getDesc());
    }

    @Test
    public void opensWithOrderTitleAndPayTypesFromSettings() {
        // An empty server id is expected to be stored as "0", as the next assertion checks.
        PayActivity activity = open("").get();
        assertOrder(activity, "0");
        TitleBar bar = (TitleBar) activity.findView("super_title_bar");
        // Child 1 is the title because TitleBar.init adds the left button, the title and the right
        // button in that order.
        assertEquals("支付", ((TextView) bar.getChildAt(1)).getText().toString());
        ListView list = (ListView) activity.findView("super_list_view");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("支付宝", ((PayType) list.getAdapter().getItem(0)).getName());
        assertEquals(34, activity.getSelectedPayType().getType());
        // Only row 0 is highlighted at start, so the two row colors differ.
        assertNotEquals(color(list, 1), color(list, 0));
        assertTrue(shown(activity) instanceof PayFragment);
    }

    @Test
    public void tapSelectsRowAndRecreationKeepsOrderAndRow() {
        ActivityController<PayActivity> controller = open("s1");
        PayActivity activity = controller.get();
        Fragment before = shown(activity);
        ListView list = (ListView) activity.findView("super_list_view");
        int selected = color(list, 0);
        // Taps row 1; idling the main looper lets the posted fragment swap finish before the
        // checks.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSelectedPayType().getType());
        // The newly selected row must have the color that row 0 had while it was selected.
        assertEquals(selected, color(list, 1));
        assertTrue(shown(activity) instanceof PayFragment);
        // A new PayFragment instance replaces the earlier one; the old fragment is not reused.
        assertNotSame(before, shown(activity));

        // recreate destroys and rebuilds the activity, which checks that the order fields and the
        // chosen type survive through saved state.
        activity = controller.recreate().get();
        assertOrder(activity, "s1");
        assertEquals(1, activity.getSelectedPayType().getType());
    }

    private static void assertExitDialog(PayActivity activity) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each text is compared with the activity's own string resource by name, so the test holds
        // for any translation.
        assertEquals(activity.getString("super_exit_pay"), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString("super_exit_pay_msg"), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString("super_exit_pay_negative"),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString("super_exit_pay_positive"),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void backAndTitleBarLeftOpenExitDialog() {
        PayActivity activity = open("s1").get();
        activity.onBackPressed();
        assertExitDialog(activity);
        ((TitleBar) activity.findView("super_title_bar")).getChildAt(0).performClick();
        assertExitDialog(activity);
        // The dialog only asks; neither path finishes the screen by itself.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void noPayTypesAsksForList() {
        List<PayType> types = SdkConfigManager.getInstance().getInitData(RuntimeEnvironment.getApplication())
                .getPayListData().getPayTypes();
        // The settings list is shared and mutable, so it is copied, emptied for this test and
        // restored in finally for the other tests.
        List<PayType> saved = new ArrayList<PayType>(types);
        types.clear();
        try {
            PayActivity activity = open("s1").get();
            // The answer goes to a native body; up to there the loading shows and no list is built.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertNull(((ListView) activity.findView("super_list_view")).getAdapter());
        } finally {
            types.addAll(saved);
        }
    }

    @Test
    public void webPayOpensAliPayAndItsAnswerClosesScreen() {
        PayActivity activity = open("s1").get();
        Map<String, String> payInfo = new HashMap<String, String>();
        payInfo.put(AliPayActivity.url_key, "http://pay.test/p");
        payInfo.put(AliPayActivity.method_key, "get");
        payInfo.put(AliPayActivity.orderno_key, "o1");
        // 666 is an arbitrary request code that the test checks is passed on unchanged.
        PayHelper.startWebPay(activity, payInfo, 666);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AliPayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(666, started.requestCode);
        assertEquals("http://pay.test/p", started.intent.getStringExtra(AliPayActivity.url_key));
        assertEquals("get", started.intent.getStringExtra(AliPayActivity.method_key));
        assertEquals("o1", started.intent.getStringExtra(AliPayActivity.orderno_key));
        // REQUEST_CODE_PAY is delivered as the result code, and PayActivity is expected to finish
        // when it receives it.
        shadowOf(activity).receiveResult(started.intent, AliPayActivity.REQUEST_CODE_PAY, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void webPayPagePostsItsFormFields() {
        PayActivity activity = open("s1").get();
        Bundle args = new Bundle();
        args.putString("url", "http://pay.test/w");
        args.putString("param", "a=1&b=2");
        args.putString("method", "POST");
        Fragment page = new AliPayFragment();
        page.setArguments(args);
        // Puts the pay page straight into the activity's container, bypassing the list, then idles
        // so the fragment's view is created and posts its form.
        activity.getFragmentManager().beginTransaction().replace(activity.getResId("id", "super_container"), page).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow joins the url and the body with one space, which gives this string for a
        // POST.
        assertEquals("http://pay.test/w a=1&b=2", PostingWebView.posted);
    }
}
