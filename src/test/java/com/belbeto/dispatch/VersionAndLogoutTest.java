/*
 * Drives LoginActivity and MainActivity against a BackendServer started fresh for each test. The
 * first three tests cover the version check at login: it offers an update, closes the screen when
 * a forced update is declined, or moves on to the notification prompt. The last test covers a
 * token the server no longer accepts, which sends the rider back to LoginActivity. Each test reads
 * the dialogs Robolectric recorded and the activities the screens started, and TestSupport's
 * waiting lets network answers arrive first.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.LoginHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VersionAndLogoutTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // Every test gets a new server and a freshly started HTTP stack, so sessions and published
        // versions never carry over between tests.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls until Robolectric has recorded an alert dialog, then returns the latest one, asserting
     * it is still on screen.
     */
    private AlertDialog updateDialogOn(LoginActivity login) {
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * No version is published here, so the backend's answer gives an update dialog titled 1.5.6;
     * declining it with the negative button must leave the login screen open.
     */
    @Test
    public void newerVersionOffersTheUpdateWithItsText() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent());
        AlertDialog dialog = updateDialogOn(login);
        assertEquals("1.5.6", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("修复已知问题"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancellingAForcedUpdateClosesTheScreen() {
        // Version 1.6.0 is published with its flag set to true, and this time the same negative
        // button must finish the login screen.
        backend.publishVersion("10600", "1.6.0", true);
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent());
        updateDialogOn(login).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void installedVersionGoesOnToTheNotificationPrompt() {
        backend.publishVersion("10505", "1.5.5", false);
        // Turning notifications off on the shadow NotificationManager makes the app show its
        // notification prompt once the version check passes without a dialog; the prompt is found
        // by its android.R.id.message view.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        TestSupport.launch(LoginActivity.class, new Intent());
        waitFor("the notification prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("开启允许通知才能收到消息", message.getText().toString());
    }

    @Test
    public void tokenRefusedByTheServerLogsOut() {
        TestSupport.signIn(backend, RIDER);
        // Swapping in a new server after sign-in keeps the stored session but leaves the app
        // talking to a backend that does not know its token; the base URL must be switched again
        // because the new server has its own.
        backend.stop();
        backend = BackendServer.start(0);           // a server that no longer knows the token
        HttpService.getInstance().changeBaseUrl(backend.baseUrl());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The stored token becomes empty once the app handles the refusal. The started activities
        // are then scanned for the one whose "key" extra is "exit", skipping any others. That
        // intent is delivered to MainActivity, which must start LoginActivity and finish itself.
        waitFor("the quit broadcast", () -> LoginHelp.instance().getToken().isEmpty());
        Intent exit = app.getNextStartedActivity();
        while (exit != null && !"exit".equals(exit.getStringExtra("key"))) exit = app.getNextStartedActivity();
        main.newIntent(exit);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main.get()));
        assertTrue(main.get().isFinishing());
    }
}
