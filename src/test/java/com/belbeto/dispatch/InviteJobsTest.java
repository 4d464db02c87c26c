/*
 * Drives the invitation screens under Robolectric, against a backend started for each test and
 * signed in as the rider account. Each test reaches the three-card invite screen from the rewards
 * screen through invitations(). It then uses cardAt() to let the auto-playing banner reach a card
 * before tapping that card's buttons. Assertions read visible texts, started intents, dialogs,
 * toasts, the device's image store and the WeChat SDK's log lines. sdkLogged() scans those log
 * lines after the log has been cleared.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.invite.InviteBillDialog;
import com.belbeto.dispatch.invite.InviteThreeActivity;
import com.belbeto.dispatch.invitedelivery.FixWebviewActivity;
import com.belbeto.dispatch.invitedelivery.InviteDeliveryManActivity;
import com.belbeto.dispatch.invitedelivery.InviteDeliveryManAdapter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.webview.ActWebView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;
import com.belbeto.dispatch.module.my.view.activity.RewardHasGetActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from the backend's initial
     * data.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Sign-in goes through the backend just started, so it must come after startBackend.
        TestSupport.signIn(backend, RIDER);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The invitations as my rewards opens them, once the three invite cards are in. */
    static InviteThreeActivity invitations() {
        // Under Robolectric, tapping tvInvite only records the intent it starts, so the invite
        // screen is launched here from that recorded intent.
        RewardHasGetActivity rewards = TestSupport.launch(RewardHasGetActivity.class, new Intent());
        click(rewards.findViewById(R.id.tvInvite));
        InviteThreeActivity a = TestSupport.launch(InviteThreeActivity.class, shadowOf(rewards).getNextStartedActivity());
        // The banner is filled asynchronously from the backend; waiting for a real count of 3
        // ensures every card exists before cardAt looks for one.
        waitFor("the invite cards", () -> ((Banner) a.findViewById(R.id.banner)).getRealCount() == 3);
        return a;
    }

    /** Lets the banner play on until it shows the card at the given place (0 riders, 1 shops, 2 users); returns that card's view. */
    static View cardAt(InviteThreeActivity a, int place) {
        Banner banner = a.findViewById(R.id.banner);
        // getRealPosition maps the banner's looping item index back to 0..2. Each pass moves the
        // main looper on by 500 ms, for at most 30 passes (15 s of simulated time). If the wanted
        // card never shows, the loop just ends and the current card is returned.
        for (int i = 0; i < 30 && banner.getAdapter().getRealPosition(banner.getCurrentItem()) != place; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // ViewPager2 keeps its pages in a RecyclerView, its first child, and the holder at the
        // current item gives that page's view. The holder is null if that page is not laid out,
        // and the next line would then throw.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
    }

    @Test
    public void threeInviteKindsShowAndThePosterIsSavedToTheDevicesPictures() throws Exception {
        InviteThreeActivity a = invitations();
        View rider = cardAt(a, 0);
        assertEquals("成功邀请骑士得20元", text(a, R.id.tv_hint));
        // The expected list is the card's texts in layout order, with the counts and amount coming
        // from the backend's data for this rider.
        assertEquals(Arrays.asList("成功邀请", "11", "人", "进行中", "4", "人", "已到账", "80", "元", "详情", "点击保存海报"), TestSupport.texts(rider));
        rider.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
        // The poster is a dialog fragment, so it is taken from the fragment manager rather than
        // from ShadowDialog.
        InviteBillDialog poster = (InviteBillDialog) WalletJobsTest.dialog(a.getSupportFragmentManager());
        assertEquals("张骑士邀请你加入联盟王子骑士", ((TextView) poster.getDialog().findViewById(R.id.title)).getText().toString());
        poster.getDialog().findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
        assertEquals("保存成功，快去邀请吧", ShadowToast.getTextOfLatestToast());
        // The query asks for id, display name and relative path, in that order, which fixes the
        // column indexes 0, 1 and 2 used below.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            // Exactly one image row means the save inserted a single picture.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertTrue(c.getString(1).endsWith(".jpg"));
            assertTrue(c.getString(2).startsWith("DCIM"));
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(
                    android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                // Decoding the stored bytes with a width above zero shows the file holds a real
                // bitmap, not just a row.
                assertTrue(BitmapFactory.decodeStream(in).getWidth() > 0);
            }
        }

        // Clearing the log first means sdkLogged can only match lines written by the share tap.
        ShadowLog.clear();
        rider.findViewById(R.id.btn_share).performClick();
        TestSupport.idle();
        assertTrue(sdkLogged("sendReq"));
        // The hint above the banner follows the card shown, so each cardAt call is followed by a
        // check of the hint for that card.
        cardAt(a, 1);
        assertEquals("成功邀请商户得20元", text(a, R.id.tv_hint));
        cardAt(a, 2);
        assertEquals("被邀用户下单并收货，可得订单实付5%佣金", text(a, R.id.tv_hint));
    }

    @Test
    public void rulesAndRecordsOpenTheirScreensAndTheRiderBecomesAGroupLeaderOnce() {
        InviteThreeActivity a = invitations();
        View rider = cardAt(a, 0);
        rider.findViewById(R.id.btn_rules).performClick();
        // getNextStartedActivity removes the intent it returns, so each button's intent is read
        // straight after its own click.
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(FixWebviewActivity.class.getName(), rules.getComponent().getClassName());
        FixWebviewActivity page = TestSupport.launch(FixWebviewActivity.class, rules);
        // The rules page loads its HTML as data with a base URL, not by URL, so the shadow's last
        // loadDataWithBaseURL holds the rules text.
        assertEquals("邀请新骑士完成10单，即可获得20元奖励。", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        rider.findViewById(R.id.btn_detail).performClick();
        Intent records = shadowOf(a).getNextStartedActivity();
        assertEquals(InviteDeliveryManActivity.class.getName(), records.getComponent().getClassName());
        // The records screen receives the rider card's plan id as the couponPlanId extra.
        assertEquals("7001", records.getStringExtra("couponPlanId"));

        cardAt(a, 1).findViewById(R.id.btn_detail).performClick();
        Intent shops = shadowOf(a).getNextStartedActivity();
        ActWebView web = TestSupport.launch(ActWebView.class, shops);
        // The expected URL is the H5 base with /inviteCourteousDetail, the current login token,
        // channel type 3 and app code 1.
        assertEquals(CacheHelp.H5_BASE_URL + "/inviteCourteousDetail?token=" + LoginHelp.instance().getToken() + "&inviteChannelType=3&appCode=1",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        View users = cardAt(a, 2);
        users.findViewById(R.id.btn_rules).performClick();
        TestSupport.idle();
        // The user card's rules appear in a plain dialog, so they are read from ShadowDialog's
        // latest window rather than a fragment.
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.好友注册后16天内下单，你可获得订单实付5%的佣金"));
        users.findViewById(R.id.btn_detail).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.texts(WalletJobsTest.dialog(a.getSupportFragmentManager()).getView()).contains("请先下载联盟王子APP再操作"));

        // This button opens a dialog fragment whose btn_bg view confirms the request to the
        // backend.
        a.findViewById(R.id.btn).performClick();
        TestSupport.idle();
        WalletJobsTest.dialog(a.getSupportFragmentManager()).getView().findViewById(R.id.btn_bg).performClick();
        // Both conditions are needed: the backend must report leader status and the hint must show
        // the users card's text once the screen has refreshed.
        waitFor("the leader card", () -> HttpService.getInstance().inviteGetInfo(new JsonObject()).blockingFirst().getData().getLeaderGeneralCodeVO().isGroupLeader()
                && text(a, R.id.tv_hint).startsWith("被邀用户"));
        // A second confirmation on the same screen ends in a refusal toast, so the leader request
        // succeeds only once.
        a.findViewById(R.id.btn).performClick();
        TestSupport.idle();
        WalletJobsTest.dialog(a.getSupportFragmentManager()).getView().findViewById(R.id.btn_bg).performClick();
        waitFor("the refusal", () -> "您已是团长".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteRidersPageShowsThePlanPagesThroughTheRecordsAndSavesAndSharesThePoster() throws Exception {
        InviteThreeActivity three = invitations();
        cardAt(three, 0).findViewById(R.id.btn_detail).performClick();
        InviteDeliveryManActivity a = TestSupport.launch(InviteDeliveryManActivity.class, shadowOf(three).getNextStartedActivity());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        InviteDeliveryManAdapter records = (InviteDeliveryManAdapter) list.getAdapter();
        // The first page holds 10 records; the backend has 11, so a second page must follow.
        waitFor("the first records", () -> records.getData().size() == 10);
        assertEquals("已邀请骑手11位 获得奖励80元", text(a, R.id.tv_tips2));
        assertEquals("对方可获5元", text(a, R.id.tv_money));
        assertEquals("¥20", text(a, R.id.tv_amount));
        assertTrue(TestSupport.texts(a.findViewById(R.id.tv_tips)).get(0).startsWith("张骑士邀请李骑士，获得20元"));
        // Gives the list 100 ms to lay out its rows before their texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = TestSupport.texts(list);
        // The first eight texts are two rows of four: name, status, time and completed orders.
        assertEquals(Arrays.asList("李骑士", "已奖励", "2024-03-01 10:00:00", "已完成10单", "赵骑士", "0/10单", "2024-03-02 10:00:00", "已完成0单"), rows.subList(0, 8));
        // Scrolling to the last item triggers load-more. The 11th record arrives and the End
        // status shows no further page is requested.
        list.scrollToPosition(records.getItemCount() - 1);
        waitFor("the next page", () -> records.getData().size() == 11);
        assertEquals(LoadMoreStatus.End, records.getLoadMoreModule().getLoadMoreStatus());

        click(a.findViewById(R.id.iv_hdgz));
        // The rules icon starts an activity with the rules text in the "html" extra, instead of
        // opening it through the invite screen's web page.
        assertEquals("邀请新骑士完成10单，即可获得20元奖励。", shadowOf(a).getNextStartedActivity().getStringExtra("html"));
        click(a.findViewById(R.id.iv_mdmyq));
        InviteBillDialog poster = (InviteBillDialog) WalletJobsTest.dialog(a.getSupportFragmentManager());
        poster.getDialog().findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
        assertEquals("保存成功，快去邀请吧", ShadowToast.getTextOfLatestToast());
        ShadowLog.clear();
        // The invite button shares straight away, without the poster dialog.
        click(a.findViewById(R.id.iv_ljyq));
        assertTrue(sdkLogged("sendReq"));
    }

    /** Whether the WeChat SDK was asked to make the call (it logs each request it refuses for want of WeChat). */
    static boolean sdkLogged(String call) {
        // Returns true on the first log line whose tag starts with MicroMsg.SDK and whose message
        // starts with the call name. The result covers everything logged since the last
        // ShadowLog.clear().
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.tag.startsWith("MicroMsg.SDK") && l.msg.startsWith(call)) return true;
        return false;
    }

    /**
     * Throws if the id is absent from the activity or is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
