package com.vallevan.baselib.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

/**
 * 设备与应用信息。
 */
public class DeviceUtil {
    private static final String KEY_DEVICE_ID = "device_id";

    /** 首次调用时生成并保存在 SpUtil 中的设备标识，之后保持不变。 */
    public static String getDeviceId() {
        // The cast holds because the default is a String, so SpUtil reads a string. SpUtil.init
        // must already have run.
        String id = (String) SpUtil.get(KEY_DEVICE_ID, "");
        if (id.isEmpty()) {
            // Gives 32 hex characters: a random UUID with its four dashes removed.
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtil.put(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceFactory() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns an empty name, or version code 0, when the package manager cannot find this app.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0: only the package's presence is checked.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
