/*
 * Tests the first launch from the launcher. The splash screen shows the agreement dialog, and the
 * choice either leads to login and is remembered, or closes the app. Each test starts with
 * LoginHelp statics cleared and the base host set to a fixed local address, with no backend
 * running.
 */
package com.belbeto.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.ProtocolTipDialog;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.login.view.activity.SplashActivity;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    public void freshProcess() {
        LoginHelp.instance().destroyStatic();      // statics outlive a Robolectric test; a new process has none
        // Set before launch so that, after agreeing, ApiConfig's base URL can be compared with it.
        CacheHelp.BASE_HOST = "http://127.0.0.1:9/";
    }

    private static SplashActivity startFromLauncher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.belbeto.dispatch");
        return TestSupport.launch(SplashActivity.class, launcher);
    }

    private static Fragment agreementDialog(SplashActivity splash) {
        // Looked up by the tag the dialog is shown with; null means it was not shown.
        return splash.getSupportFragmentManager().findFragmentByTag("base_dialog");
    }

    @Test
    public void agreeingStoresTheChoiceStartsHttpAndGoesOnToLogin() {
        SplashActivity splash = startFromLauncher();
        Fragment dialog = agreementDialog(splash);
        assertTrue(dialog instanceof ProtocolTipDialog);
        TestSupport.click(dialog.getView().findViewById(R.id.btn_agree));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(splash));
        // The choice is kept through SpUtil under the agreement key and read back with a Boolean
        // default.
        assertTrue((Boolean) SpUtil.get(Constants.SP_AGREEMENT_AGREE, false));
        // Agreeing points the HTTP base URL at the configured host.
        assertEquals(CacheHelp.BASE_HOST, ApiConfig.getBaseUrl());

        // A second launch in the same test reads the stored choice, skips the dialog and goes
        // straight to login.
        SplashActivity second = startFromLauncher();
        assertNull(agreementDialog(second));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(second));
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = startFromLauncher();
        TestSupport.click(agreementDialog(splash).getView().findViewById(R.id.btn_unagree));
        // Declining finishes the splash without starting any screen.
        assertTrue(splash.isFinishing());
        assertNull(TestSupport.nextStarted(splash));
    }
}
