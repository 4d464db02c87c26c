/*
 * Prompts the user to install one of two companion apps before going on, then opens the market
 * listing for it. showInstallDialog picks a display name and package from appType and shows a
 * confirmation dialog. The dialog's confirm callback passes the stored package name to
 * jumpAppPlay.
 */
package com.belbeto.dispatch.invite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.belbeto.dispatch.dialog.CommonCheckDialog;

public class AppInstall {
    /**
     * Both fields are set on each call and read later by the confirm callback. An appType other
     * than 1 or 2 leaves them unchanged, so on a fresh instance the method returns without showing
     * a dialog.
     */
    String appName = null;
    String appPackageName = null;

    public void showInstallDialog(AppCompatActivity context, int appType) {
        if (appType == 1) {
            appName = "联盟王子";
            appPackageName = "com.belbeto.member";
        } else if (appType == 2) {
            appName = "联盟王子商户";
            appPackageName = "com.belbeto.store";
        }
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appPackageName)) {
            return;
        }

        CommonCheckDialog commonCheckDialog = CommonCheckDialog.newInstance("请先下载" + appName + "APP再操作", "温馨提示", "取消", "下载APP");
        commonCheckDialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
            @Override
            public void onClickSure() {
                jumpAppPlay(context, appPackageName);
            }
        });
        commonCheckDialog.show(context.getSupportFragmentManager());
    }

    //跳应用市场
    private void jumpAppPlay(Context context, String appPackageName) {
        String url = "market://details?id=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the given context is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the market scheme, the same view action is sent to a web
        // download page instead.
        if ((intent.resolveActivity(context.getPackageManager())) != null) {
            context.startActivity(intent);
        } else {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse("https://download.example/"));
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }
}
