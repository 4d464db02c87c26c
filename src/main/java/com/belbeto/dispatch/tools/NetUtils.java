package com.belbeto.dispatch.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belbeto.dispatch.base.NjApplication;

/**
 * Network state from ConnectivityManager. getNetWrokState refreshes the stored state, which
 * isNetConnected reads.
 */
public class NetUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    /**
     * The last value set by getNetWrokState. It stays NETWORK_NONE until the first refresh.
     */
    private static int netState = NETWORK_NONE;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is still connecting counts as none.
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * Refreshes and returns the state: NETWORK_NONE, NETWORK_WIFI or NETWORK_MOBILE.
     */
    public static int getNetWrokState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Any connected type other than Wi-Fi, such as Ethernet, counts as mobile.
        netState = info == null ? NETWORK_NONE : info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
        return netState;
    }

    /**
     * The state is refreshed first when the application context is available.
     */
    public static boolean isNetConnected() {
        Context context = NjApplication.getAppContext();
        // Without an application context, the last stored state is returned unchanged.
        if (context != null) getNetWrokState(context);
        return netState != NETWORK_NONE;
    }

    /**
     * Name of the connected network type for request headers, e.g. "WIFI" or "MOBILE"; "NONE"
     * when offline.
     */
    public static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "NONE" : info.getTypeName();
    }
}
