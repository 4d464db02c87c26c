/*
 * Tests the identity submission screen against a local backend, signed in as a new rider with
 * media permissions granted. Helpers drive the screen's parts: open builds the launch intent,
 * pickDate turns the year wheel in the date dialog, and pickPhoto goes through PictureSelector and
 * waits for the upload. lastShown reads the last text in the window, and dialog finds the open
 * dialog. Results are checked on screen and by reading the saved identity back through HttpService
 * with blocking calls.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoDto;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawVerifyActivity;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.network.HttpService;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.backend.BackendServer;

/** Job 17: a rider submits identity (name, ID number, validity, both ID photos through PictureSelector and OSS). */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobTest {
    /**
     * The second test relies on this rider having no saved identity at the start.
     */
    private static final String NEW_RIDER = "13800000009";
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, NEW_RIDER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newRiderSubmitsIdentityWithPickedPhotosAndGoesOnToSigning() throws Exception {
        // Two pictures go into the media store, and pickPhoto takes the first grid cell each time.
        // The front and back URLs are still asserted to differ.
        DeviceMedia.takePhoto("front.png", 64, 40);
        DeviceMedia.takePhoto("back.png", 64, 40);
        IdentityInfoActivity a = open(false, false);
        ((EditText) a.findViewById(R.id.edt_name)).setText("赵新人");
        ((EditText) a.findViewById(R.id.edt_id)).setText("35020319900101123X");
        click(a.findViewById(R.id.dtv_gender_man));
        // The start date is five years before today's year wheel value and the end five years
        // after; month and day stay as shown.
        pickDate(a, R.id.tvIdStartTime, -5);
        pickDate(a, R.id.tvIdEndTime, 5);
        pickPhoto(a, R.id.img_front, R.id.front);
        pickPhoto(a, R.id.img_back, R.id.back);
        click(a.findViewById(R.id.btn_commit));
        // Confirms the submit dialog through its right button.
        click(dialog(a).getDialog().findViewById(R.id.btn_right));
        waitFor("the signing screen", a::isFinishing);
        assertEquals(SignStoreActivity.class.getName(), TestSupport.nextStarted(a));

        // Reads the stored identity straight from the backend.
        IdentityInfoBean saved = HttpService.getInstance().getIdentityInfo().blockingFirst().getData();
        assertEquals("赵新人", saved.getUsername());
        assertEquals("35020319900101123X", saved.getIdentityCard());
        // Choosing the man option is stored as sex 1.
        assertEquals(1, saved.getSex());
        // Expected dates are today's date with the year shifted by the same offsets, formatted as
        // yyyyMMdd.
        assertEquals(yyyyMMdd(-5), saved.getIdcardBeginDate());
        assertEquals(yyyyMMdd(5), saved.getIdcardEndDate());
        assertNotNull(saved.getIdcardFrontUrl());
        assertNotEquals(saved.getIdcardFrontUrl(), saved.getIdcardReverseUrl());
    }

    @Test
    public void screenRefusesMissingOrWrongFieldsBeforeAnyCall() {
        IdentityInfoActivity a = open(false, false);
        // With nothing filled in, gender is checked first.
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择性别", lastShown(a));
        click(a.findViewById(R.id.dtv_gender_woman));
        // Until the upload token is there, the screen answers with an upload-parameter error
        // instead of the field checks, so the tap is repeated until another message appears.
        waitFor("the STS token", () -> {
            click(a.findViewById(R.id.btn_commit));
            return !"上传图片参数错误".equals(lastShown(a));
        });
        // The remaining checks run in order: name, ID number, dates, then ID photos.
        assertEquals("请输入姓名", lastShown(a));
        ((EditText) a.findViewById(R.id.edt_name)).setText("赵新人");
        ((EditText) a.findViewById(R.id.edt_id)).setText("350203199001011231");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入正确的身份证号", lastShown(a));
        ((EditText) a.findViewById(R.id.edt_id)).setText("35020319900101123x");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择正确的日期", lastShown(a));
        // A start date plus ticking checkTime passes the date check without an end date.
        pickDate(a, R.id.tvIdStartTime, -5);
        click(a.findViewById(R.id.checkTime));
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择身份证", lastShown(a));
        assertFalse(a.isFinishing());
        // Nothing reached the backend: the saved username is still null.
        assertNull(HttpService.getInstance().getIdentityInfo().blockingFirst().getData().getUsername());
    }

    @Test
    public void withdrawModeLoadsTheSavedIdentityAndResubmitsItAsAModification() {
        // Seeds a saved identity with no end date directly through the API before the screen
        // opens.
        IdentityInfoDto id = new IdentityInfoDto();
        id.setUsername("赵新人");
        id.setSex(0);
        id.setIdentityCard("350203199508151231");
        id.setIdcardFrontUrl("idcard/front.png");
        id.setIdcardReverseUrl("idcard/back.png");
        id.setIdcardBeginDate("20200101");
        HttpService.getInstance().realNameCheck(id).blockingFirst();

        // Opened with initial data to load and in withdraw mode.
        IdentityInfoActivity a = open(true, true);
        waitFor("the saved identity", () -> "赵新人".equals(((EditText) a.findViewById(R.id.edt_name)).getText().toString()));
        assertEquals("2020-01-01", TestSupport.texts(a.findViewById(R.id.tvIdStartTime)).get(0));
        // The missing end date is shown as the long-term label.
        assertEquals("长期", TestSupport.texts(a.findViewById(R.id.tvIdEndTime)).get(0));
        click(a.findViewById(R.id.btn_commit));
        click(dialog(a).getDialog().findViewById(R.id.btn_right));
        // In withdraw mode, a successful resubmit starts bank card verification and keeps this
        // screen open.
        waitFor("the bank card check", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WithdrawVerifyActivity.class.getName(), TestSupport.nextStarted(a));
        assertFalse(a.isFinishing());
        IdentityInfoBean saved = HttpService.getInstance().getIdentityInfo().blockingFirst().getData();
        assertEquals("20200101", saved.getIdcardBeginDate());
        // Resubmitting keeps the end date empty.
        assertNull(saved.getIdcardEndDate());
    }

    /** Opens the screen with the intent IdentityInfoActivity.toActivity builds. */
    private static IdentityInfoActivity open(boolean withData, boolean withdraw) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityInfoActivity.class)
                .putExtra(Constants.INTENT_IS_NEED_INIT_DATA, withData).putExtra("isWithDraw", withdraw);
        return TestSupport.launch(IdentityInfoActivity.class, intent);
    }

    private static String lastShown(Activity a) {
        List<String> shown = TestSupport.windowTexts(a);
        // Null when the window shows no text; otherwise the last text found.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static String yyyyMMdd(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        // Gives eight digits, year then month then day, with the year shifted by the offset.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.getTime());
    }

    private static DialogFragment dialog(FragmentActivity a) {
        DialogFragment found = null;
        // Keeps the last DialogFragment in the manager's list and fails the test if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) found = (DialogFragment) f;
        assertNotNull(found);
        return found;
    }

    /** Opens SelectIDCardTimeDialog from the field, turns its year wheel by the given years and confirms. */
    private static void pickDate(FragmentActivity a, int field, int years) {
        click(a.findViewById(field));
        NumberPicker year = dialog(a).getDialog().findViewById(R.id.year);
        // setValue does not notify listeners, so the change listener is called by hand with the
        // old and new values for the dialog to record the year.
        int old = year.getValue();
        year.setValue(old + years);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, old + years);
        click(dialog(a).getDialog().findViewById(R.id.btn_sure));
    }

    /** Taps the photo (again once the STS token is there), picks the newest picture in PictureSelector, waits for the upload. */
    private static void pickPhoto(Activity a, int photo, int placeholder) {
        // The tap is retried until the screen starts the picker.
        waitFor("the picker", () -> {
            click(a.findViewById(photo));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next.getComponent().getClassName());
        // The picker is built from the captured intent so it sees the app's selection settings.
        PictureSelectorSupporterActivity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, next).setup().get();
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        waitFor("the pictures", () -> {
            // Advances the main looper 100 ms per try so the picker's delayed loading can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return grid.getChildCount() > 0;
        });
        click(grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck));
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        // Done once the picker has finished and the placeholder over the photo slot is no longer
        // visible.
        waitFor("the upload", () -> picker.isFinishing() && a.findViewById(placeholder).getVisibility() != View.VISIBLE);
    }
}
