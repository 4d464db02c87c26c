package com.vallevan.baselib.http.utils;

import android.content.Context;

/**
 * 保存 ApiConfig.init 传入的应用 Context，供提示与证书读取使用。
 */
public class AppContextUtils {
    private static Context sContext;

    /**
     * Keeps the application context when there is one, so a passed Activity is not held
     * statically.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
