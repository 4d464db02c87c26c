/*
 * Process-wide uncaught-exception handler kept as one eager instance. init must run first: it
 * stores the context, remembers the previous default handler, installs this one and resolves the
 * log directory through FileUtils. For an exception with a message, it toasts on a new Looper
 * thread and records version name, version code and stack trace in shared Properties. It writes
 * them to a timestamped file in the log directory, then sleeps two seconds and kills the process.
 * An unhandled exception goes to the previous handler when one exists.
 */
package com.vallevan.baselib.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

/**
 * 异常捕获处理
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashCatchHandler";
    /**
     * Only gates logging of an interrupted sleep.
     */
    private static final boolean DEBUG = true;

    private static final String PATH = "log";
    private static final String VERSION_NAME = "VERSION_NAME";
    private static final String VERSION_CODE = "VERSION_CODE";
    private static final String EXCEPTION = "EXCEPTION";
    private static final String CRASH_REPORTER_EXTENSION = ".log";
    private static final String CRASH_REPORTER_PREFIX = "crash";
    /**
     * Milliseconds to wait before killing the process, giving the toast and file write time to
     * run.
     */
    private static final int TIME = 2000;

    private static final String TIME_PATTERN = "yyyy-MM-dd HH-mm-ss";
    private static final CrashCatchHandler INSTANCE = new CrashCatchHandler();

    /**
     * Shared across calls: VERSION_NAME, VERSION_CODE and EXCEPTION are stored here and written
     * out together; a later crash overwrites the same keys.
     */
    private Properties mProperties = new Properties();
    private Thread.UncaughtExceptionHandler mDefHandler;
    private Context ctx;
    /**
     * Set by init, and every crash file path starts from it, so init must run before any crash is
     * handled.
     */
    private String rootPath;

    private CrashCatchHandler() {

    }

    /**
     * 获取单例对象
     *
     * @return 单例
     */
    public static CrashCatchHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        this.ctx = ctx;
        // Captured before replacing it, so exceptions this class declines can still reach it.
        mDefHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        rootPath=FileUtils.getFileDir(ctx,PATH);
    }


    private String getRootPath() {
        // Picks the external cache directory when storage is mounted or not removable, else the
        // internal cache directory.
        String rootPath = "";
        // 判断sdcard是否存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ||!Environment.isExternalStorageRemovable()) {
            rootPath = Objects.requireNonNull(ctx.getExternalCacheDir()).getAbsolutePath();
        } else {
            rootPath = ctx.getCacheDir().getPath();
        }
        return rootPath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean handle = handleException(ex);
        // Delegates only when not handled and a previous handler exists. Every other case sleeps
        // and exits, including an unhandled exception with no previous handler.
        if (!handle && mDefHandler != null) {
            mDefHandler.uncaughtException(thread, ex);
        } else {
            try {
                // 执行到这里,说明程序出现异常.此时让程序先休眠2秒,再退出.
                Thread.sleep(TIME);
            } catch (InterruptedException e) {
                if (DEBUG) {
                    Log.e(TAG, "Error :", e);
                }
            }
            // 关闭进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            Log.w(TAG, "handleException-ex == null");
            return false;
        }

        String message = ex.getLocalizedMessage();
        // An exception with no localized message gets no toast and no file and is reported as
        // unhandled.
        if (message == null) {
            return false;
        }

        // 自定义的 Toast 代码
		toastShowMsg("程序异常，即将退出:\r\n", message);

        //导出Log文件
        collectPhoneInfo();
        // Runs after collectPhoneInfo so the written file carries the version entries too.
        dumpExceptionToSDCard(ex);
        return true;
    }

    /**
     * 遍历路径下的所有文件,逐个处理
     */
    private void uploadCrashReportsToServer(){
        // Walks the log directory and passes each regular file to postReport, returning early when
        // the listing is null or empty.
        File parentFile = new File(rootPath);
        if (parentFile.exists()
                &&parentFile.isDirectory()){
            File[] files = parentFile.listFiles();
            if (files == null
                    ||files.length==0)
                return;
            for (File file : files) {
                if (file.exists()
                        &&file.isFile()){
                    postReport(file);
                }
            }
        }
    }

    /**
     * Deletes the given file on a new background thread.
     */
    private void postReport(final File file){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 删除文件
                file.delete();
            }
        }).start();
    }

    /**
     * 收集手机的信息
     */
    private void collectPhoneInfo() {
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the text "null" because Properties, a Hashtable,
                // rejects null values.
                mProperties
                        .put(VERSION_NAME, pi.versionName == null ? "null"
                                : pi.versionName);
                mProperties.put(VERSION_CODE, Integer.toString(pi.versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void dumpExceptionToSDCard(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Renders the full stack trace into a string through the StringWriter.
        ex.printStackTrace(pw);
        String exStr = sw.toString();
        mProperties.put(EXCEPTION, exStr);
        try {
            sw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pw.close();
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN,
                Locale.CHINA);
        String time = format.format(new Date());
        // Name is "/crash_", then the time in yyyy-MM-dd HH-mm-ss form, then ".log". The time uses
        // hyphens in place of colons, and the leading slash joins it to rootPath.
        String fileName = "/"+CRASH_REPORTER_PREFIX + "_" + time
                + CRASH_REPORTER_EXTENSION;

        File file2 = new File(rootPath);
        if(!file2.exists()){
            // mkdir creates only the last directory level. Both branches then check canWrite, and
            // a toast reports when writing is not possible.
            file2.mkdir();
            if (file2.canWrite()){
                writtenToSDCard(fileName);
            }else {
                toastShowMsg("unable to write to log file",null);
            }
        }else {
            if (file2.canWrite()){
                writtenToSDCard(fileName);
            }else {
                toastShowMsg("unable to write to log file",null);
            }
        }
    }

    private void writtenToSDCard(final String fileName) {
        File crashFile = new File(rootPath + fileName);
        try {
            // createNewFile returns false when the file already exists, so the exists and canWrite
            // check that follows decides whether to write.
            crashFile.createNewFile();
            if (crashFile.exists()
                    && crashFile.canWrite()) {
                // Opened without append, so a file with the same second-level timestamp is
                // overwritten. store writes every Properties entry plus its header comment lines.
                FileOutputStream trace = new FileOutputStream(crashFile, false);

                mProperties.store(trace, "");
                trace.flush();
                trace.close();
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异常时弹框提示
     *
     * @param describe  简要信息
     * @param message   具体错误提示
     */
    private void toastShowMsg(final String describe, final String message) {
        // Runs on its own thread, which prepares a Looper so Toast can be shown off the main
        // thread. Looper.loop keeps that thread alive until the process is killed.
        new Thread() {
            @Override
            public void run() {
                StringBuilder sb=new StringBuilder();
                sb.append(describe);
                // handleException's describe already ends in "\r\n", so its message follows a
                // blank line.
                sb.append("\r\n");
                if(message!=null){
                    sb.append(message);
                }
                // 子线程中显示Toast需要先准备Looper
                Looper.prepare();
                Toast toast = Toast.makeText(ctx, sb.toString(), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Looper.loop();
            }

        }.start();
    }


}
