/*
 * Drives the rider app's home screen, task pages, order detail, order history, first-run guide and
 * countdown service under Robolectric, against a backend started fresh for each test. Each test
 * signs a rider in and opens MainActivity through open, then injects a location fix with fix and
 * acts on views found by their shown text. Server-side results are checked by calling HttpService
 * directly. Every activity built through launch is recorded in opened, and tearDown destroys them
 * in reverse order before stopping the backend. The helpers poll with waitFor and move the paused
 * main-looper clock with later or until, so delayed posts and animations only run when a test
 * advances time.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.texts;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static com.belbeto.dispatch.TestSupport.windowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.belbeto.dispatch.base.CountDownService;
import com.belbeto.dispatch.dialog.CheckDeliveryNoDialog;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.DisAgreeSignDialog;
import com.belbeto.dispatch.dialog.ZhuanKnightListDialog;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.login.entity.IdentityInfoDto;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.sign.entity.SignStoresDto;
import com.belbeto.dispatch.module.my.view.fragment.MyFragment;
import com.belbeto.dispatch.module.order.view.OrderListActivity;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.module.task.entity.dto.TaskListDto;
import com.belbeto.dispatch.module.task.view.activity.GuideActivity;
import com.belbeto.dispatch.module.task.view.activity.TaskDetailActivity;
import com.belbeto.dispatch.module.task.view.adapter.TaskCombineAdapter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.AMapTrackHelp;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.MyMapView;
import com.belbeto.dispatch.view.TaskSwitchLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/** Jobs 6-16 of jobs.md: home screen, work state, the order tasks, order detail and history, guide, location service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // the placeholder layouts stack every view; a tall screen shows whole rows
public class TaskJobsTest {
    /**
     * Rider position injected in most tests; the grab page is expected to list orders #21 and #22
     * for it, while 39.90/116.40 in farFromEveryStoreTheGrabPageOffersSigning is expected to be
     * out of range.
     */
    private static final double XM_LAT = 24.48, XM_LNG = 118.10;
    /**
     * Controllers in the order launch created them; tearDown reverses this list so activities
     * opened later are destroyed before the ones beneath them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * A fresh server per test, so orders grabbed, delivered or transferred in one test never leak
     * into the next.
     */
    private BackendServer backend;
    /**
     * Set by open or by the guide test's own launch; home, tab, page and statusText all read it,
     * so one of those must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // LocationHelp is a process-wide singleton, so a grant or fix left by an earlier test
        // would carry over; guideIsShownOnceAndThenAsksForLocation asserts permissionGranted is
        // false and depends on this reset.
        LocationHelp.instance().permissionGranted = false; // as in a fresh process: no fix, no grant yet
        // The chained assignment sets both coordinates to 0.
        LocationHelp.instance().latitude = LocationHelp.instance().longitude = 0;
    }

    @After
    public void tearDown() {
        // Reversed in place; the list is not used again after teardown.
        Collections.reverse(opened);
        // Pause, stop and destroy run in the order an activity passes through when it closes.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        backend.stop();
    }

    // ---- 6, 7: MainActivity, status bar, store change notices ----

    @Test
    public void newRiderSeesBothPagesAndTheStatusBarSendsToIdentityInput() {
        // This rider has no identity on the server yet, which is why the bar asks for identity
        // input.
        open("13800000009");
        // Polls until the bar shows the text produced by the server's status answer; statusText
        // yields an empty string while the bar is hidden.
        waitFor("the status bar", () -> statusText().equals("提交身份信息签约加盟商即可接单"));
        Fragment grab = tab(0);
        // The grab page needs a fix before it shows anything; before this point it has no
        // position.
        fix(XM_LAT, XM_LNG);
        shows(grab, "您还未签约加盟商，签约后即可接单");
        assertEquals("我要接单", ((TextView) main.findViewById(R.id.btn_user_status_opr)).getText().toString());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertTrue(texts(tabs).containsAll(List.of("首页", "我的")));
        click(tabs.getTabAt(1).view);
        // Half a second of looper time lets the pager finish switching pages before its current
        // item is checked.
        later(500);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager2)).getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1"
        // is the second page.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f1") instanceof MyFragment);
        click(main.findViewById(R.id.btn_user_status_opr));
        assertEquals(IdentityInfoActivity.class.getName(), TestSupport.nextStarted(main));
    }

    @Test
    public void pendingSignIsCancelledFromTheBarWhichThenOffersSigning() {
        // Identity is submitted before signing store 1001, putting the rider into review; the bar
        // then shows the review text.
        TestSupport.signIn(backend, "13800000009");
        identity();
        HttpService.getInstance().signStores(new ArrayList<>(List.of(new SignStoresDto("1001", null)))).blockingFirst();
        // A null phone keeps the session that signIn above created.
        open(null);
        waitFor("the status bar", () -> statusText().equals("加盟商正在审核中，请耐心等待"));
        click(main.findViewById(R.id.btn_user_status_opr));
        // Confirms the cancel-sign dialog; the bar text and a window message confirm the server
        // took it.
        click(dialogOf(main.getSupportFragmentManager(), DisAgreeSignDialog.class).getView().findViewById(R.id.tvSure));
        waitFor("the cancel answer", () -> statusText().equals("成功签约加盟商后即可接单"));
        assertTrue(windowTexts(main).contains("取消签约成功"));
        // A second tap, now that no sign is pending, opens store signing.
        click(main.findViewById(R.id.btn_user_status_opr));
        assertEquals(SignStoreActivity.class.getName(), TestSupport.nextStarted(main));
    }

    @Test
    public void storeChangeNoticesAreShownAndAnswered() {
        open("13800000001");
        FragmentManager fm = main.getSupportFragmentManager();
        // This rider gets two notices, and both dialogs are waited for together: one asks whether
        // to keep signing, the other only informs.
        waitFor("the notices", () -> fm.getFragments().stream().filter(f -> f instanceof DialogFragment).count() == 2);
        CommonCheckDialog ask = dialogOf(fm, CommonCheckDialog.class);
        // texts returns a collection; its toString is searched, so the sentence only has to appear
        // inside one of the texts.
        assertTrue(texts(ask.getView()).toString().contains("\"台江菜市场\"菜市场管理者由\"榕城菜篮子(台江店)\"换为\"闽鲜生(鼓楼店)\"，是否继续签约？"));
        // The right button accepts continuing with the new manager.
        click(ask.getView().findViewById(R.id.btn_right));
        CommonTipDialog told = dialogOf(fm, CommonTipDialog.class);
        assertTrue(texts(told.getView()).toString().contains("\"思明农贸市场\"菜市场将解绑\"鲜丰果蔬(思明店)\"加盟商"));
        click(told.getView().findViewById(R.id.btn_sure));
        // The notice list is polled until the server has none left, meaning both dialog answers
        // reached it.
        waitFor("both answers", () -> HttpService.getInstance().shopChangeBindingNotice().blockingFirst().getData().isEmpty());
        // Accepting the first notice leaves the rider signed to store 1003.
        assertTrue(signedTo("1003"));
    }

    // ---- 8: work state ----

    @Test
    public void restIsKeptByTheServerAndBlocksGrabbingUntilTakingOrdersAgain() {
        // RIDER starts out taking orders, so the switch is first seen open.
        open(RIDER);
        TaskSwitchLayout sw = home().getView().findViewById(R.id.switch_state);
        // until advances the clock 50 ms per poll, which the switch needs before isOpen turns
        // true.
        until("taking orders", () -> sw.isOpen);
        click(sw);
        // Lets the switch animation and its request run before the answer text is awaited.
        later(600);
        waitFor("the rest answer", () -> windowTexts(main).contains("休息一下"));
        // After resting, the server reports delivery status 0; after the second switch below it
        // reports 1.
        assertEquals(0, HttpService.getInstance().getStatus("20001").blockingFirst().getData().getDeliveryStatus());
        Fragment grab = tab(0);
        fix(XM_LAT, XM_LNG);
        shows(grab, "#21");
        // While resting, tapping grab shows a tip dialog on the grab page's own child fragment
        // manager instead of grabbing.
        click(find(row(grab.getView(), "#21"), "立即接单"));
        assertTrue(texts(dialogOf(grab.getChildFragmentManager(), CommonTipDialog.class).getView()).contains("您正在休息，请切换成接单后才可继续接单！"));
        click(sw);
        later(600);
        waitFor("the work answer", () -> windowTexts(main).contains("开始接单"));
        assertEquals(1, HttpService.getInstance().getStatus("20001").blockingFirst().getData().getDeliveryStatus());
    }

    @Test
    public void resignedRiderIsToldAndTheSwitchSendsNothing() {
        TestSupport.signIn(backend, RIDER);
        // The server is put into state 3 before the app opens, so the app reads that state at
        // start.
        HttpService.getInstance().switchStatus("3", "20001").blockingFirst();
        open(null);
        TaskSwitchLayout sw = home().getView().findViewById(R.id.switch_state);
        // TaskSwitchLayout.state is static, so it is read on the class rather than on sw.
        waitFor("the work state", () -> TaskSwitchLayout.state == 3);
        click(sw);
        later(600);
        assertTrue(texts(dialogOf(home().getChildFragmentManager(), CommonTipDialog.class).getView()).contains("系统检测到你已离职，请签约门店才可继续接单！"));
        // The server still reports 3, so the tap sent no switch request.
        assertEquals(3, HttpService.getInstance().getStatus("20001").blockingFirst().getData().getDeliveryStatus());
    }

    // ---- 9-11: the task pages and the order steps ----

    @Test
    public void taskPagesListTheirOrdersWithCountsAndRefresh() {
        open(RIDER);
        Fragment grab = tab(0);
        fix(XM_LAT, XM_LNG);
        shows(grab, "#22", "#21");
        // #22 is not yet open for grabbing: its row shows a countdown and its grab button is
        // disabled.
        assertNotNull(find(row(grab.getView(), "#22"), "预计1时29分钟后可接单"));
        assertFalse(find(row(grab.getView(), "#22"), "立即接单").isEnabled());
        // Two seconds of looper time let the delayed count requests for the badges run.
        later(2000);
        // text gives "" for a hidden badge, so waiting for "2" waits until the badge is both shown
        // and filled.
        waitFor("the counts", () -> "2".equals(text(home(), R.id.tv_task_send_num)));
        assertEquals("1", text(home(), R.id.tv_undeal_num));
        assertEquals("2", text(home(), R.id.tv_task_pickup_num));
        shows(page(1), "#23");
        shows(page(2), "#18", "#19", "#20");
        shows(page(3), "#16", "#15");
        // Acts on order 3000010 straight on the server, so #23 should drop off page 1 only once
        // that page reloads.
        HttpService.getInstance().operateOfZhuan(1, "3000010").blockingFirst();
        // Selecting tab 1 makes its fragment current before its refresh callback is called
        // directly below.
        page(1);
        ((SwipeRefreshLayout.OnRefreshListener) tab(1)).onRefresh();
        waitFor("the refreshed list", () -> find(tab(1).getView(), "#23") == null);
    }

    @Test
    public void farFromEveryStoreTheGrabPageOffersSigning() {
        open(RIDER);
        Fragment grab = tab(0);
        // A fix far from every store makes the grab page show the out-of-range message with a sign
        // button.
        fix(39.90, 116.40);
        shows(grab, "当前位置超出配送范围");
        click(find(grab.getView(), "去签约"));
        assertEquals(SignStoreActivity.class.getName(), TestSupport.nextStarted(main));
    }

    @Test
    public void grabListLoadsTheNextPageAtItsEnd() {
        // A new rider is given an identity and signed only to store 1003, whose grab list holds 22
        // orders: a first page of 20 and two more.
        TestSupport.signIn(backend, "13800000009");
        identity();
        HttpService.getInstance().signStores(new ArrayList<>(List.of(new SignStoresDto("1003", null)))).blockingFirst();
        open(null);
        Fragment grab = tab(0);
        // Fix near store 1003, so its orders are listed.
        fix(26.08, 119.30);
        RecyclerView list = grab.getView().findViewById(R.id.recycleView);
        TaskCombineAdapter adapter = (TaskCombineAdapter) list.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 20);
        // Scrolling to the last item is what makes the list ask for the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        later(100);
        // 20 from the first page plus 2 from the second.
        waitFor("the second page", () -> adapter.getData().size() == 22);
    }

    @Test
    public void grabbedOrderMovesOnThroughPickUpAndDelivery() {
        open(RIDER);
        Fragment grab = tab(0);
        fix(XM_LAT, XM_LNG);
        shows(grab, "#21");
        click(find(row(grab.getView(), "#21"), "立即接单"));
        CommonCheckDialog sure = dialogOf(grab.getChildFragmentManager(), CommonCheckDialog.class);
        // The confirm dialog names the order's delivery address.
        assertTrue(texts(sure.getView()).contains("厦门市思明区莲前西路2号3栋1201的订单"));
        click(sure.getView().findViewById(R.id.btn_right));
        waitFor("the grab", () -> windowTexts(main).contains("接单成功"));
        // Once grabbed, #21 leaves the grab list and is expected on the pick-up page (tab 2).
        waitFor("the grab list", () -> find(grab.getView(), "#21") == null);
        Fragment pick = page(2);
        shows(pick, "#21");
        click(find(row(pick.getView(), "#21"), "确定取货"));
        CheckDeliveryNoDialog no = dialogOf(pick.getChildFragmentManager(), CheckDeliveryNoDialog.class);
        // The pick-up dialog shows the order's number so the rider can check it.
        assertTrue(texts(no.getView()).contains("编号 21"));
        click(no.getView().findViewById(R.id.btn_right));
        waitFor("the pick-up", () -> find(pick.getView(), "#21") == null);
        Fragment send = page(3);
        shows(send, "#21");
        click(find(row(send.getView(), "#21"), "确定送达"));
        click(dialogOf(send.getChildFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        waitFor("the delivery", () -> find(send.getView(), "#21") == null);
        // Type 3 history on the server includes the order id once it is delivered.
        assertTrue(history(3).contains("3000001"));
    }

    @Test
    public void cancelledOrderCannotBeDeliveredAndIsReturned() {
        open(RIDER);
        fix(XM_LAT, XM_LNG);
        Fragment send = page(3);
        shows(send, "#15");
        click(find(row(send.getView(), "#15"), "确定送达"));
        click(dialogOf(send.getChildFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        // Delivery of #15 is refused because its customer asked to cancel; the refusal arrives as
        // a tip dialog on the page.
        waitFor("the refusal", () -> send.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonTipDialog));
        assertTrue(texts(dialogOf(send.getChildFragmentManager(), CommonTipDialog.class).getView()).contains("顾客已申请取消，请先退货"));
        // The same row offers a return, which is the allowed step for a cancelled order.
        click(find(row(send.getView(), "#15"), "确定退货"));
        click(dialogOf(send.getChildFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        waitFor("the return", () -> windowTexts(main).contains("退货成功"));
        waitFor("the list", () -> find(send.getView(), "#15") == null);
        // The returned order appears in the server's type 4 list.
        assertTrue(history(4).contains("3000009"));
    }

    @Test
    public void transferredOrderIsAcceptedFromTheList() {
        open(RIDER);
        fix(XM_LAT, XM_LNG);
        Fragment undeal = page(1);
        shows(undeal, "#23");
        click(find(row(undeal.getView(), "#23"), "确认接收"));
        // Accepting needs no confirm dialog; the window message and the order moving to the
        // pick-up page show it was taken.
        waitFor("the answer", () -> windowTexts(main).contains("已接收该订单"));
        waitFor("the list", () -> find(undeal.getView(), "#23") == null);
        shows(page(2), "#23");
    }

    // ---- 12, 13: order detail ----

    @Test
    public void orderDetailShowsTheOrderItsMapCallsAndNavigation() {
        open(RIDER);
        fix(XM_LAT, XM_LNG);
        Fragment send = page(3);
        shows(send, "#16");
        // Tapping a row only records the start in Robolectric; launch builds the detail activity
        // from that intent.
        click(row(send.getView(), "#16"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        TaskDetailActivity d = launch(TaskDetailActivity.class, next);
        View root = d.getWindow().getDecorView();
        waitFor("the detail", () -> find(root, "厦门市思明区禾祥西路50号8栋1101") != null);
        assertTrue(texts(root).containsAll(List.of("许先生 — 137****0008", "牛腩", "鲜丰果蔬(思明店)：￥6.5", "合计收益：￥6.5")));
        Location here = new Location("gps");
        here.setLatitude(XM_LAT);
        here.setLongitude(XM_LNG);
        MyMapView map = d.findViewById(R.id.map);
        // Feeding a location straight to the map view makes it place the shop markers and start
        // the route request.
        map.onMyLocationChange(here);
        List<Marker> shops = ReflectionHelpers.getField(map, "makerMaps"); // nothing is drawn here: the map's own list of shop markers
        // The first shop marker's latitude, compared within 1e-6.
        assertEquals(24.4856, shops.get(0).getPosition().latitude, 1e-6);
        // Waits until the route step has run, seen through the toast it raises here.
        waitFor("the ride route", () -> "错误：1804".equals(ShadowToast.getTextOfLatestToast()));

        // The left button asks first; only after its confirm does dialled find an ACTION_DIAL
        // intent with the customer's number.
        click(d.findViewById(R.id.btn_left));
        click(dialogOf(d.getSupportFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        assertEquals("tel:13700000008", dialled(d));
        click(d.findViewById(R.id.iv_dial_customer_service));
        // The service number is fetched before its confirm dialog appears, hence the wait.
        waitFor("the service number", () -> d.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonCheckDialog));
        click(dialogOf(d.getSupportFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        assertEquals("tel:4000000000", dialled(d));

        click(d.findViewById(R.id.ivdestDaoHang));
        // With no map app on the device, navigation only shows a message.
        assertTrue(windowTexts(d).contains("请先安装高德地图"));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package makes the next tap build a navigation URI.
        shadowOf(d.getPackageManager()).installPackage(amap);
        click(d.findViewById(R.id.ivdestDaoHang));
        // The start is read from the application's shadow, which records every activity started in
        // the test.
        String uri = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // slat and slon are XM_LAT and XM_LNG from the fix (118.10 prints as 118.1); dlat and dlon
        // are the order's destination.
        assertTrue(uri, uri.startsWith("amapuri://route/plan/?sid=&slat=24.48&slon=118.1&sname=我的位置&did=&dlat=24.4768&dlon=118.088&"));

        click(d.findViewById(R.id.btn_right));
        click(dialogOf(d.getSupportFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        waitFor("the completed detail", () -> find(root, "已完成") != null);
        // A completed order hides its action button.
        assertEquals(View.GONE, d.findViewById(R.id.btn_right).getVisibility());

        // The pick-up list fragment from before is still alive under main, so #15 is opened from
        // it for the return flow.
        shows(send, "#15");
        click(row(send.getView(), "#15"));
        TaskDetailActivity r = launch(TaskDetailActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor("the cancelled order", () -> find(r.getWindow().getDecorView(), "确定退货") != null);
        click(find(r.getWindow().getDecorView(), "确定退货"));
        click(dialogOf(r.getSupportFragmentManager(), CommonCheckDialog.class).getView().findViewById(R.id.btn_right));
        // The detail closes itself once the return succeeds.
        waitFor("the return", r::isFinishing);
        assertTrue(windowTexts(r).contains("退货成功"));
    }

    @Test
    public void orderIsTransferredToAnotherRiderFromItsDetail() {
        open(RIDER);
        // Opened directly with order id and type 1, as a task page would open it.
        TaskDetailActivity d = detail("3000007", 1);
        waitFor("the detail", () -> find(d.getWindow().getDecorView(), "厦门市思明区中山路100号2楼") != null);
        click(d.findViewById(R.id.ivAssignAgain));
        waitFor("the riders", () -> d.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ZhuanKnightListDialog));
        ZhuanKnightListDialog pick = dialogOf(d.getSupportFragmentManager(), ZhuanKnightListDialog.class);
        assertTrue(texts(pick.getView()).containsAll(List.of("李骑士", "王骑士")));
        // Tapping the row selects that rider; the right button confirms the transfer.
        click(row(pick.getView(), "李骑士"));
        click(pick.getView().findViewById(R.id.btn_right));
        waitFor("the transfer", () -> texts(d.getWindow().getDecorView()).contains("转给李骑士"));
        assertEquals("已转派", ShadowToast.getTextOfLatestToast());
        // After the transfer, the detail shows who the order went to and a pending-transfer state.
        assertTrue(texts(d.getWindow().getDecorView()).contains("转派中"));
    }

    @Test
    public void navigationOnADetailThatDidNotLoadDoesNothing() {
        open(RIDER);
        // An order id the server does not know, so the detail never loads and navigation has
        // nothing to start.
        TaskDetailActivity d = detail("3999999", 1);
        click(d.findViewById(R.id.ivdestDaoHang));
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void transferredOrderIsRefusedFromItsDetail() {
        open(RIDER);
        // Type 6 marks a transferred order, and its detail offers refusal.
        TaskDetailActivity d = detail("3000010", 6);
        waitFor("the detail", () -> ((TextView) d.findViewById(R.id.tv_task_sn)).getText().length() > 0);
        click(find(d.getWindow().getDecorView(), "拒绝此单"));
        waitFor("the answer", d::isFinishing);
        // Once refused, the order is no longer in the rider's type 6 list on the server.
        assertFalse(history(6).contains("3000010"));
    }

    // ---- 14: order history ----

    @Test
    public void historyListsCompletedAndCancelledOrders() {
        open(RIDER);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        click(tabs.getTabAt(1).view);
        later(500);
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("f1");
        // The "my order" entry is only tapped once LoginHelp reports audit status 5.
        waitFor("the audit state", () -> LoginHelp.instance().getDeliveryAuditStatus() == 5);
        click(my.getView().findViewById(R.id.dtv_my_order));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        OrderListActivity orders = launch(OrderListActivity.class, next);
        assertTrue(texts(orders.findViewById(R.id.tab_layout)).containsAll(List.of("已完成", "已取消")));
        waitFor("the completed orders", () -> find(orders.getWindow().getDecorView(), "#8") != null);
        // Each completed row shows the time the delivery took.
        assertNotNull(find(row(orders.getWindow().getDecorView(), "#8"), "用时40分钟"));
        click(((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(1).view);
        later(500);
        waitFor("the cancelled orders", () -> find(orders.getWindow().getDecorView(), "#3") != null);
    }

    // ---- 16, 15: first-run guide, location service ----

    @Test
    public void guideIsShownOnceAndThenAsksForLocation() {
        // Signed in without saveGuide, so the guide has not been seen yet.
        TestSupport.signIn(backend, RIDER);
        // The system permissions are granted, yet LocationHelp.permissionGranted stays false until
        // the guide returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = launch(MainActivity.class, new Intent());
        tab(0);
        // MainActivity starts the guide for a result, not as a plain start.
        ShadowActivity.IntentForResult guideIntent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GuideActivity.class.getName(), guideIntent.intent.getComponent().getClassName());
        assertFalse(LocationHelp.instance().permissionGranted);
        GuideActivity guide = launch(GuideActivity.class, guideIntent.intent);
        // Four taps on img step through the guide pages without closing it.
        for (int i = 0; i < 4; i++) click(guide.findViewById(R.id.img));
        assertFalse(guide.isFinishing());
        click(guide.findViewById(R.id.iv_guide05));
        assertTrue(guide.isFinishing());
        // The last page finishes the guide with result code 106.
        assertEquals(106, shadowOf(guide).getResultCode());
        // Robolectric does not pass the guide's result to main by itself, so it is delivered here
        // by hand.
        shadowOf(main).receiveResult(guideIntent.intent, 106, null);
        TestSupport.idle();
        assertTrue(LocationHelp.instance().permissionGranted);
        // A second launch finds the guide marked as seen and starts nothing for a result.
        main = launch(MainActivity.class, new Intent());
        tab(0);
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void serviceTicksTheCountdownsEveryMinuteAndTrackStarts() {
        TestScheduler minutes = new TestScheduler();
        // Every computation scheduler is replaced with a TestScheduler, so minute ticks happen
        // only when advanceTimeBy is called; finally restores the default for the tests that
        // follow.
        RxJavaPlugins.setComputationSchedulerHandler(s -> minutes);
        try {
            open(RIDER);
            // open starts CountDownService; Robolectric only records the start, so the service is
            // built and created here.
            Intent service = shadowOf(main).getNextStartedService();
            assertEquals(CountDownService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(CountDownService.class, service).create();
            Fragment grab = tab(0);
            fix(XM_LAT, XM_LNG);
            shows(grab, "#22");
            String before = texts(row(grab.getView(), "#22")).toString();
            // One simulated minute, which should change #22's countdown text.
            minutes.advanceTimeBy(60, TimeUnit.SECONDS);
            // Runs the UI updates posted to the main looper by the tick.
            TestSupport.idle();
            assertFalse(before.equals(texts(row(grab.getView(), "#22")).toString()));
            // The track service flag is read by reflection; until keeps the clock moving while it
            // starts.
            until("the track service", () -> ReflectionHelpers.<Boolean>getField(AMapTrackHelp.instance(), "isServiceRunning"));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    // ---- helpers ----

    /** Signed in as phone (null: already), guide seen, location allowed: MainActivity as LoginActivity opens it. */
    private void open(String phone) {
        if (phone != null) TestSupport.signIn(backend, phone);
        // Marks the guide as seen, so MainActivity does not start GuideActivity for a result.
        LoginHelp.instance().saveGuide();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = launch(MainActivity.class, new Intent());
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        TestSupport.idle();
        return c.get();
    }

    private Fragment home() {
        // The home page is item 0 of main's pager, hence tag "f0".
        return main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Task page i of the home page (0 待接单, 1 待处理, 2 待取货, 3 配送中), once the pager has made it. */
    private Fragment tab(int i) {
        // The home page's pager makes its page fragments lazily, so both the home fragment and the
        // child tagged "f" plus i are awaited.
        waitFor("task page " + i, () -> home() != null && home().getChildFragmentManager().findFragmentByTag("f" + i) != null);
        return home().getChildFragmentManager().findFragmentByTag("f" + i);
    }

    private void identity() {
        // Submits a real-name check through the server; signing tests call this before signStores.
        IdentityInfoDto id = new IdentityInfoDto();
        id.setUsername("赵骑士");
        id.setIdentityCard("350203199505051234");
        id.setIdcardFrontUrl("idcard/f.jpg");
        id.setIdcardReverseUrl("idcard/b.jpg");
        HttpService.getInstance().realNameCheck(id).blockingFirst();
    }

    /** The order ids the server lists for the signed-in rider under this task type. */
    private static String history(int type) {
        TaskListDto dto = new TaskListDto();
        dto.setTaskOrderType(type);
        dto.setPageNum(1);
        // One page of 50 is assumed to hold every order of that type.
        dto.setPageSize(50);
        // Each entry's first order task gives its id; the list's toString is returned, so callers
        // test with String.contains.
        return String.valueOf(HttpService.getInstance().getTaskList2(dto).blockingFirst().getData().getList().stream()
                .map(m -> m.getOrderTaskList().get(0).getOrderId()).collect(java.util.stream.Collectors.toList()));
    }

    /** TaskDetailActivity opened as a task page opens it. */
    private TaskDetailActivity detail(String orderId, int type) {
        // The detail reads the order from the "id" and "type" extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", orderId).putExtra("type", type);
        return launch(TaskDetailActivity.class, i);
    }

    private static String dialled(Activity a) {
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Fails the test unless the started intent is a dial, then returns its tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }

    /** Taps the home page's tab i and returns its task page. */
    private Fragment page(int i) {
        // Tabs the home page's own tab layout, then gives the pager half a second to switch before
        // waiting for the page.
        click(((TabLayout) home().getView().findViewById(R.id.tab_layout)).getTabAt(i).view);
        later(500);
        return tab(i);
    }

    private static void shows(Fragment f, String... texts) {
        // Waits for each text in turn, so a later text is only checked after the earlier ones are
        // shown.
        for (String text : texts) waitFor(text, () -> find(f.getView(), text) != null);
    }

    private static String text(Fragment f, int id) {
        TextView v = f.getView().findViewById(id);
        // A hidden view counts as "", so a badge that is hidden never equals a number.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    /** Like waitFor, while the clock runs (animations, delayed posts). */
    private static void until(String what, java.util.function.BooleanSupplier condition) {
        // Unlike plain waitFor, each poll first advances 50 ms of looper time, letting postDelayed
        // work and animations finish.
        waitFor(what, () -> {
            later(50);
            return condition.getAsBoolean();
        });
    }

    private String statusText() {
        View v = main.findViewById(R.id.tv_user_status);
        // A hidden bar reads as "", so equality checks wait until it is shown.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    private static boolean signedTo(String shopId) {
        // The store list is grouped by city; the rider counts as signed to a shop if any city
        // lists its id.
        return HttpService.getInstance().getStoreManageList(1).blockingFirst().getData().stream()
                .anyMatch(c -> c.getCityItem().stream().anyMatch(s -> shopId.equals(s.getShopId())));
    }

    private static void fix(double lat, double lng) {
        // A fix is handed straight to LocationHelp as if the AMap SDK had reported it, then the
        // looper is idled so listeners run.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationHelp.instance().onLocationChanged(fix);
        TestSupport.idle();
    }

    private static void later(long ms) {
        // Advances the paused main-looper clock, running every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends DialogFragment> T dialogOf(FragmentManager fm, Class<T> type) {
        // Returns the first matching dialog in the manager's list; a missing one fails the test.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first shown view with this text under root. */
    private static View find(View root, String text) {
        // A hidden view ends the search of its whole subtree, even where a child is itself
        // visible.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text exactly, so "#21" does not match "#210".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        // The text must be present; the test fails with that text if it is not.
        View v = find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
