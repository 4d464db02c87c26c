package com.vallevan.baselib.http.utils;

import android.content.Context;

import com.vallevan.baselib.http.use.HintView;
import com.vallevan.baselib.http.use.LoadView;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的全局配置，由 Builder 构建后 init 生效；请求头可在登录后用 setHeads 替换，之后的请求即带上新头。
 */
public class ApiConfig {
    private static boolean sOpenHttps;
    private static String sBaseUrl;
    /**
     * These defaults apply until init runs: 401 as the invalid-token code, 200 as the success
     * code, and a 10 000 ms timeout.
     */
    private static int sInvalidateToken = 401;
    private static int sSucceedCode = 200;
    private static long sDefaultTimeout = 10 * 1000L;
    private static String sQuitBroadcastReceiverFilter;
    /**
     * Volatile so a map swapped in by setHeads on one thread is seen by requests on other threads.
     * setHeads replaces the whole map rather than editing it.
     */
    private static volatile Map<String, String> sHeads = new HashMap<>();
    private static SslSocketConfigure sSslSocketConfigure = new SslSocketConfigure();
    private static HintView sHintView;
    private static LoadView sLoadView;

    private final Builder builder;

    private ApiConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Overwrites every static field from the Builder, so a Builder value left unset resets its
     * field; for example, baseUrl and filter become null. The application context is stored first.
     */
    public void init(Context context) {
        AppContextUtils.init(context);
        sOpenHttps = builder.openHttps;
        sBaseUrl = builder.baseUrl;
        sInvalidateToken = builder.invalidateToken;
        sSucceedCode = builder.succeedCode;
        sDefaultTimeout = builder.defaultTimeout;
        sQuitBroadcastReceiverFilter = builder.filter;
        setHeads(builder.heads);
    }

    public static boolean isOpenHttps() {
        return sOpenHttps;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static int getInvalidateToken() {
        return sInvalidateToken;
    }

    public static int getSucceedCode() {
        return sSucceedCode;
    }

    public static long getDefaultTimeout() {
        return sDefaultTimeout;
    }

    public static String getQuitBroadcastReceiverFilter() {
        return sQuitBroadcastReceiverFilter;
    }

    public static Map<String, String> getHeads() {
        return sHeads;
    }

    /** Replaces the headers sent with every later request. */
    public static void setHeads(Map<String, String> heads) {
        // Copies the map, so later edits to the caller's map do not reach requests. Null clears
        // all headers.
        sHeads = heads == null ? new HashMap<>() : new HashMap<>(heads);
    }

    public static SslSocketConfigure getSslSocketConfigure() {
        return sSslSocketConfigure;
    }

    public static HintView getHintView() {
        return sHintView;
    }

    public static LoadView getLoadView() {
        return sLoadView;
    }

    /**
     * Defaults match the static ones, so a config that sets only baseUrl still gets 401, 200 and
     * 10 s.
     */
    public static final class Builder {
        private boolean openHttps;
        private String baseUrl;
        private int invalidateToken = 401;
        private int succeedCode = 200;
        private long defaultTimeout = 10 * 1000L;
        private String filter;
        private Map<String, String> heads;

        public Builder setOpenHttps(boolean openHttps) {
            this.openHttps = openHttps;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setInvalidateToken(int invalidateToken) {
            this.invalidateToken = invalidateToken;
            return this;
        }

        public Builder setSucceedCode(int succeedCode) {
            this.succeedCode = succeedCode;
            return this;
        }

        /** Connect, read and write timeout in milliseconds. */
        public Builder setDefaultTimeout(long defaultTimeout) {
            this.defaultTimeout = defaultTimeout;
            return this;
        }

        /** Action of the broadcast sent when the token is invalid. */
        public Builder setFilter(String filter) {
            this.filter = filter;
            return this;
        }

        public Builder setHeads(Map<String, String> heads) {
            this.heads = heads;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
