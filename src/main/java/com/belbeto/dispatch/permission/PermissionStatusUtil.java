/*
 * Decides, for storage, camera or audio, whether to run a caller's action now, show a toast, or
 * show an explanation dialog before a system permission request. It combines the live grant state
 * from PermissionUtils with a remembered status per permission, kept in preferences as a JSON
 * array of PermissionData that getPermission reads and setPermission rewrites. Each show method
 * reconciles the two first: a live grant turns a stored deny into allow, and a missing grant turns
 * a stored allow into deny. The singleton has no fields, so all state lives in preferences.
 */
package com.belbeto.dispatch.permission;

import static com.belbeto.dispatch.base.entity.Constants.PERMISSION_LOCATION_ALLOW;
import static com.belbeto.dispatch.base.entity.Constants.PERMISSION_LOCATION_DEFAULT;
import static com.belbeto.dispatch.base.entity.Constants.PERMISSION_LOCATION_DENY;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbeto.dispatch.base.CommonDialog;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.permission.bean.PermissionData;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionStatusUtil {

    /**
     * These strings are the permissionName keys inside the stored JSON, so changing one orphans
     * records already saved under the old value.
     */
    public static String PERMISSION_STORAGE = "storage";
    public static String PERMISSION_CAMERA = "camera";
    public static String PERMISSION_RECORD_AUDIO = "audio";

    /**
     * Returns the one instance, created when Holder is first initialized.
     */
    public static PermissionStatusUtil instance() {
        return Holder.S_INSTANCE;
    }

    /**
     * On every path that ends without a grant this method only records the status or shows a
     * toast; callBack.onDenied is never invoked here, so callers hear only of success through
     * call("").
     */
    public void showPermissionStorage(Context context, String permissionTxt, IPermissionCallBack callBack) {
        // Read before the live check so the stored record can be corrected against it below.
        int permissionStatus = getPermission(PERMISSION_STORAGE).getPermissionStatus();
        if (PermissionUtils.isGranted(Permission.Group.STORAGE)) {
            // A grant made in system settings after an earlier refusal resets the record to allow,
            // so a later revocation is caught by the allow check below.
            if (permissionStatus == PERMISSION_LOCATION_DENY) {
                setPermission(PERMISSION_STORAGE, PERMISSION_LOCATION_ALLOW);
            }
            callBack.call("");
            return;
        }
        // Stored allow with no live grant means it was revoked elsewhere. Example: status ALLOW
        // and isGranted false becomes DENY and falls into the toast branch instead of showing the
        // dialog again.
        if (permissionStatus == PERMISSION_LOCATION_ALLOW) {
            setPermission(PERMISSION_STORAGE, PERMISSION_LOCATION_DENY);
            permissionStatus = PERMISSION_LOCATION_DENY;
        }

        // Once denied, the dialog is never offered again; the user is only pointed to settings
        // until a live grant flips the record back.
        if (permissionStatus == PERMISSION_LOCATION_DENY) {
            CustomToast.showToast(context, "未授予存储权限,请在设置中开启允许");
            return;
        }
        // Only the default status shows the dialog; a stored value matching none of the three
        // constants falls through and nothing happens.
        if (permissionStatus == PERMISSION_LOCATION_DEFAULT) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitleContent("温馨提示", permissionTxt, Gravity.CENTER);
            dialog.setButton("拒绝", "开启");
            // Refusing in the dialog is remembered, so the next call goes to the toast branch.
            dialog.setLeftOnClickListener(() -> setPermission(PERMISSION_STORAGE, PERMISSION_LOCATION_DENY));
            dialog.setRightOnClickListener(() -> {
                // Requests the whole storage group rather than a single permission.
                XXPermissions.with(context).permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted; a
                                // partial grant is stored as deny and the action is not run.
                                if (all) {
                                    setPermission(PERMISSION_STORAGE, PERMISSION_LOCATION_ALLOW);
                                    callBack.call("");
                                } else {
                                    setPermission(PERMISSION_STORAGE, PERMISSION_LOCATION_DENY);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // The never flag is ignored; any denial is stored the same way.
                                setPermission(PERMISSION_STORAGE, PERMISSION_LOCATION_DENY);
                            }
                        });
            });
            dialog.show();
        }
    }

    /**
     * Same flow as storage, but for the single CAMERA permission, and the toast, refuse button and
     * system denial paths also call callBack.onDenied.
     */
    public void showPermissionCamera(Context context, String permissionTxt, IPermissionCallBack callBack) {
        int permissionStatus = getPermission(PERMISSION_CAMERA).getPermissionStatus();
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            if (permissionStatus == PERMISSION_LOCATION_DENY) {
                setPermission(PERMISSION_CAMERA, PERMISSION_LOCATION_ALLOW);
            }
            callBack.call("");
            return;
        }
        if (permissionStatus == PERMISSION_LOCATION_ALLOW) {
            setPermission(PERMISSION_CAMERA, PERMISSION_LOCATION_DENY);
            permissionStatus = PERMISSION_LOCATION_DENY;
        }

        if (permissionStatus == PERMISSION_LOCATION_DENY) {
            CustomToast.showToast(context, "未授予摄像头权限,请在设置中开启允许");
            // onDenied has an empty default, so callers that do not override it see nothing here.
            callBack.onDenied();
            return;
        }

        if (permissionStatus == PERMISSION_LOCATION_DEFAULT) {

            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitleContent("温馨提示", permissionTxt, Gravity.CENTER);
            dialog.setButton("拒绝", "开启");

            dialog.setLeftOnClickListener(() -> {
                setPermission(PERMISSION_CAMERA, PERMISSION_LOCATION_DENY);
                callBack.onDenied();
            });
            dialog.setRightOnClickListener(() -> {
                XXPermissions.with(context).permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    setPermission(PERMISSION_CAMERA, PERMISSION_LOCATION_ALLOW);
                                    callBack.call("");
                                } else {
                                    // This branch stores deny without calling either callback.
                                    setPermission(PERMISSION_CAMERA, PERMISSION_LOCATION_DENY);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                setPermission(PERMISSION_CAMERA, PERMISSION_LOCATION_DENY);
                                callBack.onDenied();
                            }
                        });
            });
            dialog.show();
        }
    }


    /**
     * Mirrors the camera flow with RECORD_AUDIO and its own stored key, including the onDenied
     * calls.
     */
    public void showPermissionAudio(Context context, String permissionTxt, IPermissionCallBack callBack) {
        int permissionStatus = getPermission(PERMISSION_RECORD_AUDIO).getPermissionStatus();
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            if (permissionStatus == PERMISSION_LOCATION_DENY) {
                setPermission(PERMISSION_RECORD_AUDIO, PERMISSION_LOCATION_ALLOW);
            }
            callBack.call("");
            return;
        }
        if (permissionStatus == PERMISSION_LOCATION_ALLOW) {
            setPermission(PERMISSION_RECORD_AUDIO, PERMISSION_LOCATION_DENY);
            permissionStatus = PERMISSION_LOCATION_DENY;
        }

        if (permissionStatus == PERMISSION_LOCATION_DENY) {
            CustomToast.showToast(context, "未授予录音权限,请在设置中开启允许");
            callBack.onDenied();
            return;
        }

        if (permissionStatus == PERMISSION_LOCATION_DEFAULT) {

            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitleContent("温馨提示", permissionTxt, Gravity.CENTER);
            dialog.setButton("拒绝", "开启");

            dialog.setLeftOnClickListener(() -> {
                setPermission(PERMISSION_RECORD_AUDIO, PERMISSION_LOCATION_DENY);
                callBack.onDenied();
            });
            dialog.setRightOnClickListener(() -> {
                XXPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    setPermission(PERMISSION_RECORD_AUDIO, PERMISSION_LOCATION_ALLOW);
                                    callBack.call("");
                                } else {
                                    setPermission(PERMISSION_RECORD_AUDIO, PERMISSION_LOCATION_DENY);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                setPermission(PERMISSION_RECORD_AUDIO, PERMISSION_LOCATION_DENY);
                                callBack.onDenied();
                            }
                        });
            });
            dialog.show();
        }
    }

    /**
     * Parses the full stored array on each call and returns the first record whose name matches.
     * With no stored data or no match it returns a fresh record with status 0 that is not saved;
     * the show methods treat it as default only if 0 equals PERMISSION_LOCATION_DEFAULT.
     */
    public PermissionData getPermission(String permissionName) {
        // Statuses are kept as a JSON array of PermissionData under SP_PERMISSION
        String permissionStatus = (String) SpUtil.get(Constants.SP_PERMISSION, "");
        if (!TextUtils.isEmpty(permissionStatus)) {
            List<PermissionData> permissionDatas = JSON.parseArray(permissionStatus, PermissionData.class);
            for (PermissionData permissionData : permissionDatas) {
                if (TextUtils.equals(permissionData.getPermissionName(), permissionName))
                    return permissionData;
            }
        }
        return new PermissionData(permissionName, 0);
    }

    /**
     * Read-modify-write of the whole array: every record with a matching name gets the new status,
     * so duplicates all change together; a new record is appended only when none matched. Calls
     * are not synchronized, so two overlapping writes can each read the old array and the later
     * put wins.
     */
    final void setPermission(String permissionName, int status) {
        boolean isExists = false;
        String json = (String) SpUtil.get(Constants.SP_PERMISSION, "");
        if (!TextUtils.isEmpty(json)) {
            List<PermissionData> permissionDatas = JSON.parseArray(json, PermissionData.class);
            for (PermissionData permissionData : permissionDatas) {
                if (TextUtils.equals(permissionData.getPermissionName(), permissionName)) {
                    isExists = true;
                    permissionData.setPermissionStatus(status);
                }
            }
            if (!isExists) {
                permissionDatas.add(new PermissionData(permissionName, status));
            }
            // The whole list is written back, replacing the previous array under the same key.
            SpUtil.put(Constants.SP_PERMISSION, JSON.toJSON(permissionDatas));
        } else {
            // Empty or absent preference starts a new single-element array.
            List<PermissionData> permissionDatas = new ArrayList<>();
            permissionDatas.add(new PermissionData(permissionName, status));
            SpUtil.put(Constants.SP_PERMISSION, JSON.toJSON(permissionDatas));
        }
    }



    /**
     * Every show method passes an empty string to call on success; onDenied is optional for
     * implementers.
     */
    public interface IPermissionCallBack {
        void call(Object object);
        default void onDenied(){}
    }

    /**
     * Class initialization of this holder runs once on the first instance() call, so concurrent
     * first calls still get the same object.
     */
    private static class Holder {
        private static final PermissionStatusUtil S_INSTANCE = new PermissionStatusUtil();
    }


}
