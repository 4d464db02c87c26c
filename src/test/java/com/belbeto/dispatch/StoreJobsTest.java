/*
 * Robolectric tests for signing stores and managing the signed ones. Each runs against a fresh
 * BackendServer with location permissions granted. Stores are listed for the city the test reports
 * through LocationHelp's listener. Tests then change city, search, commit a first sign or a
 * select-all sign, and move stores between the signed, signing and refused tabs. They open a
 * store's details to dial it or to apply to leave. Helpers lay RecyclerViews out at a fixed size
 * so their rows exist, find the clickable row around a text, take the next started activity of a
 * type, and find the newest showing dialog.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.texts;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static com.belbeto.dispatch.TestSupport.RIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.login.entity.IdentityInfoDto;
import com.belbeto.dispatch.module.sign.view.activity.ChooseCityActivity;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreSearchActivity;
import com.belbeto.dispatch.module.sign.view.activity.StoreDetailsActivity;
import com.belbeto.dispatch.module.sign.view.activity.StoreManageActivity;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.SideBar;
import com.google.android.material.tabs.TabLayout;
import com.vallevan.baselib.tools.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;

/** Jobs 18 and 19: signing stores, and managing the signed ones. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Granted up front so the app's location step runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newRiderSignsAStoreFoundBySearchAfterLookingAtAnotherCity() {
        TestSupport.signIn(backend, "13800000009");
        // The identity is submitted before MainActivity loads, so the status bar offers signing
        // rather than identity entry.
        giveIdentity();
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        TextView status = main.findViewById(R.id.btn_user_status_opr);
        // getText returns a CharSequence, so contentEquals compares the text itself.
        waitFor("the status bar", () -> "签加盟商".contentEquals(status.getText()));
        click(status);
        SignStoreActivity sign = start(main, SignStoreActivity.class);
        // The location is reported only after the sign screen runs, so its listener is there to
        // receive it.
        locate();
        RecyclerView stores = sign.findViewById(R.id.recycler_view);
        waitFor("Xiamen's stores", () -> rows(stores).contains("鲜丰果蔬(思明店)"));
        assertEquals("厦门市", text(sign, R.id.dtv_choose_city));
        // Stores in another city are not listed until that city is chosen.
        assertFalse(rows(stores).contains("闽鲜生(鼓楼店)"));

        click(sign.findViewById(R.id.dtv_choose_city_title));
        ChooseCityActivity cities = start(sign, ChooseCityActivity.class);
        RecyclerView index = cities.findViewById(R.id.adr_recyclerView);
        waitFor("the cities", () -> rows(index).contains("福州市"));
        // Letter 5 is F when counting from A as 0; touch turns it into a y position.
        touch(cities.findViewById(R.id.side_bar), 5);   // "F", as a person finds the city
        click(row(index, "福州市"));
        assertTrue(cities.isFinishing());
        // Robolectric does not deliver the result by itself. receiveResult hands the chooser's
        // result code and intent to the sign screen as its activity result.
        shadowOf(sign).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitFor("Fuzhou's stores", () -> rows(stores).contains("闽鲜生(鼓楼店)"));
        assertEquals("福州市", text(sign, R.id.dtv_choose_city));

        click(sign.findViewById(R.id.dtv_search));
        SignStoreSearchActivity search = start(sign, SignStoreSearchActivity.class);
        // The search screen needs its own location before it lists stores.
        locate();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor("the stores to search", () -> rows(found).contains("鲜丰果蔬(思明店)"));
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("百味");
        // The search action filters the list down to the single store matching the key.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals(1, found.getAdapter().getItemCount());
        click(row(found, "百味生鲜(湖里店)"));
        click(search.findViewById(R.id.btn_commit));
        // Committing from search closes both search and the sign screen beneath it.
        waitFor("the signing screens to close", () -> search.isFinishing() && sign.isFinishing());
        TextView state = main.findViewById(R.id.tv_user_status);
        waitFor("the pending status", () -> "加盟商正在审核中，请耐心等待".contentEquals(state.getText()));
    }

    @Test
    public void firstSignTakesOneStoreWhileALaterSignMayTakeAllShown() {
        TestSupport.signIn(backend, "13800000009");
        giveIdentity();
        SpUtil.put(Constants.SP_IS_FIRST_SIGN, true);   // as MainActivity stores it from the rider's status
        SignStoreActivity sign = TestSupport.launch(SignStoreActivity.class, new Intent());
        locate();
        RecyclerView stores = sign.findViewById(R.id.recycler_view);
        waitFor("Xiamen's stores", () -> rows(stores).contains("百味生鲜(湖里店)"));
        // On a first sign the select-all button is hidden.
        assertEquals(View.GONE, sign.findViewById(R.id.btn_select_all).getVisibility());
        click(row(stores, "鲜丰果蔬(思明店)"));
        click(row(stores, "百味生鲜(湖里店)"));
        click(sign.findViewById(R.id.btn_commit));
        waitFor("the signing", sign::isFinishing);
        // Two rows were clicked, yet the backend counts one store awaiting sign-up, as a first
        // sign takes one.
        assertEquals(1, HttpService.getInstance().deliverySignShopCount().blockingFirst().getData().getSIGN_UP_CHECKING());
        assertEquals(12, HttpService.getInstance().getShopDetail("1002").blockingFirst().getData().getSignCheckStatus());

        TestSupport.signIn(backend, RIDER);
        SpUtil.put(Constants.SP_IS_FIRST_SIGN, false);
        SignStoreActivity again = TestSupport.launch(SignStoreActivity.class, new Intent());
        // The same listener, now given Fuzhou's coordinates, city and adcode.
        locate(26.0800, 119.3000, "福州市", "350102");
        RecyclerView fuzhou = again.findViewById(R.id.recycler_view);
        waitFor("Fuzhou's stores, the refused one again", () -> rows(fuzhou).containsAll(Arrays.asList("闽鲜生(鼓楼店)", "榕城菜篮子(台江店)")));
        click(again.findViewById(R.id.btn_select_all));
        // After selecting all, the button reads 取消, the text it offers next.
        assertEquals("取消", text(again, R.id.btn_select_all));
        click(again.findViewById(R.id.btn_commit));
        waitFor("the signing", again::isFinishing);
        assertEquals(11, HttpService.getInstance().getShopDetail("1003").blockingFirst().getData().getSignCheckStatus());
        assertEquals(12, HttpService.getInstance().getShopDetail("1004").blockingFirst().getData().getSignCheckStatus());
    }

    @Test
    public void riderSeesStoresByStateCancelsOneSignReappliesAnotherAndCallsASignedStore() {
        TestSupport.signIn(backend, RIDER);
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.idle();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("f1");
        // The sign entry is clicked only once LoginHelp holds the rider's audit status.
        waitFor("the rider's status", () -> LoginHelp.instance().getDeliveryAuditStatus() == 5);
        click(my.getView().findViewById(R.id.dtv_my_sign));
        StoreManageActivity manage = start(main, StoreManageActivity.class);
        TextView signing = manage.findViewById(R.id.tv_signing_num), refused = manage.findViewById(R.id.tv_reject_num);
        // Both counts are filled asynchronously and start at one store each.
        waitFor("the counts", () -> "1".contentEquals(signing.getText()) && "1".contentEquals(refused.getText()));
        RecyclerView signed = tab(manage, 0);
        waitFor("the signed stores", () -> rows(signed).contains("鲜丰果蔬(思明店)"));
        assertFalse(rows(signed).contains("百味生鲜(湖里店)"));

        RecyclerView pending = tab(manage, 1);
        waitFor("the pending sign", () -> rows(pending).contains("取消签约"));
        assertTrue(rows(pending).contains("百味生鲜(湖里店)"));
        click(row(pending, "取消签约"));
        // The cancel confirmation belongs to the signing tab's child fragment manager, not the
        // activity's, so that is where it is looked up.
        click(dialog(manage.getSupportFragmentManager().findFragmentByTag("f1").getChildFragmentManager()).findViewById(R.id.tvSure));
        // When the signing count drops to none, its view is hidden rather than showing 0.
        waitFor("the cancelled sign", () -> !rows(pending).contains("百味生鲜(湖里店)") && signing.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, refused.getVisibility());

        RecyclerView rejected = tab(manage, 2);
        waitFor("the refused sign", () -> rows(rejected).contains("再次提交"));
        assertTrue(rows(rejected).contains("不好意思！本店已有足够配送员"));
        click(row(rejected, "再次提交"));
        // Reapplying moves the refused store back to signing, and the screen stays on the signing
        // tab.
        waitFor("the new application", () -> "1".contentEquals(signing.getText()) && refused.getVisibility() != View.VISIBLE);
        assertEquals(1, ((TabLayout) manage.findViewById(R.id.tab_layout)).getSelectedTabPosition());

        // The signed list found earlier is reused; row lays it out again before searching it.
        manage.switchFrg(0);
        TestSupport.idle();
        click(row(signed, "鲜丰果蔬(思明店)"));
        Intent open = shadowOf(manage).getNextStartedActivity();
        // The detail screen is told which store to open by the ShopId extra.
        assertEquals("1001", open.getStringExtra("ShopId"));
        StoreDetailsActivity detail = TestSupport.launch(StoreDetailsActivity.class, open);
        waitFor("the store", () -> "鲜丰果蔬(思明店)".equals(text(detail, R.id.btv_doorname)));
        assertEquals("厦门市思明区湖滨南路388号", text(detail, R.id.tv_door_addr));
        assertEquals("负责人：陈店长 139****0001", text(detail, R.id.tv_door_manager));
        click(detail.findViewById(R.id.btn_contact));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // 156 yuan still to withdraw from this store: the screen refuses the termination before any call
        click(detail.findViewById(R.id.tv_sub_title));
        // exit is the leave entry in the menu dialog that tv_sub_title opens.
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.exit));
        View tip = dialog(detail.getSupportFragmentManager());
        assertTrue(texts(tip).contains("你当前还有可提现金额未提清\n请先处理再解约"));
        click(tip.findViewById(R.id.btn_sure));
        // Confirming the tip closes the detail, and the store keeps the status it had.
        assertTrue(detail.isFinishing());
        assertEquals(11, HttpService.getInstance().getShopDetail("1001").blockingFirst().getData().getSignCheckStatus());
    }

    @Test
    public void riderAppliesToLeaveAStoreAndTakesTheApplicationBack() {
        TestSupport.signIn(backend, "13800000002");
        StoreDetailsActivity detail = TestSupport.launch(StoreDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("ShopId", "1001"));
        waitFor("the store", () -> "鲜丰果蔬(思明店)".equals(text(detail, R.id.btv_doorname)));
        assertEquals("签约状态：已签约", text(detail, R.id.tv_sign_status));
        click(detail.findViewById(R.id.tv_sub_title));
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.exit));
        // btn_right confirms the request, and the sign status turns into the pending-leave text.
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.btn_right));
        waitFor("the application", () -> "签约状态：申请解约中".equals(text(detail, R.id.tv_sign_status)));

        click(detail.findViewById(R.id.tv_sub_title));
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.exit));
        // The same path on a pending store takes the application back.
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.btn_right));
        waitFor("the withdrawn application", () -> "签约状态：已签约".equals(text(detail, R.id.tv_sign_status)));
        assertEquals(11, HttpService.getInstance().getShopDetail("1001").blockingFirst().getData().getSignCheckStatus());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void serverRefusalToLeaveAStoreWithOpenOrdersIsShownAndClosesTheDetail() {
        TestSupport.signIn(backend, "13800000001");
        StoreDetailsActivity detail = TestSupport.launch(StoreDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("ShopId", "1001"));
        waitFor("the store", () -> "鲜丰果蔬(思明店)".equals(text(detail, R.id.btv_doorname)));
        click(detail.findViewById(R.id.tv_sub_title));
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.exit));
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.btn_right));
        // The leave confirmation showed first, so the poll waits until the newest showing dialog
        // is the tip that carries the server's refusal.
        waitFor("the refusal", () -> shown(detail.getSupportFragmentManager()) instanceof CommonTipDialog);
        assertTrue(texts(dialog(detail.getSupportFragmentManager())).contains("您还有该加盟商未完成的订单，请先处理"));
        click(dialog(detail.getSupportFragmentManager()).findViewById(R.id.btn_sure));
        assertTrue(detail.isFinishing());
        assertEquals(11, HttpService.getInstance().getShopDetail("1001").blockingFirst().getData().getSignCheckStatus());
    }

    private static void giveIdentity() {
        IdentityInfoDto id = new IdentityInfoDto();
        id.setUsername("赵新人");
        id.setIdentityCard("35020319900101123X");
        id.setIdcardFrontUrl("idcard/front.png");
        id.setIdcardReverseUrl("idcard/back.png");
        // Blocks until the backend has taken the identity, so later screens load the new state.
        HttpService.getInstance().realNameCheck(id).blockingFirst();
    }

    /** The list of StoreManageActivity's tab (0 signed, 1 signing, 2 refused), after selecting it. */
    private static RecyclerView tab(StoreManageActivity manage, int position) {
        // Tab fragments are tagged "f" plus their position, so the lookup matches the index passed
        // in.
        manage.switchFrg(position);
        TestSupport.idle();
        Fragment page = manage.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page.getView().findViewById(R.id.recycleView);
    }

    /** The newest dialog fragment of the manager that shows, or null. */
    private static DialogFragment shown(FragmentManager fm) {
        DialogFragment found = null;
        // Later entries overwrite earlier matches, so the last showing dialog fragment in the
        // manager's list is returned.
        for (Fragment f : fm.getFragments()) if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) found = (DialogFragment) f;
        return found;
    }

    /** The window of the newest dialog that shows. */
    private static View dialog(FragmentManager fm) {
        DialogFragment d = shown(fm);
        // Fails with a message instead of a NullPointerException when no dialog shows.
        assertTrue("a dialog shows", d != null);
        return d.getDialog().getWindow().getDecorView();
    }

    /** Hands the app's location listener a fix in Xiamen's Siming district, as AMap location would. */
    private static void locate() {
        locate(24.4800, 118.0900, "厦门市", "350203");
    }

    private static void locate(double lat, double lng, String city, String district) {
        // The location is built by hand with only the fields the app is given here: coordinates,
        // city and adcode.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setCity(city);
        fix.setAdCode(district);
        // The listener is called directly, and idle lets the work it posts run.
        LocationHelp.instance().onLocationChanged(fix);
        TestSupport.idle();
    }

    /** The activity of the given type the other one started next (others it started are skipped), running. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next;
        // Intents for other activities are consumed and skipped; a null means no activity of the
        // type was started.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        assertTrue(type.getSimpleName() + " started", next != null);
        return TestSupport.launch(type, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> rows(RecyclerView list) {
        // A RecyclerView creates row views only after it is measured and laid out, so a fixed
        // 480x2000 size makes the rows that fit appear. Rows below 2000 pixels do not appear.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return texts(list);
    }

    /** The clickable row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Called for its layout step, so that the rows exist before the search.
        rows(list);
        return find(list, text);
    }

    private static View find(View root, String text) {
        // The whole text must match, not just a part of it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A finger on the side bar at the given letter (0 = A). */
    private static void touch(SideBar bar, int letter) {
        // Splits the padded height into 26 equal bands and aims at the middle of one. For example,
        // with height 1300 and no padding, letter 5 gives 1300 × 5.5 / 26 = 275.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * (letter + 0.5f) / 26;
        long t = SystemClock.uptimeMillis();
        // Down and up go to the same point at the same time, one tap with no move in between.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        TestSupport.idle();
    }
}
