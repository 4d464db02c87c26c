/*
 * Runs the rider's wallet jobs end to end against a BackendServer with a signed-in rider. Those
 * jobs are balances and the monthly bill, withdrawals from the store and platform tabs with the
 * withdraw password, deleting and adding payout accounts, resetting the password by SMS, and
 * binding a bank card after confirming identity. Robolectric never starts activities itself, so
 * each step takes the intent the screen started and launches it through TestSupport. Any RxJava
 * error that escapes the app's callbacks is collected and fails the test in tearDown.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.texts;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.dialog.PasswordDialog;
import com.belbeto.dispatch.dialog.WithdrawBankSuccessDialog;
import com.belbeto.dispatch.dialog.WithdrawDialog;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.my.view.activity.MyAccountActivity2;
import com.belbeto.dispatch.module.my.view.activity.MyBillActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawActivity;
import com.belbeto.dispatch.module.my.view.activity.QrActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawAddActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawApplySuccessActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawPwdActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawVerifyActivity;
import com.belbeto.dispatch.module.my.view.fragment.WithdrawByPlatFromFragment;
import com.belbeto.dispatch.module.my.view.fragment.WithdrawByShopFragment;
import com.belbeto.dispatch.network.HttpService;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Date;
import java.util.Locale;

import standin.backend.BackendServer;

/**
 * The tall screen qualifier gives the lists room to lay out every row as a child view, which the
 * tests reach through getChildAt and tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletJobsTest {
    private BackendServer backend;
    /** Errors the app's callbacks threw on the main thread: each one would crash the app on a phone. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        // Errors RxJava cannot deliver to a subscriber go to this list instead of the default
        // handler, so a crash in a callback is recorded rather than lost.
        RxJavaPlugins.setErrorHandler(crashes::add);
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, RIDER);
    }

    @After
    public void tearDown() {
        // The handler is reset before the assertion so that a failing check does not leave this
        // test's list installed for the next one.
        RxJavaPlugins.setErrorHandler(null);
        backend.stop();
        // Comparing the list's string form makes a failure print every collected error.
        assertEquals("[]", crashes.toString());
    }

    /** The wallet as MyFragment opens it (rider id and creation date). */
    private MyAccountActivity2 wallet() {
        // The creation date is 120 days back: 120 × 86,400,000 ms is 10,368,000,000, past the int
        // range, hence the long literal.
        Intent i = new Intent().putExtra("id", "20001").putExtra("time",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 120 * 86400000L)));
        // setClass gives the intent its component, as MyFragment's start would.
        MyAccountActivity2 a = TestSupport.launch(MyAccountActivity2.class, i.setClass(RuntimeEnvironment.getApplication(), MyAccountActivity2.class));
        // The total profit text stays empty until the balances answer arrives, so it marks the
        // page as loaded.
        waitFor("balances", () -> !((TextView) a.findViewById(R.id.tv_total_profit)).getText().toString().isEmpty());
        return a;
    }

    /**
     * Taps the wallet's withdraw button, waits for the started intent and launches
     * WithdrawActivity from it, so the amount extra comes from the wallet.
     */
    private WithdrawActivity withdrawScreen() {
        MyAccountActivity2 a = wallet();
        click(a.findViewById(R.id.btn_withdraw));
        waitFor("the withdraw screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return TestSupport.launch(WithdrawActivity.class, shadowOf(a).getNextStartedActivity());
    }

    private WithdrawByShopFragment shopTab(WithdrawActivity w) {
        // The tab layout's first child holds the tab views, and tab 0 is the store tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) w.findViewById(R.id.slideTabLayout)).getChildAt(0);
        click(tabs.getChildAt(0));
        WithdrawByShopFragment shop = null;
        // The loop keeps the last matching fragment; the copy into s is needed because the lambda
        // below may only read an effectively final variable.
        for (Fragment f : w.getSupportFragmentManager().getFragments()) if (f instanceof WithdrawByShopFragment) shop = (WithdrawByShopFragment) f;
        WithdrawByShopFragment s = shop;
        // Waits for both the store list and the account subtitle, since they arrive in separate
        // answers.
        waitFor("stores and accounts", () -> rows(s.getView(), R.id.recycler_view) > 0 && s.getTextById(R.id.sub_title).length() > 0);
        return s;
    }

    @Test
    public void walletShowsBalancesOpensTheMonthlyBillAndTheWithdrawScreen() {
        MyAccountActivity2 a = wallet();
        // The backend's rider has 256 in total, 156 available and 100 already withdrawn.
        assertEquals("256", text(a, R.id.tv_total_profit));
        assertEquals("156", text(a, R.id.tv_withdraw_available));
        assertEquals("100", text(a, R.id.tv_drawed));
        assertTrue(texts(a.findViewById(R.id.recycler_view)).contains("鲜丰果蔬(思明店)"));

        click(a.findViewById(R.id.tv_sub_title));
        Intent billIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(MyBillActivity.class.getName(), billIntent.getComponent().getClassName());
        MyBillActivity bill = TestSupport.launch(MyBillActivity.class, billIntent);
        // The income is dated three days back and the withdrawal one day back, so in the first
        // days of a month they can fall in different months.
        Date income = new Date(System.currentTimeMillis() - 3 * 86400000L), out = new Date(System.currentTimeMillis() - 86400000L);
        click(bill.findViewById(R.id.date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel 0 shows years such as "2024年", while wheel 1 shows months without a leading zero:
        // "03" is parsed to 3, giving "3月".
        pick(picker, 0, new SimpleDateFormat("yyyy年", Locale.US).format(income));
        pick(picker, 1, Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(income)) + "月");
        // The confirm button is found by its text, since the dialog's views are not looked up by
        // id here.
        click(textView(picker.getWindow().getDecorView(), "确定"));
        // The bill's own title keeps the leading zero, as in "yyyy年03月".
        String month = new SimpleDateFormat("yyyy年MM月", Locale.US).format(income);
        assertEquals(month, text(bill, R.id.date));
        waitFor("the month's bill", () -> rows(bill.getWindow().getDecorView(), R.id.recycler_view) == 1);
        assertEquals("收入 ￥156.00", text(bill, R.id.tv_income));
        // If today is the 2nd, the income date lies in the previous month and the withdrawal on
        // the 1st in this one. The selected month then shows an outcome of 0.00 rather than
        // 100.00.
        assertEquals(month.equals(new SimpleDateFormat("yyyy年MM月", Locale.US).format(out)) ? "支出 ￥100.00" : "支出 ￥0.00", text(bill, R.id.tv_outcome));
        assertTrue(texts(bill.findViewById(R.id.recycler_view)).contains("+156"));

        click(a.findViewById(R.id.btn_withdraw));
        waitFor("the withdraw screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent w = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), w.getComponent().getClassName());
        // The available 156 is passed on as the string "15600", a hundred times the shown figure.
        assertEquals("15600", w.getStringExtra("amount"));
    }

    @Test
    public void storeBalanceIsWithdrawnWithThePasswordToTheChosenAccount() {
        WithdrawActivity w = withdrawScreen();
        WithdrawByShopFragment shop = shopTab(w);
        // The account subtitle shows the phone masked to its first three and last four digits.
        assertEquals("账号：138****0000", shop.getTextById(R.id.sub_title));
        RecyclerView list = shop.getView().findViewById(R.id.recycler_view);
        click(list.getChildAt(0));
        click(shop.getView().findViewById(R.id.btn_withdraw));
        typePassword(shop.getChildFragmentManager(), "123456");
        // The withdraw screen finishing is the sign that the request succeeded and the success
        // screen was started.
        waitFor("the success screen", () -> w.isFinishing());
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(WithdrawApplySuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity done = TestSupport.launch(WithdrawApplySuccessActivity.class, next);
        assertEquals("￥156", text(done, R.id.hint_money));
        // Asking the server directly confirms the whole store balance was taken.
        assertEquals("0", HttpService.getInstance().queryShopAccountList().blockingFirst().getData().getTotalAllowWithdraw());
    }

    @Test
    public void wrongPasswordAndAStaleBalanceAreRefusedWithTheServersMessage() {
        WithdrawActivity w = withdrawScreen();
        WithdrawByShopFragment shop = shopTab(w);
        RecyclerView list = shop.getView().findViewById(R.id.recycler_view);
        click(list.getChildAt(0));
        click(shop.getView().findViewById(R.id.btn_withdraw));
        typePassword(shop.getChildFragmentManager(), "654321");
        // A wrong password must be refused with the server's own message as a toast.
        waitFor("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Another withdrawal (from the platform tab) takes part of the balance after this page loaded.
        JsonObject other = new JsonObject();
        other.addProperty("withdrawType", "HUIFU");
        other.addProperty("shopId", "1001");
        other.addProperty("amount", "5000");
        other.addProperty("withdrawPwd", "e10adc3949ba59abbe56e057f20f883e");
        assertEquals(200, HttpService.getInstance().addPlatformDeliveryFundLog(other).blockingFirst().getCode());
        // The page still offers the old balance, so a correct password now meets the server's
        // balance check and must be refused there, leaving the screen open.
        click(shop.getView().findViewById(R.id.btn_withdraw));
        typePassword(shop.getChildFragmentManager(), "123456");
        waitFor("the refusal", () -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(w.isFinishing());
    }

    @Test
    public void aWithdrawAccountIsDeletedFromTheAccountSheet() {
        WithdrawActivity w = withdrawScreen();
        WithdrawByShopFragment shop = shopTab(w);
        // The account row at the top opens the account sheet, a dialog fragment on the store tab.
        click(shop.getView().findViewById(R.id.top_ly));
        WithdrawDialog sheet = (WithdrawDialog) dialog(shop.getChildFragmentManager());
        RecyclerView accounts = sheet.getDialog().findViewById(R.id.recycleView);
        // Tapping the first account's right-hand control deletes it; with no accounts left the tab
        // asks for a new one and disables withdrawing.
        click(accounts.getChildAt(0).findViewById(R.id.right));
        waitFor("the empty account list", () -> "添加收款账户".equals(shop.getTextById(R.id.title)));
        assertFalse(shop.getView().findViewById(R.id.btn_withdraw).isEnabled());
    }

    @Test
    public void anAccountWithAQrImageFromTheGalleryIsAddedAndUploaded() throws Exception {
        Uri photo = DeviceMedia.takePhoto("qr.png", 40, 40);
        WithdrawActivity w = withdrawScreen();
        WithdrawByShopFragment shop = shopTab(w);
        click(shop.getView().findViewById(R.id.top_ly));
        // The sheet's add button starts WithdrawAddActivity for a result, which the test later
        // feeds back by hand.
        click(dialog(shop.getChildFragmentManager()).getDialog().findViewById(R.id.btn_add));
        Intent addIntent = shadowOf(w).getNextStartedActivityForResult().intent;
        WithdrawAddActivity add = TestSupport.launch(WithdrawAddActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.edt_name)).setText("张骑士");
        ((EditText) add.findViewById(R.id.edt_wechat)).setText("13800000001");
        click(add.findViewById(R.id.qr_code));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery pick is answered with the photo's Uri, as the system picker would.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Tapping the chosen image opens QrActivity with the image Uri as a string extra.
        click(add.findViewById(R.id.img_qr_code));
        Intent show = shadowOf(add).getNextStartedActivity();
        assertEquals(photo.toString(), show.getStringExtra("imageUri"));
        QrActivity qr = TestSupport.launch(QrActivity.class, show);
        assertEquals("收款二维码", text(qr, R.id.tool_title));

        // Saving needs the upload token, which arrives in a separate request, so the private field
        // is polled before tapping save.
        waitFor("the upload token", () -> ReflectionHelpers.getField(add, "aliTokenInfoBean") != null);
        click(add.findViewById(R.id.btn));
        waitFor("the new account", add::isFinishing);
        // The screen returns result code 1, which is forwarded to WithdrawActivity so the store
        // tab reloads its accounts.
        assertEquals(1, shadowOf(add).getResultCode());
        shadowOf(w).receiveResult(addIntent, 1, null);
        // Each poll opens the sheet, reads its list and dismisses it, so the next poll finds a
        // newly built sheet. The loop ends when the new account makes two.
        waitFor("the account list", () -> {
            click(shop.getView().findViewById(R.id.top_ly));
            RecyclerView accounts = dialog(shop.getChildFragmentManager()).getDialog().findViewById(R.id.recycleView);
            dialog(shop.getChildFragmentManager()).dismiss();
            return accounts.getAdapter().getItemCount() == 2;
        });
        // The second account's QR key is fetched from the backend's bucket path and compared byte
        // for byte with the photo, proving the upload carried the image unchanged.
        String key = HttpService.getInstance().getWithdrawList(new JsonObject()).blockingFirst().getData().getList().get(1).getOrCodeUrl();
        try (InputStream in = new URL(backend.baseUrl() + "nijia-pro-bucket/" + key).openStream();
             InputStream png = add.getContentResolver().openInputStream(photo)) {
            assertArrayEquals(png.readAllBytes(), in.readAllBytes());
        }
    }

    @Test
    public void platformBalanceGoesToTheBankCardWithThePassword() {
        WithdrawActivity w = withdrawScreen();
        WithdrawByPlatFromFragment p = platformTab(w);
        // The platform tab is ready once its rows and the card subtitle are shown; 3445 is the
        // bound card's last four digits.
        waitFor("accounts and card", () -> rows(p.getView(), R.id.recycler_view) > 0 && "工商银行(3445)".equals(p.getTextById(R.id.tvSubTitle)));
        // A WeChat sign-in answer (WXEntryActivity posts it) binds WeChat; the screen keeps working.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = 0;
        auth.code = "wx-code-0001";
        // Posting on the bus key that WeChat sign-in answers use drives the binding path without
        // the WeChat app.
        LiveEventBus.get("COMMAND_SENDAUTH").post(auth);
        // The binding is checked on the server; the extra idle lets the tab finish its own
        // follow-up before the taps below.
        waitFor("the WeChat binding", () -> HttpService.getInstance().deliveryWithdrawGet().blockingFirst().getData() != null);
        TestSupport.idle();

        RecyclerView list = p.getView().findViewById(R.id.recycler_view);
        // Each row has its own withdraw button, which opens the password dialog.
        click(list.getChildAt(0).findViewById(R.id.tvWithdraw));
        typePassword(p.getChildFragmentManager(), "654321");
        waitFor("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(list.getChildAt(0).findViewById(R.id.tvWithdraw));
        typePassword(p.getChildFragmentManager(), "123456");
        // The last dialog fragment changes from the password dialog to the success dialog when the
        // withdrawal is accepted.
        waitFor("the success dialog", () -> dialog(p.getChildFragmentManager()) instanceof WithdrawBankSuccessDialog);
        DialogFragment ok = dialog(p.getChildFragmentManager());
        assertTrue(texts(ok.getDialog().getWindow().getDecorView()).contains("提现至工商银行(3445)"));
        click(ok.getDialog().findViewById(R.id.btn));
        // After the dialog closes, the row must show the amount as in withdrawal.
        waitFor("the row in withdrawal", () -> texts(list).contains("156.00提现中"));
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndOnlyTheNewOneWithdraws() {
        WithdrawActivity w = withdrawScreen();
        WithdrawByShopFragment shop = shopTab(w);
        click(((RecyclerView) shop.getView().findViewById(R.id.recycler_view)).getChildAt(0));
        click(shop.getView().findViewById(R.id.btn_withdraw));
        // The password dialog's forget button starts the reset screen with type 1.
        click(dialog(shop.getChildFragmentManager()).getDialog().findViewById(R.id.btn_forget));
        Intent reset = shadowOf(w).getNextStartedActivity();
        assertEquals(1, reset.getIntExtra("type", 0));
        WithdrawPwdActivity pwd = TestSupport.launch(WithdrawPwdActivity.class, reset);
        click(pwd.findViewById(R.id.get_code));
        // The reset asks for an SMS code of type "11", read back from the backend.
        waitFor("the SMS code", () -> backend.smsCode(RIDER, "11") != null);
        ((EditText) pwd.findViewById(R.id.edt_code)).setText(backend.smsCode(RIDER, "11"));
        ((EditText) pwd.findViewById(R.id.password)).setText("11223");
        // A five-character password is tried first; the test only waits for the screen to close
        // after the six-character one.
        click(pwd.findViewById(R.id.login_btn));
        ((EditText) pwd.findViewById(R.id.password)).setText("112233");
        click(pwd.findViewById(R.id.login_btn));
        waitFor("the new password", pwd::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Withdrawing must then refuse the old password and accept the new one.
        click(shop.getView().findViewById(R.id.btn_withdraw));
        typePassword(shop.getChildFragmentManager(), "123456");
        waitFor("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(shop.getView().findViewById(R.id.btn_withdraw));
        typePassword(shop.getChildFragmentManager(), "112233");
        waitFor("the success screen", w::isFinishing);
    }

    @Test
    public void aRiderWithoutACardConfirmsIdentityAndBindsOneFromThePlatformTab() throws Exception {
        // Signing in as a second rider replaces the session with one that has no bank card.
        TestSupport.signIn(backend, "13800000001");
        // The gallery needs storage and image permissions granted, and a photo on the device to
        // pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        DeviceMedia.takePhoto("photo.png", 64, 40);
        WithdrawActivity w = withdrawScreen();
        WithdrawByPlatFromFragment p = platformTab(w);
        waitFor("no card yet", () -> "添加提现方式".equals(p.getTextById(R.id.tvTitle)));
        click(p.getView().findViewById(R.id.top_ly));
        IdentityInfoActivity id = TestSupport.launch(IdentityInfoActivity.class, shadowOf(w).getNextStartedActivity());
        // The identity screen fills the rider's name from the server, so the page is loaded once
        // it shows.
        waitFor("the identity", () -> "李骑士".equals(text(id, R.id.edt_name)));
        pickPhoto(id, R.id.img_front, "mUserCardFrontUrl");
        pickPhoto(id, R.id.img_back, "mUserCardBackUrl");
        click(id.findViewById(R.id.btn_commit));
        // Submitting asks for confirmation in a dialog fragment, and its right button continues to
        // the card screen.
        click(dialog(id.getSupportFragmentManager()).getDialog().findViewById(R.id.btn_right));
        waitFor("the card screen", () -> shadowOf(id).peekNextStartedActivity() != null);

        WithdrawVerifyActivity v = TestSupport.launch(WithdrawVerifyActivity.class, shadowOf(id).getNextStartedActivity());
        ((EditText) v.findViewById(R.id.edt_name)).setText("李骑士");
        ((EditText) v.findViewById(R.id.tvCardNo)).setText("6222020200998877665");
        click(v.findViewById(R.id.tvBank));
        // The bank picker has one wheel, while the province and city picker has two, turned in
        // order.
        choose(new String[]{"建设银行"});
        click(v.findViewById(R.id.tvProvinceCity));
        choose(new String[]{"福建省", "厦门市"});
        assertEquals("福建省厦门市", text(v, R.id.tvProvinceCity));
        pickPhoto(v, R.id.img_front, "mCardFrontUrl");
        // A picked card side is shown when its placeholder becomes INVISIBLE and its failure mark
        // GONE.
        waitFor("the front shown", () -> v.findViewById(R.id.front).getVisibility() == View.INVISIBLE && v.findViewById(R.id.ivFrontUnpass).getVisibility() == View.GONE);
        pickPhoto(v, R.id.img_back, "mCardBackUrl");
        waitFor("the back shown", () -> v.findViewById(R.id.back).getVisibility() == View.INVISIBLE && v.findViewById(R.id.ivBackUnpass).getVisibility() == View.GONE);
        click(v.findViewById(R.id.tvGetCode));
        // The bank card uses its own SMS code type, "bank".
        waitFor("the SMS code", () -> backend.smsCode("13800000001", "bank") != null);
        ((EditText) v.findViewById(R.id.editPhoneCode)).setText(backend.smsCode("13800000001", "bank"));
        click(v.findViewById(R.id.btnSave));
        waitFor("the card", () -> v.isFinishing() && id.isFinishing());
        // The new card's subtitle ends in 7665, the last four digits of the number typed above.
        waitFor("the card on the platform tab", () -> "建设银行(7665)".equals(p.getTextById(R.id.tvSubTitle)));
    }

    /** Picks the shown rows in the option picker that the last tap opened, then confirms. */
    private static void choose(String[] rows) {
        // The picker counts as open only when its wheel view options1 exists, so another dialog
        // left over from an earlier step is not taken for it.
        waitFor("the picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < rows.length; i++) pick(d, i, rows[i]);
        click(d.findViewById(R.id.ok));
        // Confirming must dismiss the picker; a picker still showing means a row was refused.
        assertFalse(d.isShowing());
    }

    /** Taps the photo until the gallery (PictureSelector) opens, picks the first picture and waits for its upload. */
    private static void pickPhoto(Activity a, int side, String urlField) {
        // The tap is repeated until a started activity appears, because a single tap may not start
        // the gallery yet. Each click first advances the clock past the repeated-click guard.
        waitFor("the gallery", () -> {
            click(a.findViewById(side));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        PictureSelectorSupporterActivity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The one-element array lets the lambda store the view it found.
        View[] check = new View[1];
        waitFor("the pictures", () -> {
            RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
            // The loop runs from the last child down, so the view kept is the first cell with a
            // check button.
            for (int i = grid.getChildCount() - 1; i >= 0; i--) if (grid.getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck) != null) check[0] = grid.getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck);
            return check[0] != null;
        });
        click(check[0]);
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        // String.valueOf turns a null field into "null", so the pattern waits for the upload URL
        // to be neither null nor empty.
        waitFor("the upload", () -> picker.isFinishing() && !String.valueOf(ReflectionHelpers.<Object>getField(a, urlField)).matches("null|"));
    }

    private static WithdrawByPlatFromFragment platformTab(WithdrawActivity w) {
        // Returns the first platform fragment in the manager's list, failing the test when none
        // exists.
        for (Fragment f : w.getSupportFragmentManager().getFragments()) if (f instanceof WithdrawByPlatFromFragment) return (WithdrawByPlatFromFragment) f;
        throw new AssertionError("no platform tab");
    }

    static void typePassword(FragmentManager fm, String pwd) {
        // The password dialog is the last dialog fragment in the given manager.
        PasswordDialog d = (PasswordDialog) dialog(fm);
        EditText edit = d.getDialog().findViewById(R.id.edt_password);
        // Characters are appended one at a time so that listeners on the field see each change as
        // they would during typing.
        for (char c : pwd.toCharArray()) edit.append(String.valueOf(c));
        TestSupport.idle();
    }

    /**
     * Returns the last DialogFragment among the manager's fragments, or null when there is none.
     */
    static DialogFragment dialog(FragmentManager fm) {
        DialogFragment found = null;
        for (Fragment f : fm.getFragments()) if (f instanceof DialogFragment) found = (DialogFragment) f;
        return found;
    }

    /** Turns a picker wheel (by position among the dialog's wheels) to the row showing the given text. */
    static void pick(Dialog d, int wheel, String shown) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are numbered in depth-first order of the dialog's views.
        collect(d.getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker p = wheels.get(wheel);
        // The target row is the index of the shown text among the wheel's displayed values; the
        // assertion names the text that was missing.
        int old = p.getValue(), to = Arrays.asList(p.getDisplayedValues()).indexOf(shown);
        assertTrue(shown, to >= 0);
        p.setValue(to);
        // NumberPicker.setValue does not call the change listener, so it is called here with the
        // old and new index.
        if (shadowOf(p).getOnValueChangeListener() != null) shadowOf(p).getOnValueChangeListener().onValueChange(p, old, to);
    }

    /**
     * Returns the first TextView in depth-first order whose text matches exactly, failing the test
     * when none does.
     */
    static TextView textView(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView t : all) if (t.getText().toString().equals(text)) return t;
        throw new AssertionError("no " + text);
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        // The view itself is checked before its children, so results come in pre-order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    private static int rows(View root, int id) {
        RecyclerView r = root.findViewById(id);
        // Counts the adapter's items, minus one when the list shows the empty-data placeholder.
        // That placeholder is an item, so an empty list counts 1 − 1 = 0; a list with no adapter
        // counts 0.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount() - (r.getChildCount() > 0 && texts(r).contains("抱歉！暂无数据") ? 1 : 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
