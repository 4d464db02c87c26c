package com.belbeto.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belbeto.dispatch.dialog.ProtocolTipDialog;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.login.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void agreeingGoesOnToLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.belbeto.dispatch");
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = c.get().getSupportFragmentManager().findFragmentByTag("base_dialog");
        assertTrue(f instanceof ProtocolTipDialog);
        f.getView().findViewById(R.id.btn_agree).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
