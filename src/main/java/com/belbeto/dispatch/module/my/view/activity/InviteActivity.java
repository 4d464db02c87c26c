/*
 * Invite page with two actions: share a WeChat webpage link, or save a promo image. initData
 * registers the WeChat API and wires both buttons. Share checks that WeChat is installed first.
 * Download checks storage permission, shows a progress dialog and downloads into public
 * Pictures/xk. The success callback, switched to the UI thread, records the path, toasts the
 * folder, triggers a media scan and dismisses the dialog. The failure callback also dismisses the
 * dialog.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.DownloadUtil;
import com.belbeto.dispatch.tools.ImageUtils;
import com.belbeto.dispatch.view.StatusBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class InviteActivity extends StatusBarActivity implements IPresenterListener {

    /**
     * Set by getFilePath before each download and read again by the success toast.
     */
    private File saveFile;
    /**
     * Fixed source of the promo image saved by the download button.
     */
    private String downloadUrl = "https://cdn.example/app/comm/delivery_invite.png";
    private IWXAPI wxApi;
    private ProgressDialog progressDialog;

    @Override
    protected boolean isDark() {
        return false;
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        // Adds the status-bar view to the tool background before the toolbar title is set.
        StatusBar.addStatusView(getView(R.id.tool_bg), this);
        setToolBar("邀请骑士");
        initEvent();
        // The click listeners read wxApi only when tapped, so registering after wiring them still
        // precedes any use.
        regToWx();
    }

    private void regToWx() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // Creates the client with signature checking enabled, then registers the app id with
        // WeChat.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    private void initEvent() {
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btv_share), view -> {
            if (wxApi.isWXAppInstalled()) {
                shareToWechat();
            } else {
                showToast("请先安装微信");
            }
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.btv_download), view -> {
            // When permission is missing, the request is issued and this tap does nothing more.
            // The user taps again after granting.
            if (isGrantExternalRW(this)) {
                progressDialog = ProgressDialog.newInstance("正在下载图片...");
                progressDialog.show(getSupportFragmentManager());
                toDownLoad();
            }
        });
    }

    public static boolean isGrantExternalRW(Activity activity) {
        // Before API 23, permissions are granted at install time, so this returns true. Only the
        // write permission is checked, but both read and write are requested, with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Pictures/xk in public storage; the same path is shown to the user.
     */
    public File getFilePath() {
        saveFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "xk");
        return saveFile;
    }

    /**
     * Last saved file path, written on the UI thread by the download success callback.
     */
    String path = "";

    public void toDownLoad() {
        // Passes the directory path. The listener may be called off the UI thread, which is why
        // success hops back with runOnUiThread before touching views.
        DownloadUtil.get().download(downloadUrl, getFilePath().getAbsolutePath(),
                new DownloadUtil.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Log.d("InviteActivity", "下载成功path:" + path);
                                InviteActivity.this.path = path;
                                // Toasts the folder path rather than the file path.
                                showToast("图片已保存至" + saveFile.getAbsolutePath() + "文件夹");
                                refreshGallery(new File(path));
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                        });

                    }

                    @Override
                    public void onDownloading(int progress) {
                        Log.d("InviteActivity", "下载中path:" + progress);
                    }

                    @Override
                    public void onDownloadFailed() {
                        Log.d("InviteActivity", "下载失败path");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Scans the downloaded file so the saved image shows in the gallery; errors are only logged.
     */
    private void refreshGallery(File photoFile) {
        try {
            // 更新相册
            final Uri contentUri = Uri.fromFile(photoFile);
            // A file URI broadcast asks the media scanner to index the new image.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            InviteActivity.this.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoteDataCallBack(int what, Object object) {

    }

    private void shareToWechat() {
        String url = "https://delivery-download.example/";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "邀请你加入“示例优选骑士”";
        msg.description = "下载并登录成为示例菜场骑士，立即高薪就业，快快行动起来吧！";
        // The thumbnail is the share logo drawable converted to bytes.
        byte[] thumbnail = ImageUtils.bitmapTobyte(BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo_share));
        msg.thumbData = thumbnail;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time serves as a per-request transaction id that distinguishes this share in
        // WeChat's reply.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        wxApi.sendReq(req);
    }
}
