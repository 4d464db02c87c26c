package com.belbeto.dispatch.module.my.view.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Describe: 邀请骑士页的下载权限处理
 */
final class InviteActivityPermissionsDispatcher {
    private static final int REQUEST_TODOWNLOAD = 1;
    private static final String[] PERMISSION_TODOWNLOAD = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private InviteActivityPermissionsDispatcher() {
    }

    static void toDownLoadWithPermissionCheck(@NonNull InviteActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TODOWNLOAD)) {
            target.toDownLoad();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TODOWNLOAD, REQUEST_TODOWNLOAD);
        }
    }

    static void onRequestPermissionsResult(@NonNull InviteActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TODOWNLOAD:
                // The download runs only when every requested permission was granted. Any denial
                // leaves it silently unstarted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toDownLoad();
                }
                break;
            default:
                break;
        }
    }
}
