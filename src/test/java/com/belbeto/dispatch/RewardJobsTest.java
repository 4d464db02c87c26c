/*
 * Robolectric tests for the rider's reward screens. They cover the invite-reward progress page,
 * the my-rewards totals and the withdraw sheet with its password step, the reward bill, the
 * member-app coupon link, and binding and unbinding WeChat through the app's WXEntryActivity. Each
 * test gets a fresh BackendServer from setUp, which tearDown stops. Screens are opened either from
 * the intent the previous screen queued or directly after TestSupport.signIn. Responses arrive
 * asynchronously, so each step polls with waitFor until a view or backend query shows the expected
 * state before it asserts.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.nextStarted;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belbeto.dispatch.dialog.BottomAuthorizeWechatView;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.my.entity.WechatInfoBean;
import com.belbeto.dispatch.module.my.view.activity.GetRewardActivity;
import com.belbeto.dispatch.module.my.view.activity.RewardBillActivity;
import com.belbeto.dispatch.module.my.view.activity.RewardHasGetActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawActivity;
import com.belbeto.dispatch.module.my.view.fragment.MyFragment;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {
    /**
     * Replaced before every test and stopped after it, so no test sees another test's server.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the invite-reward page from MyFragment's banner and waits for its progress. */
    private static GetRewardActivity rewardPage(MyFragment my) {
        // The banner click only queues an intent; the next line takes that intent off MyFragment's
        // activity and launches the page it names.
        click(my.getView().findViewById(R.id.iv_get));
        GetRewardActivity page = TestSupport.launch(GetRewardActivity.class, shadowOf(my.getActivity()).getNextStartedActivity());
        // btnSign stays empty until the progress response fills the page, so a non-empty label
        // marks the page as ready to read.
        waitFor("the invite progress", () -> !text(page, R.id.btnSign).isEmpty());
        return page;
    }

    @Test
    public void rewardPageShowsTheRidersProgressAndOpensTheEarnedReward() {
        GetRewardActivity page = rewardPage(MyPageJobTest.openMyPage(backend, RIDER));
        assertEquals("完成10单配送任务", text(page, R.id.tvMissionNum));
        assertEquals("活动时间：2024-01-01至2030-12-31", text(page, R.id.tvEventTime));
        assertEquals("已完成", text(page, R.id.btnHaveSign));
        assertEquals("已完成", text(page, R.id.btnHaveMission));
        // The top line differs by state: an earned reward reads like this, while a pending one
        // reads as in the next test.
        assertEquals("恭喜您获得 20.00元！需到示例优选使用", text(page, R.id.tvTopInfo));
        assertEquals("查看奖励", text(page, R.id.btnSign));
        // With the reward earned, btnSign leads to RewardHasGetActivity rather than to taking
        // orders or signing.
        click(page.findViewById(R.id.btnSign));
        assertEquals(RewardHasGetActivity.class.getName(), nextStarted(page));
    }

    @Test
    public void unfinishedRiderIsSentToTakeOrdersAndAnUnsignedOneToHisIdentity() {
        MyFragment my = MyPageJobTest.openMyPage(backend, "13800000001");
        // Kept so the selected tab can be checked after the reward page finishes itself.
        MainActivity main = (MainActivity) my.getActivity();
        GetRewardActivity page = rewardPage(my);
        assertEquals("待完成", text(page, R.id.btnHaveMission));
        assertEquals("20.00元 奖励待领取，完成以下即可获得", text(page, R.id.tvTopInfo));
        assertEquals("去接单", text(page, R.id.btnSign));
        // For a rider with unfinished orders, the button finishes the reward page and selects tab
        // 0 of MainActivity instead of starting a new screen.
        click(page.findViewById(R.id.btnSign));
        assertTrue(page.isFinishing());
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());

        GetRewardActivity unsigned = rewardPage(MyPageJobTest.openMyPage(backend, "13800000009"));
        assertEquals("待完成", text(unsigned, R.id.btnHaveSign));
        assertEquals("签约加盟商", text(unsigned, R.id.btnSign));
        click(unsigned.findViewById(R.id.btnSign));
        // The identity screen is not queued by the click itself, so the queue is polled with peek,
        // which leaves the intent in place for nextStarted to consume.
        waitFor("the identity screen", () -> shadowOf(unsigned).peekNextStartedActivity() != null);
        assertEquals(IdentityInfoActivity.class.getName(), nextStarted(unsigned));
    }

    /** My rewards as MyFragment opens it, once its totals are in. */
    private RewardHasGetActivity myRewards(String phone) {
        // The screen is launched with an empty intent, not from MyFragment, so only the signed-in
        // session tells it whose totals to load.
        TestSupport.signIn(backend, phone);
        RewardHasGetActivity a = TestSupport.launch(RewardHasGetActivity.class, new Intent());
        // tvWithDrawAmount is empty until the totals response arrives.
        waitFor("the totals", () -> !text(a, R.id.tvWithDrawAmount).isEmpty());
        return a;
    }

    /** Types the amount in the withdraw sheet and presses the keyboard's next key. */
    private static void enterAmount(String amount) {
        // Relies on the withdraw sheet being the newest dialog; callers wait for it first.
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText money = sheet.findViewById(R.id.tvInputMoney);
        money.setText(amount);
        // Only the editor action makes the sheet act on the amount, so setText alone leaves
        // nothing checked or submitted.
        money.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        TestSupport.idle();
    }

    @Test
    public void rewardIsWithdrawnWithThePasswordAndListedInTheRewardBill() {
        RewardHasGetActivity a = myRewards(RIDER);
        // For RIDER the totals add up: 50.00 in all is 40.00 still available plus 10.00 already
        // withdrawn.
        assertEquals("50.00", text(a, R.id.tvCashPriceAll));
        assertEquals("40.00", text(a, R.id.tvWithDrawAmount));
        assertEquals("10.00", text(a, R.id.tvCashWithDrawed));
        click(a.findViewById(R.id.tvTixian));
        // The sheet is recognised by its tvInputMoney field, since another dialog may be the
        // latest one before it opens.
        waitFor("the amount sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvInputMoney) != null);
        // The sheet's title names the bank card the money will go to.
        assertEquals("工商银行(3445)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTitle)).getText().toString());
        enterAmount("12.5");
        // 123456 is the password the backend accepts for RIDER; the next test shows 654321
        // refused.
        WalletJobsTest.typePassword(a.getSupportFragmentManager(), "123456");
        waitFor("the done sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvHadMoney) != null);
        assertEquals("已提现￥12.5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvHadMoney)).getText().toString());
        // 40.00 minus 12.5 leaves 27.50 available, and the 12.50 moves to the processing total.
        waitFor("the new totals", () -> text(a, R.id.tvWithDrawAmount).equals("27.50"));
        assertEquals("12.50", text(a, R.id.tvCashProcessingPrice));

        click(a.findViewById(R.id.tool_subtitle));
        // The bill is launched from the intent that the tool_subtitle click queued on the rewards
        // screen.
        RewardBillActivity bill = TestSupport.launch(RewardBillActivity.class, shadowOf(a).getNextStartedActivity());
        click(bill.findViewById(R.id.btn_outcome));
        waitFor("the month's withdrawals", () -> TestSupport.texts(bill.findViewById(R.id.recycler_view)).contains("-12.50"));
        // The expected outcome depends on whether the day two days back falls in the current
        // month. If it does, the outcome is 22.50, this 12.50 plus 10.00 more. On the 1st or 2nd
        // of a month it is only 12.50.
        boolean earlierThisMonth = month(2).equals(month(0));
        assertEquals(earlierThisMonth ? "支出 ￥22.50" : "支出 ￥12.50", text(bill, R.id.tv_outcome));
        // Likewise, income reads 50.00 only when five days back is in this month, so on days 1 to
        // 5 it reads 0.00.
        assertEquals(month(5).equals(month(0)) ? "收入 ￥50.00" : "收入 ￥0.00", text(bill, R.id.tv_income));
    }

    @Test
    public void amountWithCentsIsWithdrawnToTheCent() {
        RewardHasGetActivity a = myRewards(RIDER);
        click(a.findViewById(R.id.tvTixian));
        waitFor("the amount sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvInputMoney) != null);
        enterAmount("19.99");
        WalletJobsTest.typePassword(a.getSupportFragmentManager(), "123456");
        // 40.00 minus 19.99 must show exactly 20.01, so any rounding that loses a cent fails here.
        waitFor("the new totals", () -> text(a, R.id.tvWithDrawAmount).equals("20.01"));
        assertEquals("19.99", text(a, R.id.tvCashProcessingPrice));
    }

    @Test
    public void withdrawIsHeldAboveTheSingleLimitOnAWrongPasswordAndWithoutABankCard() {
        RewardHasGetActivity a = myRewards(RIDER);
        click(a.findViewById(R.id.tvTixian));
        waitFor("the amount sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvInputMoney) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // 200.01 is one cent over the single-withdrawal limit. The sheet shows the limit note, and
        // no password dialog is opened.
        enterAmount("200.01");
        assertEquals("单次最高可提200.00元整 ", shownNote(a));
        assertNull(WalletJobsTest.dialog(a.getSupportFragmentManager()));
        // A valid amount followed by a password other than 123456 reaches the backend, which
        // refuses it.
        enterAmount("20");
        WalletJobsTest.typePassword(a.getSupportFragmentManager(), "654321");
        waitFor("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现失败", shownNote(a));
        // After the refusal the amount sheet stays open and the available total is unchanged at
        // 40.00.
        assertTrue(sheet.isShowing());
        assertEquals("40.00", text(a, R.id.tvWithDrawAmount));

        // A rider without a bank card never sees the amount sheet. Withdrawing sends him to
        // IdentityInfoActivity with isWithDraw set to true.
        RewardHasGetActivity noCard = myRewards("13800000001");
        click(noCard.findViewById(R.id.tvTixian));
        waitFor("the identity screen", () -> shadowOf(noCard).peekNextStartedActivity() != null);
        Intent next = shadowOf(noCard).getNextStartedActivity();
        assertEquals(IdentityInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isWithDraw", false));
    }

    @Test
    public void couponsOpenTheMemberAppOnceInstalledAndItsDownloadBefore() {
        RewardHasGetActivity a = myRewards(RIDER);
        // Before the member app is installed, btn_card asks first, and the dialog's right button
        // opens the download page.
        click(a.findViewById(R.id.btn_card));
        WalletJobsTest.dialog(a.getSupportFragmentManager()).getView().findViewById(R.id.btn_right).performClick();
        assertEquals("https://download.example/", shadowOf(a).getNextStartedActivity().getDataString());

        // Installing a package with the member app's name changes what the same button does.
        PackageInfo member = new PackageInfo();
        member.packageName = "com.belbeto.member";
        shadowOf(a.getPackageManager()).installPackage(member);
        // The resolver entry is registered for this exact action, URI and category, so it resolves
        // only if the app's coupon intent carries the same ones.
        Intent coupons = new Intent(Intent.ACTION_VIEW, Uri.parse("xknyuri://vip/coupons?value=0")).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.belbeto.member";
        handler.activityInfo.name = "com.belbeto.member.CouponActivity";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(coupons, handler);
        click(a.findViewById(R.id.btn_card));
        assertEquals("xknyuri://vip/coupons?value=0", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /**
     * Answers a WeChat sign-in as the WeChat app does: it starts the app's WXEntryActivity with the SendAuth
     * response and its message fields, checksummed with the SDK's own message checksum.
     */
    private static WXEntryActivity weChatAnswers(String code) {
        // The state string is set to the value the app's sign-in request uses.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "dispatch_wx_auth";
        Bundle answer = new Bundle();
        // The response writes its own fields into the bundle, and those fields become the intent's
        // extras below.
        resp.toBundle(answer);
        // The checksum is computed from content, sdk and the package name, so the same three
        // values must also be the extras it is checked against.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return TestSupport.launch(WXEntryActivity.class, intent);
    }

    private static WechatInfoBean boundWeChat() {
        // A blocking call to the backend on the calling thread. Its data is null while no WeChat
        // account is bound, as the unbind test asserts.
        return HttpService.getInstance().deliveryWithdrawGet().blockingFirst().getData();
    }

    @Test
    public void weChatsAnswerComesBackThroughWxEntryAndBindsTheAccountForWithdrawing() {
        TestSupport.signIn(backend, RIDER);
        // The withdraw screen is started first, with amount extras, so WeChat's answer arrives
        // while it is running.
        TestSupport.launch(WithdrawActivity.class, new Intent().putExtra("amount", "15600").putExtra("fullAmount", "1000"));
        WXEntryActivity entry = weChatAnswers("wx-code-0001");
        // WXEntryActivity finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
        // Binding happens asynchronously after the answer, so the backend is polled until it
        // reports an account.
        waitFor("the bound WeChat", () -> boundWeChat() != null);
        // The nickname carries the code's suffix: wx-code-0001 gives 微信用户0001, and the next test
        // gets 0002 the same way.
        assertEquals("微信用户0001", boundWeChat().nickname);
    }

    @Test
    public void authorizeSheetAsksWeChatShowsTheBoundAccountAndUnbindsIt() {
        RewardHasGetActivity a = myRewards(RIDER);
        // Nothing in the program opens this sheet; it is shown here over my rewards, whose totals it takes.
        BottomAuthorizeWechatView sheet = new BottomAuthorizeWechatView(a, "40.00", "200.00", "0");
        new XPopup.Builder(a).asCustom(sheet).show();
        waitFor("the unbound state", () -> "授权微信登录".equals(((TextView) sheet.findViewById(R.id.topTitle)).getText().toString()));
        // The log is cleared so that sdkLogged can only see the sendReq caused by the next click.
        ShadowLog.clear();
        click(sheet.findViewById(R.id.constrainWechat));
        assertTrue(InviteJobsTest.sdkLogged("sendReq"));

        weChatAnswers("wx-code-0002");
        // The sheet's title turns into the bound nickname once the answer has been handled.
        waitFor("the bound account", () -> "微信用户0002".equals(((TextView) sheet.findViewById(R.id.topTitle)).getText().toString()));
        assertEquals("解绑", ((TextView) sheet.findViewById(R.id.tvAuthText)).getText().toString());
        assertEquals("姓名：张骑士(已校验)", ((TextView) sheet.findViewById(R.id.tvRealName)).getText().toString());
        // On a bound sheet the same row asks for confirmation first; the dialog's right button
        // then unbinds.
        click(sheet.findViewById(R.id.constrainWechat));
        ((CommonCheckDialog) WalletJobsTest.dialog(a.getSupportFragmentManager())).getView().findViewById(R.id.btn_right).performClick();
        waitFor("the unbound state", () -> "授权微信登录".equals(((TextView) sheet.findViewById(R.id.topTitle)).getText().toString()));
        // After unbinding, the backend again returns no bound account.
        assertNull(boundWeChat());
    }

    /** The text of the last note CustomToast put over the activity. */
    private static String shownNote(Activity a) {
        // The window manager lists views in the order they were added, so the last one is the
        // newest window, the note; the last of its texts is the message.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        List<String> t = TestSupport.texts(views.get(views.size() - 1));
        return t.get(t.size() - 1);
    }

    private static String month(int daysAgo) {
        // The long literal keeps the day arithmetic in long, so large day counts cannot overflow
        // int. The result is a yyyy-MM key, so two dates compare equal exactly when they fall in
        // the same month.
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    private static String text(Activity a, int id) {
        // Casts without a check, so it fails if the id is not a TextView on that activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
