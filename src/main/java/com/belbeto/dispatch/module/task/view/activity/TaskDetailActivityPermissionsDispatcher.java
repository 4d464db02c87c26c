/*
 * Runs TaskDetailActivity.startLc only once both coarse and fine location are granted.
 * startLcWithPermissionCheck calls it at once if both permissions are already held. Otherwise it
 * asks the system for them under request code 2. The activity must pass its permission result to
 * onRequestPermissionsResult, which calls startLc if every grant succeeded and permissionDenied if
 * not.
 */
package com.belbeto.dispatch.module.task.view.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TaskDetailActivityPermissionsDispatcher {
    private static final int REQUEST_STARTLC = 2;

    private static final String[] PERMISSION_STARTLC = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private TaskDetailActivityPermissionsDispatcher() {
    }

    static void startLcWithPermissionCheck(TaskDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLC)) {
            target.startLc();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLC, REQUEST_STARTLC);
        }
    }

    static void onRequestPermissionsResult(TaskDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Only results tagged with REQUEST_STARTLC are handled, and any other request code is
            // ignored.
            case REQUEST_STARTLC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLc();
                } else {
                    target.permissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
