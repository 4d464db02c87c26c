/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.v2.builder.DownloadBuilder (not
 * served by any registry here). executeMission asks the user in a dialog; on "update" it
 * downloads the APK from the UIData's URL on a background thread, with a progress dialog, into
 * the app's files, reports to the download listener on the main thread, and hands the APK to
 * the system installer. Cancelling calls the cancel listener and, for a forced update, the
 * force-update listener, which a failed download also calls.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private final UIData uiData;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;
    private APKDownloadListener apkDownloadListener;
    private ProgressDialog progressDialog;

    public DownloadBuilder(UIData uiData, Context context) {
        this.uiData = uiData;
        this.context = context;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        apkDownloadListener = listener;
        return this;
    }

    /**
     * The library shows its update prompt in its own dialog activity and layout. This stub instead
     * shows a plain AlertDialog on the given context, with fixed update and cancel buttons and no
     * custom view.
     */
    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("立即更新", (d, w) -> download(context))
                .setNegativeButton("取消", (d, w) -> d.cancel())
                .setOnCancelListener(d -> cancelled())
                .show();
    }

    private void cancelled() {
        if (onCancelListener != null) onCancelListener.onCancel();
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    private void download(Context context) {
        Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File apk = new File(dir != null ? dir : app.getCacheDir(),
                "update_" + Integer.toHexString(String.valueOf(uiData.downloadUrl).hashCode()) + ".apk");
        if (!forceRedownload && apk.length() > 0) {
            succeeded(apk);
            return;
        }
        // A plain ProgressDialog stands in for the library's own downloading dialog. The dialog
        // cannot be cancelled while a force-update listener is set.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(forceUpdateListener == null);
        progressDialog.show();
        new Thread(() -> {
            File part = new File(apk.getPath() + ".part");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                try {
                    if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
                    long total = conn.getContentLengthLong();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[16384];
                        long done = 0;
                        int n, shown = -1;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                main.post(() -> progress(percent));
                            }
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                if (!part.renameTo(apk)) throw new IOException("cannot write " + apk);
                main.post(() -> succeeded(apk));
            } catch (IOException | RuntimeException e) {
                Log.w("VersionChecker", "download failed: " + uiData.downloadUrl, e);
                part.delete();
                main.post(this::failed);
            }
        }, "apk-download").start();
    }

    private void progress(int percent) {
        if (progressDialog != null) progressDialog.setProgress(percent);
        if (apkDownloadListener != null) apkDownloadListener.onDownloading(percent);
    }

    private void succeeded(File apk) {
        closeProgress();
        if (apkDownloadListener != null) apkDownloadListener.onDownloadSuccess(apk);
        try {
            install(context.getApplicationContext(), apk);
        } catch (IOException | RuntimeException e) {
            Log.w("VersionChecker", "install failed", e);
        }
    }

    private void failed() {
        closeProgress();
        if (apkDownloadListener != null) apkDownloadListener.onDownloadFail();
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    private void closeProgress() {
        boolean alive = !(context instanceof Activity) || !((Activity) context).isDestroyed();
        if (progressDialog != null && progressDialog.isShowing() && alive) progressDialog.dismiss();
        progressDialog = null;
    }

    /** Writes the APK into a PackageInstaller session; the system then asks the user to confirm. */
    private static void install(Context app, File apk) throws IOException {
        // The library hands the file to the system installer with an install intent through its
        // FileProvider. This stub instead streams the APK into a PackageInstaller session and
        // opens the confirmation screen that the status broadcast carries.
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        try (PackageInstaller.Session session = installer.openSession(id)) {
            try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("base.apk", 0, apk.length())) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                session.fsync(out);
            }
            String action = app.getPackageName() + ".APK_INSTALL_STATUS";
            BroadcastReceiver status = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) == PackageInstaller.STATUS_PENDING_USER_ACTION && confirm != null) {
                        c.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        c.unregisterReceiver(this);
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(status, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(status, new IntentFilter(action));
            }
            Intent intent = new Intent(action).setPackage(app.getPackageName());
            session.commit(PendingIntent.getBroadcast(app, id, intent, PendingIntent.FLAG_MUTABLE).getIntentSender());
        }
    }
}
