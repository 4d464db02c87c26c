package com.belbeto.dispatch.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * App-wide helpers: repeated-tap guard, version info, installed-app and location checks, and
 * display formatting.
 */
public class AppUtils {
    /**
     * Taps on the same view closer together than this are ignored.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Sets a click listener on view that ignores a tap coming within one second of the last
     * accepted tap on that view, so a double tap does not submit or open a screen twice. host is
     * the screen or popup the view belongs to.
     */
    public static void preventRepeatedClick(Object host, View view, View.OnClickListener listener) {
        // With no view, no listener is set.
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            // Starting one interval back lets the very first tap through, even when
            // elapsedRealtime is still below 1000 just after boot.
            private long lastClick = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                // elapsedRealtime does not jump when the user changes the wall clock.
                long now = SystemClock.elapsedRealtime();
                // If the last accepted tap was at 5000 ms, a tap at 5800 is dropped and one at
                // 6000 passes.
                if (now - lastClick < CLICK_INTERVAL) return;
                // Only accepted taps move the window, so steady rapid tapping still fires once per
                // second.
                lastClick = now;
                if (listener != null) listener.onClick(v);
            }
        });
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The long version code is narrowed to int. It is 0 when the package info can't be read.
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the device's location service is switched on (any provider before Android 9).
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        // LocationManager.isLocationEnabled exists only from Android 9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return lm.isLocationEnabled();
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Masks the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Other
     * values are shown as they are.
     */
    public static String getHideMobile(String mobile) {
        if (mobile == null) return "";
        if (mobile.length() != 11) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Text for display: null gives "", and a "null" left by joining missing values is removed.
     */
    public static String showText(String text) {
        return text == null ? "" : text.replace("null", "");
    }
}
