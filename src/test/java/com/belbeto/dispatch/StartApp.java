/*
 * Starts the app from its launcher intent with a BackendServer running, and follows every activity
 * each screen starts until one starts no other. It then draws that screen and its showing dialog
 * fragments into a bitmap, writes it as target/start.png, and prints each screen's texts to
 * stdout.
 */
package com.belbeto.dispatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belbeto.dispatch.module.login.view.activity.SplashActivity;
import com.belbeto.dispatch.tools.CacheHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

/**
 * The app started in its host, Robolectric (README: "Start the app"): the launcher intent from the
 * manifest, the backend stand-in beside it, a PNG of the screen it reaches in target/start.png and
 * the texts on that screen on stdout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the backend.port system property, and 0 is passed when it is unset.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        // The trailing slash is stripped for the OSS endpoint, so a base URL ending in "/" is set
        // without it.
        System.setProperty("oss.endpoint", backend.baseUrl().replaceAll("/$", ""));
        System.out.println("Backend stand-in at " + backend.baseUrl());
        CacheHelp.BASE_HOST = backend.baseUrl();   // the app's host: HTTP starts against the stand-in once agreed
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.belbeto.dispatch");
        Activity activity = TestSupport.launch(SplashActivity.class, launcher);
        Intent next;
        // Each launched activity's queued intent names the next screen's class. The loop ends on
        // the first screen that queues nothing, and that activity is the one drawn.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = TestSupport.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println(String.join("\n", TestSupport.texts(root)));
        // Assumes the final screen is a FragmentActivity; only dialog fragments whose dialog is
        // showing are drawn.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog == null || !dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            // Each showing dialog first dims everything drawn so far with black at alpha 120 of
            // 255.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            // Centres the dialog. For a 1080x1920 root and an 800x400 dialog, the offset is (140,
            // 760).
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            // restore undoes the translate, so the next dialog is placed from the origin again.
            canvas.restore();
            System.out.println("Dialog: " + f.getClass().getName());
            System.out.println(String.join("\n", TestSupport.texts(d)));
        }
        // The path is relative to the working directory, whose target folder must already exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        // Reached only if nothing above threw.
        backend.stop();
    }
}
