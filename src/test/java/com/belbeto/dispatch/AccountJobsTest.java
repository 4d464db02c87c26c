/*
 * Drives the account screens end to end under Robolectric against a local backend. Each test opens
 * the My page through MyPageJobTest and taps through to a screen, following each tap by reading
 * the intent it started and launching that intent with TestSupport.launch. Replies from the
 * backend arrive asynchronously, so every step that depends on one is wrapped in waitFor.
 * Afterwards each test checks both the screen and what the backend or LoginHelp holds. The my
 * field keeps the My page fragment so assertions can read it after the child screens finish.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.dialog.CancellationTipDialog;
import com.belbeto.dispatch.dialog.ExitDialog;
import com.belbeto.dispatch.module.base.view.WebViewActivity;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.login.view.activity.SplashActivity;
import com.belbeto.dispatch.module.my.view.activity.AboutActivity;
import com.belbeto.dispatch.module.my.view.activity.CancellationAccountActivity;
import com.belbeto.dispatch.module.my.view.activity.ChangeMobileActivity;
import com.belbeto.dispatch.module.my.view.activity.ConfirmCancellationActivity;
import com.belbeto.dispatch.module.my.view.activity.ExplainActivity;
import com.belbeto.dispatch.module.my.view.activity.FeedbackActivity;
import com.belbeto.dispatch.module.my.view.activity.PersonalAvatarActivity;
import com.belbeto.dispatch.module.my.view.activity.SettingsActivity;
import com.belbeto.dispatch.module.my.view.fragment.MyFragment;
import com.belbeto.dispatch.module.sign.view.activity.StoreManageActivity;
import com.belbeto.dispatch.tools.LoginHelp;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import standin.backend.BackendServer;

/** Jobs 36-42: feedback, avatar, mobile, account cancellation, settings and logout, explanation and service call. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Started before and stopped after each test.
     */
    private BackendServer backend;
    /**
     * Set by settings() or directly by a test. Later assertions read the My page text and its
     * activity's started intents through it.
     */
    private MyFragment my;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the screen the last tap started, checking it is the expected one. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be
        // consumed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Launches with the exact intent the app built, so its extras reach the new screen.
        return TestSupport.launch(type, intent);
    }

    private SettingsActivity settings(String phone) {
        // Signs in with the given phone by opening the My page, then taps the settings entry.
        my = MyPageJobTest.openMyPage(backend, phone);
        click(my.getView().findViewById(R.id.dtv_set));
        return next(my.getActivity(), SettingsActivity.class);
    }

    private static <T extends DialogFragment> T dialog(FragmentManager fm, Class<T> type) {
        // Returns the first attached fragment of the type, or fails the test. Passing
        // DialogFragment.class matches any dialog.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void feedbackIsSentAndAnEmptyTextIsRefusedByTheScreen() {
        my = MyPageJobTest.openMyPage(backend, RIDER);
        click(my.getView().findViewById(R.id.dtv_my_feedback));
        FeedbackActivity a = next(my.getActivity(), FeedbackActivity.class);
        ((EditText) a.findViewById(R.id.edt_msg)).setText("   ");
        click(a.findViewById(R.id.btn));
        assertTrue(TestSupport.windowTexts(a).contains("请输入内容"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.edt_msg)).setText("取货码看不清");
        click(a.findViewById(R.id.btn));
        waitFor("the feedback answer", a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedPictureIsUploadedSetAsAvatarAndShownOnMyPage() throws Exception {
        // Granted before any screen checks, so the avatar screen and the picker pass their
        // permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        // This picture is expected as the first cell of the picker grid, and is compared byte for
        // byte with the upload later.
        Uri photo = DeviceMedia.takePhoto("me.png", 48, 48);
        SettingsActivity s = settings(RIDER);
        click(s.findViewById(R.id.ll_avatar));
        PersonalAvatarActivity a = next(s, PersonalAvatarActivity.class);
        // The tap is repeated until the screen actually starts the picker, since an early tap may
        // start nothing.
        waitFor("the picker", () -> {
            click(a.findViewById(R.id.btv_update));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        PictureSelectorSupporterActivity picker = next(a, PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // The grid fills asynchronously from the media store.
        waitFor("the pictures", () -> grid.getChildCount() > 0);
        // Ticks the first picture and confirms. The avatar screen then uploads it and finishes
        // when done.
        click(grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck));
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        waitFor("the avatar update", a::isFinishing);

        // The user's avatar value is the object path. The bytes the backend holds under that path
        // in the bucket must equal the picked file.
        String path = LoginHelp.instance().getUser().getAvatarUrl();
        byte[] picked;
        try (InputStream in = a.getContentResolver().openInputStream(photo)) {
            picked = in.readAllBytes();
        }
        try (InputStream in = new URL(backend.baseUrl() + "example-bucket/" + path).openStream()) {
            assertArrayEquals(picked, in.readAllBytes());
        }
        // The page asks Glide for the new picture at the OSS domain (which the app turns to https, which
        // the stand-in does not serve, so the picture itself does not arrive here).
        Object request = my.getView().findViewById(R.id.avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(ReflectionHelpers.<String>getField(request, "model").startsWith(LoginHelp.instance().getAliOss() + path + "?"));
        // A fresh sign-in fetches the user again, which shows the avatar was saved on the backend
        // and not only in memory.
        TestSupport.signIn(backend, RIDER);
        assertEquals(path, LoginHelp.instance().getUser().getAvatarUrl());
    }

    @Test
    public void newMobileIsStoredShownAndSignsInToTheSameAccount() {
        SettingsActivity s = settings(RIDER);
        click(s.findViewById(R.id.ll_change_mobile));
        ChangeMobileActivity a = next(s, ChangeMobileActivity.class);
        ((EditText) a.findViewById(R.id.edt_id_number)).setText("350203199202021234");
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13800000077");
        click(a.findViewById(R.id.get_code));
        // Polls until the backend has issued a code for the new number, then types that same code.
        waitFor("the SMS code", () -> backend.smsCode("13800000077", "12") != null);
        ((EditText) a.findViewById(R.id.edt_code)).setText(backend.smsCode("13800000077", "12"));
        // The first ID number is refused. The screen stays open and the session keeps the old
        // phone.
        click(a.findViewById(R.id.tv_save));
        waitFor("the refusal", () -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(RIDER, LoginHelp.instance().getUserPhone());
        ((EditText) a.findViewById(R.id.edt_id_number)).setText("350203199001011234");
        click(a.findViewById(R.id.tv_save));
        waitFor("the change", a::isFinishing);
        // The My page shows the new number masked, with four middle digits replaced by asterisks.
        assertEquals("138****0077", my.getTextById(R.id.user_name));
        assertEquals("13800000077", LoginHelp.instance().getUser().getMobile());
        // Signing in with the new number reaches the same account id as before.
        TestSupport.signIn(backend, "13800000077");
        assertEquals("20001", LoginHelp.instance().getUserId());
    }

    @Test
    public void freeRiderCancelsTheAccountWithTheSmsCodeAndLandsOnLogin() {
        // This phone has nothing blocking cancellation, unlike RIDER in the next test.
        SettingsActivity s = settings("13800000009");
        // Kept so the final sign-in can show that a new account replaced the cancelled one.
        String id = LoginHelp.instance().getUserId();
        click(s.findViewById(R.id.ll_delete));
        CancellationAccountActivity c = next(s, CancellationAccountActivity.class);
        // Waits for the three cancellation conditions to load before acting on the screen.
        waitFor("the conditions", () -> ((RecyclerView) c.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        // Without the agreement ticked, the next button only shows a toast and starts nothing.
        click(c.findViewById(R.id.btnNext));
        assertEquals("请勾选同意骑士注销须知", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).peekNextStartedActivity());
        click(c.findViewById(R.id.iv_check));
        click(c.findViewById(R.id.btnNext));
        // The backend check runs asynchronously, and a started intent shows it passed.
        waitFor("the check", () -> shadowOf(c).peekNextStartedActivity() != null);
        ConfirmCancellationActivity f = next(c, ConfirmCancellationActivity.class);
        // The confirmation screen shows the phone masked.
        assertTrue(TestSupport.texts(f.getWindow().getDecorView()).contains("138****0009"));
        click(f.findViewById(R.id.get_code));
        waitFor("the SMS code", () -> backend.smsCode("13800000009", "logoff") != null);
        String code = backend.smsCode("13800000009", "logoff");
        ((EditText) f.findViewById(R.id.edt_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(f.findViewById(R.id.btn_sure));
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.edt_code)).setText(code);
        click(f.findViewById(R.id.btn_sure));
        // Cancelling leads to login with an empty token and no user.
        waitFor("the cancellation", f::isFinishing);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(f));
        assertEquals("", LoginHelp.instance().getToken());
        assertNull(LoginHelp.instance().getUser());
        TestSupport.signIn(backend, "13800000009");
        // Signing in again with the same phone gives a different user id, so the old account is
        // gone.
        assertNotEquals(id, LoginHelp.instance().getUserId());
    }

    @Test
    public void riderWithOrdersStoresAndMoneyIsShownWhatBlocksCancelling() {
        // For RIDER the check shows a tip dialog instead of starting the confirmation screen.
        // Waiting for any attached fragment detects it.
        SettingsActivity s = settings(RIDER);
        click(s.findViewById(R.id.ll_delete));
        CancellationAccountActivity c = next(s, CancellationAccountActivity.class);
        click(c.findViewById(R.id.iv_check));
        click(c.findViewById(R.id.btnNext));
        waitFor("the check", () -> !c.getSupportFragmentManager().getFragments().isEmpty());
        CancellationTipDialog tip = dialog(c.getSupportFragmentManager(), CancellationTipDialog.class);
        List<String> rows = TestSupport.texts(tip.getView().findViewById(R.id.content));
        // Each blocking condition appears as a row in the dialog's content.
        assertTrue(rows.containsAll(List.of("无进行中的订单", "已解约全部加盟商", "账户余额已提清")));
        // Agreeing closes both the cancellation and the settings screens, and the store management
        // start is recorded on the My page's activity.
        click(tip.getView().findViewById(R.id.btn_agree));
        assertTrue(c.isFinishing());
        assertTrue(s.isFinishing());
        assertEquals(StoreManageActivity.class.getName(), TestSupport.nextStarted(my.getActivity()));
        // The account itself is untouched.
        assertEquals("20001", LoginHelp.instance().getUserId());
    }

    @Test
    public void settingsOpenProtocolPagesAboutAndTheSystemPages() {
        SettingsActivity s = settings(RIDER);
        click(s.findViewById(R.id.ll_protocol_user));
        WebViewActivity web = next(s, WebViewActivity.class);
        // The agreement page loads from the backend's base URL.
        assertEquals(backend.baseUrl() + "delivery/userAgreement.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(TestSupport.texts(web.getWindow().getDecorView()).contains("用户协议"));
        click(s.findViewById(R.id.ll_about));
        AboutActivity about = next(s, AboutActivity.class);
        // The about text arrives asynchronously, so it is awaited.
        waitFor("about", () -> "骑士端用于接单、取货与配送。".equals(about.getTextById(R.id.tv)));

        // While battery optimization applies, the tap asks to exempt this package.
        click(s.findViewById(R.id.ll_battery));
        Intent battery = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:com.belbeto.dispatch", battery.getDataString());
        // Once the PowerManager shadow reports the package as exempt, the same tap opens the
        // general optimization settings instead.
        shadowOf((PowerManager) s.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations("com.belbeto.dispatch", true);
        click(s.findViewById(R.id.ll_battery));
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        // The launcher entry opens this app's system details page.
        click(s.findViewById(R.id.ll_launcher));
        Intent app = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.getAction());
        assertEquals("package:com.belbeto.dispatch", app.getDataString());
    }

    @Test
    public void logoutEndsTheSessionClearsPushAndLandsOnLogin() {
        SettingsActivity s = settings(RIDER);
        Context app = RuntimeEnvironment.getApplication();
        // Before logout, the push tags and alias are set for the signed-in user.
        assertEquals(Set.of("delivery"), JPushInterface.getTags(app));
        assertTrue(JPushInterface.getAlias(app).endsWith("20001"));
        click(s.findViewById(R.id.tv_logout));
        // Logout needs the confirmation in ExitDialog.
        click(dialog(s.getSupportFragmentManager(), ExitDialog.class).getView().findViewById(R.id.exit));
        waitFor("the logout", s::isFinishing);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(s));
        assertEquals("", LoginHelp.instance().getToken());
        assertNull(LoginHelp.instance().getUser());
        // Logout clears the push alias and tags.
        assertNull(JPushInterface.getAlias(app));
        assertTrue(JPushInterface.getTags(app).isEmpty());
        // A new launch of the splash screen also goes to login, so the logged-out state outlives
        // the settings screen.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(TestSupport.launch(SplashActivity.class, new Intent())));
    }

    @Test
    public void explanationShowsItsPagesAndServiceIsCalledAtTheAboutNumber() {
        my = MyPageJobTest.openMyPage(backend, RIDER);
        click(my.getView().findViewById(R.id.dtv_my_guide));
        ExplainActivity e = next(my.getActivity(), ExplainActivity.class);
        // The guide lists five pages, and its back button closes it.
        assertEquals(5, ((RecyclerView) e.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(e.findViewById(R.id.tool_back));
        assertTrue(e.isFinishing());

        click(my.getView().findViewById(R.id.dtv_my_service));
        // The service tap shows a call dialog as a child fragment of the My page. It is found by
        // the general DialogFragment type.
        waitFor("the call dialog", () -> !my.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment call = dialog(my.getChildFragmentManager(), DialogFragment.class);
        click(call.getView().findViewById(R.id.btn_right));
        // Confirming uses ACTION_DIAL, which opens the dialer with the number rather than placing
        // the call.
        Intent dial = shadowOf(my.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
