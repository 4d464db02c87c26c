/*
 * Supplies the location permissions to request and an intent that opens this app's page in system
 * settings.
 */
package com.belbeto.dispatch.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * 权限集合
     */
    public static List<String> getList() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Background location is a separate permission from API 29 (Q), so it is added only there
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return permissionList;
    }

    public static Intent getApplicationDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(getPackageNameUri(context));
        return intent;
    }

    public static Uri getPackageNameUri(Context context) {
        // The "package:" scheme plus this app's package name tells the settings screen which app
        // to show.
        return Uri.parse("package:" + context.getPackageName());
    }
}
