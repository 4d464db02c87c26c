/*
 * Covers push registration with JPush, pushes arriving and being opened, and the message centre,
 * for the signed-in rider against a backend started for each test. setUp resets the application's
 * JPush-initialised flag and releases the speech helper, so each test starts as a fresh process
 * would. push() builds the extras and hands each push over through JPushDevice. call() sends
 * another rider's actions straight to the backend over HTTP. The home and "my" pages are found by
 * the fragment tags f0 and f1.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.launch;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.dialog.ExitDialog;
import com.belbeto.dispatch.dialog.MsgDialog;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.my.entity.NoticeEty;
import com.belbeto.dispatch.module.my.view.activity.MessageActivity;
import com.belbeto.dispatch.module.my.view.activity.SettingsActivity;
import com.belbeto.dispatch.module.task.view.fragment.HomeFragment;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.SpeechUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

import cn.jpush.android.api.JPushDevice;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import standin.backend.BackendServer;

/** Jobs 4, 5 and 35: push registration, pushes arriving and being opened, and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * The application context that push delivery, the JPush queries and the started-activity
     * checks all use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Each test is a fresh app process: JPush not yet started, no speech engine yet.
        ReflectionHelpers.setStaticField(NjApplication.class, "hasInitJg", false);
        // Releasing here drops the speech engine, so each test's first speech creates a new
        // TextToSpeech that the test can then find.
        SpeechUtils.instance(app).release();
        TestSupport.signIn(backend, RIDER);
        LoginHelp.instance().saveGuide();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static HomeFragment home(MainActivity main) {
        // f0 is the tag for the main screen's first page, which holds HomeFragment.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Lets HomeFragment's first count and notice queries (2 s after loading) run. */
    private static HomeFragment loadedHome(MainActivity main) {
        // Moves the main looper 2.1 s ahead, past the 2 s delay before the first queries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        HomeFragment home = home(main);
        // The pending count reads 1 from the backend's initial data.
        waitFor("the first counts", () -> "1".equals(((TextView) view(home, R.id.tv_undeal_num)).getText().toString()));
        return home;
    }

    @Test
    public void signedInAppRegistersForPushAndLogoutRemovesAliasAndTags() {
        launch(MainActivity.class, new Intent());
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        // The registration id reaches the server under rider id 20001 asynchronously, so the test
        // waits for it.
        waitFor("the registration id at the server", () -> id.equals(backend.registrationId("20001")));
        // The alias is the configured prefix plus the rider id, and the only tag is "delivery".
        assertEquals(CacheHelp.JG_PUSH_ALIAS + "20001", JPushInterface.getAlias(app));
        assertEquals(Collections.singleton("delivery"), JPushInterface.getTags(app));

        SettingsActivity settings = launch(SettingsActivity.class, new Intent());
        click(settings.findViewById(R.id.tv_logout));
        ExitDialog exit = null;
        // Leaves exit null if no ExitDialog was shown, and the next line would then throw.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) if (f instanceof ExitDialog) exit = (ExitDialog) f;
        click(exit.getView().findViewById(R.id.exit));
        // Logout clears the alias asynchronously and leaves no tags.
        waitFor("the logout", () -> JPushInterface.getAlias(app) == null);
        assertTrue(JPushInterface.getTags(app).isEmpty());
    }

    @Test
    public void pushArrivingRefreshesCountsSpeaksAndOpeningItShowsItsPage() throws IOException {
        // Marks every notice on the first page as read, so the message badges start cleared before
        // the push.
        for (NoticeEty.DataBean n : HttpService.getInstance().getNotices(page()).blockingFirst().getData().getList())
            HttpService.getInstance().updateNotices(read(n.getId())).blockingFirst();
        // The controller is kept so a new intent can later be delivered to this same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        HomeFragment home = loadedHome(main);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("f1");
        // The badge is hidden as INVISIBLE, not GONE, once no notice is unread.
        waitFor("the message badge to clear", () -> view(my, R.id.num_notify).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, view(home, R.id.tv_msg_dot).getVisibility());
        // Creates a second pending order at the backend, which the push below should make the home
        // page pick up.
        otherRiderTransfersOrder("3000001");

        NotificationMessage push = push(2001, null, "msg", "李骑士向您转派了订单");
        waitFor("the refreshed counts", () -> "2".equals(((TextView) view(home, R.id.tv_undeal_num)).getText().toString()));
        assertEquals(View.VISIBLE, view(home, R.id.tv_msg_dot).getVisibility());
        assertEquals(View.VISIBLE, view(my, R.id.num_notify).getVisibility());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never finishes starting by itself; calling onInit with SUCCESS lets
        // the queued text be spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the device's speech engine is up
        assertEquals("李骑士向您转派了订单", shadowOf(tts).getLastSpokenText());

        // Opening the notification starts MainActivity through the application, not through the
        // existing activity.
        JPushDevice.notificationOpened(app, push);
        TestSupport.idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Delivers the intent to the running activity, which must then show tab 0 and home page 1.
        controller.newIntent(open);
        TestSupport.idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(1, home.viewPager2.getCurrentItem());
    }

    @Test
    public void silentAndStatusPushesAreNotSpokenAndPushContentReplacesTheMessage() {
        launch(MainActivity.class, new Intent());
        // A voiceFlag of "0" marks this push as not to be spoken.
        push(26, null, "msg", "您有新的订单", "voiceFlag", "0");
        // A push that carries a pushType is not spoken.
        push(35, "3002", "msg", "您的签约申请已通过");
        // pushContent replaces msg as the text that is spoken.
        push(35, null, "msg", "您有新的订单", "voiceFlag", "1", "pushContent", "您有一个新的预约订单");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Home pages of earlier tests' screens (never destroyed) may speak it too: compare the texts, not the count.
        assertEquals(Collections.singleton("您有一个新的预约订单"), new HashSet<>(shadowOf(tts).getSpokenTextList()));
    }

    @Test
    public void newNoticeBannerIsReadAndMessagesAreOpenedAndDeleted() {
        MainActivity main = launch(MainActivity.class, new Intent());
        HomeFragment home = loadedHome(main);
        waitFor("the new-notice banner", () -> "端午节期间订单量较大，请合理安排接单。".equals(((TextView) view(home, R.id.tv_hint)).getText().toString()));
        assertEquals(View.VISIBLE, view(home, R.id.hint_group).getVisibility());
        click(view(home, R.id.iv_hint_close));
        waitFor("the banner to close", () -> view(home, R.id.hint_group).getVisibility() == View.GONE);
        // Closing the banner marks the notice read at the server, so a new query returns no data.
        assertNull(HttpService.getInstance().queryNewNotice().blockingFirst().getData());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(view(home, R.id.iv_msg));
        MessageActivity msgs = launch(MessageActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = msgs.findViewById(R.id.recycler_view);
        // The backend holds three notices, and the unread one sits at position 2.
        waitFor("the notices", () -> list.getAdapter().getItemCount() == 3);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("签约通知", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.red).getVisibility());
        click(row.findViewById(R.id.content));
        MsgDialog dialog = null;
        for (Fragment f : msgs.getSupportFragmentManager().getFragments()) if (f instanceof MsgDialog) dialog = (MsgDialog) f;
        assertTrue(TestSupport.texts(dialog.getView()).contains("您向榕城菜篮子(台江店)的签约申请被驳回。"));
        // Opening the notice marks it read at the server, which brings the unread count there to
        // 0.
        waitFor("the notice read at the server",
                () -> HttpService.getInstance().getTaskCount("20001", 0).blockingFirst().getData().getNoticesCount() == 0);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.red).getVisibility());

        // The delete button drops the row from the adapter at once, while the server's total falls
        // to 2 only after its request completes.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right));
        assertEquals(2, list.getAdapter().getItemCount());
        waitFor("the delete at the server", () -> notices() == 2);
    }

    /** Hands the app a notification as JPush does; its extras carry code, pushType (if any) and data, a JSON text. */
    private NotificationMessage push(int code, String pushType, String... data) {
        JsonObject extras = new JsonObject(), d = new JsonObject();
        // The varargs are read as key and value pairs; for example ("msg", "x", "voiceFlag", "0")
        // gives {"msg":"x","voiceFlag":"0"}. An odd count throws on the missing value.
        for (int i = 0; i < data.length; i += 2) d.addProperty(data[i], data[i + 1]);
        extras.addProperty("code", code);
        if (pushType != null) extras.addProperty("pushType", pushType);
        // data is stored as a JSON string inside the extras, not as a nested object.
        extras.addProperty("data", d.toString());
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras.toString();
        JPushDevice.notificationArrived(app, m);
        // Idling lets the app's handlers run before the message is returned.
        TestSupport.idle();
        return m;
    }

    private static JsonObject page() {
        JsonObject q = new JsonObject();
        // The first page of up to 10 notices.
        q.addProperty("pageNum", 1);
        q.addProperty("pageSize", 10);
        return q;
    }

    private static JsonObject read(String id) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("isRead", 1);
        return q;
    }

    private static int notices() {
        // Returns the server's total notice count, not the size of one page.
        return HttpService.getInstance().getNotices(page()).blockingFirst().getData().getTotal();
    }

    /** Another rider's phone: 李骑士 signs in, takes the order and transfers it to the signed-in rider. */
    private void otherRiderTransfersOrder(String orderId) throws IOException {
        String phone = "13800000001";
        // Asks for an SMS code of type 1, then reads it back from the backend to log in with login
        // type 2.
        call("GET", "delivery/sms/code?type=1&mobile=" + phone, null, null);
        String token = call("POST", "delivery/login", null, "{\"username\":\"" + phone + "\",\"loginType\":2,\"code\":\""
                + backend.smsCode(phone, "1") + "\"}").getAsJsonObject("data").get("token").getAsString();
        // The other rider takes the order first and then assigns it to rider 20001.
        call("POST", "order/take", token, "{\"orderId\":\"" + orderId + "\"}");
        call("POST", "order/assign", token, "{\"orderId\":\"" + orderId + "\",\"targetDeliveryId\":\"20001\"}");
    }

    private JsonObject call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token header is sent only for calls made after login.
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            // setDoOutput must come before getOutputStream, or the body cannot be written.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an HTTP error status, which fails the test.
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The path is the assertion message, so a failure names the call whose code was not 200.
        assertEquals(path, 200, answer.get("code").getAsInt());
        return answer;
    }
}
