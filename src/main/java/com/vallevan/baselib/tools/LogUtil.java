/*
 * Writes error-level logs, splitting long messages into chunks of at most 3072 characters.
 */
package com.vallevan.baselib.tools;

import android.util.Log;

public class LogUtil {
    static boolean showLog = true;

    public static void e(String TAG, String msg) {
        // A null or empty tag or message is dropped without logging.
        if (!showLog || TAG == null || TAG.length() == 0
                || msg == null || msg.length() == 0)
            return;
        int segmentSize = 3 * 1024;
        int length = msg.length();
        if (length < segmentSize) {// 长度小于限制直接打印
            Log.e(TAG, msg);
        } else {
            // e.g. 7000 characters are logged as 3072, 3072 and 856.
            for (int start = 0; start < length; start += segmentSize) {// 循环分段打印日志
                Log.e(TAG, msg.substring(start, Math.min(start + segmentSize, length)));
            }
        }
    }
}
