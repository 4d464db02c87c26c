/*
 * Tests the "my" page of the main screen for a signed rider and for an account that has not
 * signed, against a backend started for each test. openMyPage signs in, selects the second tab and
 * waits for the statistics. It then drains the intents started while loading, so each open() sees
 * only what its own tap started. Errors that RxJava cannot deliver are gathered by a plugin
 * handler and must be none at teardown.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.nextStarted;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.my.view.activity.ExplainActivity;
import com.belbeto.dispatch.module.my.view.activity.FeedbackActivity;
import com.belbeto.dispatch.module.my.view.activity.GetRewardActivity;
import com.belbeto.dispatch.module.my.view.activity.MessageActivity;
import com.belbeto.dispatch.module.my.view.activity.MyAccountActivity2;
import com.belbeto.dispatch.module.my.view.activity.RewardHasGetActivity;
import com.belbeto.dispatch.module.my.view.activity.SettingsActivity;
import com.belbeto.dispatch.module.my.view.fragment.MyFragment;
import com.belbeto.dispatch.module.order.view.OrderListActivity;
import com.belbeto.dispatch.module.sign.view.activity.StoreManageActivity;
import com.belbeto.dispatch.tools.LoginHelp;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyPageJobTest {
    private BackendServer backend;
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        // Installed before the backend starts, so undeliverable errors from anywhere in the test
        // are caught.
        RxJavaPlugins.setErrorHandler(crashes::add);
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // The handler is reset and the backend stopped before the check, so a failing check still
        // leaves neither behind.
        RxJavaPlugins.setErrorHandler(null);
        backend.stop();
        // Comparing the list's text with "[]" makes a failure print every collected throwable.
        assertEquals("[]", crashes.toString());
    }

    /** Signs in, starts the main screen and taps the "我的" tab; returns the page once its statistics are in. */
    static MyFragment openMyPage(BackendServer backend, String phone) {
        TestSupport.signIn(backend, phone);
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        MyFragment my = null;
        // Keeps the last MyFragment found; page stays null, and the wait below throws, if the tab
        // never created one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) my = (MyFragment) f;
        MyFragment page = my;
        // The audit status is awaited too, because the gate test depends on it being loaded before
        // any shortcut is tapped.
        waitFor("statistics", () -> page.getTextById(R.id.tv_total_order_num).startsWith("累计完成")
                && LoginHelp.instance().getDeliveryAuditStatus() != 0);
        while (nextStarted(main) != null) ;
        return page;
    }

    private static String open(MyFragment my, int id) {
        // open() returns the class name of the next started activity, or null when the tap started
        // none.
        click(my.getView().findViewById(id));
        return nextStarted(my.getActivity());
    }

    @Test
    public void signedRiderSeesStatisticsBadgeBannerAndEveryShortcutOpensItsScreen() {
        MyFragment my = openMyPage(backend, RIDER);
        assertEquals("8.00", my.getTextById(R.id.tv_total_income));
        assertEquals("累计完成(1单)", my.getTextById(R.id.tv_total_order_num));
        // The reward banner text is loaded separately from the statistics, so it gets its own
        // wait.
        waitFor("the invite banner", () -> "20.00元奖励待领取".equals(my.getTextById(R.id.tvRewardContent)));
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.rewards).getVisibility());
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.iv_invite).getVisibility());
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.num_notify).getVisibility());

        assertEquals(SettingsActivity.class.getName(), open(my, R.id.dtv_set));
        assertEquals(OrderListActivity.class.getName(), open(my, R.id.dtv_my_order));
        assertEquals(StoreManageActivity.class.getName(), open(my, R.id.dtv_my_sign));
        assertEquals(ExplainActivity.class.getName(), open(my, R.id.dtv_my_guide));
        assertEquals(MessageActivity.class.getName(), open(my, R.id.dtv_my_msg));
        assertEquals(FeedbackActivity.class.getName(), open(my, R.id.dtv_my_feedback));
        assertEquals(GetRewardActivity.class.getName(), open(my, R.id.iv_get));
        assertEquals(RewardHasGetActivity.class.getName(), open(my, R.id.iv_invite));
        click(my.getView().findViewById(R.id.dtv_my_account));
        Intent account = org.robolectric.Shadows.shadowOf(my.getActivity()).getNextStartedActivity();
        assertEquals(MyAccountActivity2.class.getName(), account.getComponent().getClassName());
        // The account screen receives the rider id and a time in yyyy-MM-dd form.
        assertEquals("20001", account.getStringExtra("id"));
        assertTrue(account.getStringExtra("time").matches("\\d{4}-\\d{2}-\\d{2}"));

        click(my.getView().findViewById(R.id.dtv_my_service));
        // The service shortcut shows a call dialog as a child fragment of the page rather than
        // starting an activity.
        waitFor("the call dialog", () -> dialog(my) instanceof CommonCheckDialog);
        assertTrue(TestSupport.texts(dialog(my).getView()).contains("4000000000"));
    }

    @Test
    @Config(qualifiers = "de")
    public void incomeKeepsItsCentsOnADeviceThatWritesDecimalsWithAComma() {
        assertEquals("8.00", openMyPage(backend, RIDER).getTextById(R.id.tv_total_income));
    }

    @Test
    public void unsignedRiderIsStoppedAtTheAuditGateButKeepsTheFreeShortcuts() {
        MyFragment my = openMyPage(backend, "13800000009");
        assertEquals("累计完成(0单)", my.getTextById(R.id.tv_total_order_num));
        // Each gated shortcut starts nothing and shows a tip dialog instead.
        for (int id : new int[]{R.id.dtv_my_order, R.id.dtv_my_sign, R.id.dtv_my_account}) {
            assertNull(open(my, id));
            Fragment tip = dialog(my);
            assertTrue(tip instanceof CommonTipDialog);
            assertTrue(((TextView) tip.getView().findViewById(R.id.content)).getText().toString().startsWith("请先提交身份信息签约加盟商"));
            ((CommonTipDialog) tip).dismiss();
            TestSupport.idle();
        }
        // A shortcut outside the gate still opens its screen for this account.
        assertEquals(SettingsActivity.class.getName(), open(my, R.id.dtv_set));
    }

    /**
     * Returns the last child fragment of the page, or null when there is none.
     */
    private static Fragment dialog(MyFragment my) {
        Fragment last = null;
        for (Fragment f : my.getChildFragmentManager().getFragments()) last = f;
        return last;
    }
}
