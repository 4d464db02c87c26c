/*
 * Robolectric tests for SMS sign-in against a fresh BackendServer. The first test goes from the
 * launcher intent through LoginActivity to MainActivity and checks that a later start skips login.
 * The others check that a wrong code leaves the rider signed out, and that the screen refuses a
 * sign-in without the agreement box. SMS codes are read back from the backend.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.RIDER;
import static com.belbeto.dispatch.TestSupport.click;
import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.login.view.activity.SplashActivity;
import com.belbeto.dispatch.tools.LoginHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void smsCodeSignsInAndALaterStartGoesStraightToMain() {
        // The launcher intent as the manifest declares it, used to start SplashActivity as a
        // home-screen tap would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.belbeto.dispatch");
        SplashActivity first = TestSupport.launch(SplashActivity.class, launcher);
        // With no token saved, the splash goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(first));
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_phone)).setText(RIDER);
        click(login.findViewById(R.id.get_code));
        // The code is sent asynchronously, so the backend is polled until it holds one for RIDER
        // under the "1" argument used throughout.
        waitFor("the SMS code", () -> backend.smsCode(RIDER, "1") != null);
        ((EditText) login.findViewById(R.id.edt_code)).setText(backend.smsCode(RIDER, "1"));
        // iv_check is the agreement box; without it the last test shows the login refused.
        click(login.findViewById(R.id.iv_check));
        click(login.findViewById(R.id.login_btn));
        waitFor("main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(login));
        // A successful sign-in leaves a non-empty token and the user id 20001 in LoginHelp.
        assertFalse(LoginHelp.instance().getToken().isEmpty());
        assertEquals("20001", LoginHelp.instance().getUserId());

        // The same launcher intent now reaches MainActivity, because the saved token is read at
        // start.
        SplashActivity splash = TestSupport.launch(SplashActivity.class, launcher);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(splash));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_phone)).setText(RIDER);
        click(login.findViewById(R.id.get_code));
        waitFor("the SMS code", () -> backend.smsCode(RIDER, "1") != null);
        ((EditText) login.findViewById(R.id.edt_code)).setText("000000".equals(backend.smsCode(RIDER, "1")) ? "111111" : "000000");
        click(login.findViewById(R.id.iv_check));
        click(login.findViewById(R.id.login_btn));
        waitFor("the error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused code stores no token.
        assertTrue(LoginHelp.instance().getToken().isEmpty());
    }

    @Test
    public void screenRefusesMissingFieldsBeforeAnyCall() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_phone)).setText(RIDER);
        ((EditText) login.findViewById(R.id.edt_code)).setText("123456");
        // The phone and code are filled, but iv_check is not clicked.
        click(login.findViewById(R.id.login_btn));
        assertEquals("请勾选同意即可登录", ShadowToast.getTextOfLatestToast());
        // No code was ever requested from the backend.
        assertNull(backend.smsCode(RIDER, "1"));
        assertFalse(login.isFinishing());
    }
}
