/*
 * The application class: it holds the app context in a static field and sets up libraries at
 * startup. Crash reporting, push and HTTP setup run only after the stored agreement flag
 * SP_AGREEMENT_AGREE is true. Their setup methods are public and static, so they can be called
 * again after the user agrees. SpUtil.init must run first because every check reads from it, and
 * LoginHelp.initData runs before initHttp, which takes its headers from LoginHelp.
 */
package com.belbeto.dispatch.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.BuildConfig;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.CustomLoadMoreView;
import com.tencent.bugly.crashreport.CrashReport;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.SpUtil;

public class NjApplication extends Application {
    /**
     * Set in onCreate; getAppContext returns null before that.
     */
    private static Context context;
    /**
     * Stops JPush from being set up twice; initBugLy and initHttp have no such check.
     */
    private static boolean hasInitJg;

    public static Context getAppContext() {
        return context;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded once startup code needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //初始化数据
        SpUtil.init(context);
        LoginHelp.instance().initData();
        initBugLy();
        if ((Boolean) SpUtil.get(Constants.SP_AGREEMENT_AGREE,false)) {
            initHttp();
        }
        initLiveEventBus();
        initJPush();
        initRcy();
    }

    private void initRcy() {
        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());
    }

    public static void initJPush() {
        if ((Boolean) SpUtil.get(Constants.SP_AGREEMENT_AGREE,false)&&!hasInitJg) {
            hasInitJg = true;
            JPushInterface.setDebugMode(false);    // 关闭调试日志
            JPushInterface.init(context);
        }
    }

    public static void initBugLy() {
        if ((Boolean) SpUtil.get(Constants.SP_AGREEMENT_AGREE,false)) {
            // Relies on getAppContext, so this only works after onCreate has set context.
            CrashReport.initCrashReport(getAppContext(), "BUGLY_APP_ID", false);
        }
    }

    public static void initHttp() {
        // 401 responses mark the token as invalid and 200 counts as success; the timeout is 10 *
        // 1000 = 10000 ms.
        new ApiConfig.Builder()
                .setOpenHttps(true)
                .setBaseUrl(CacheHelp.BASE_HOST)
                .setInvalidateToken(401)
                .setSucceedCode(200)
                .setDefaultTimeout(10 * 1000L)
                .setFilter("com.belbeto.dispatch.broadcastFilter")
                .setHeads(LoginHelp.instance().getHttpHead())
                .build().init(context);
    }

    private void initLiveEventBus() {
        LiveEventBus
                .config()
                .autoClear(true)
                .enableLogger(BuildConfig.COMMON_DEBUG);
    }
}
