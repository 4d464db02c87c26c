package com.belbeto.dispatch.tools;

import android.text.TextUtils;

/**
 * Image addresses: the server returns object keys, which are shown from the OSS host.
 */
public class UrlUtils {

    /**
     * Returns a full URL for an image key; a value that already is a URL is returned as it is, and
     * an empty one gives "".
     */
    public static String getConverImageUrl(String path) {
        if (TextUtils.isEmpty(path)) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        // No slash is inserted between the OSS prefix and the key, so one of them must supply it.
        return LoginHelp.instance().getAliOss() + path;
    }
}
