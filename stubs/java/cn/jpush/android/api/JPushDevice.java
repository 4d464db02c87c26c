/*
 * Part of the stand-in for JPush (not served by any registry here): what the JPush service on a
 * device does when a push comes in. A run or test calls these to hand the app's
 * JPushMessageReceiver (declared in the manifest for RECEIVER_MESSAGE) a notification or a
 * custom message, as an app-private broadcast.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

public final class JPushDevice {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_DATA = "cn.jpush.android.DATA";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_MESSAGE = "message";

    private JPushDevice() {
    }

    public static void notificationArrived(Context context, NotificationMessage message) {
        deliver(context, KIND_NOTIFICATION_ARRIVED, message);
    }

    public static void notificationOpened(Context context, NotificationMessage message) {
        deliver(context, KIND_NOTIFICATION_OPENED, message);
    }

    public static void customMessage(Context context, CustomMessage message) {
        deliver(context, KIND_MESSAGE, message);
    }

    static void deliver(Context context, String kind, Serializable data) {
        Intent intent = new Intent(ACTION_RECEIVER_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_DATA, data);
        if (JPushInterface.debugMode) Log.d("JPush", "deliver " + kind);
        context.sendBroadcast(intent);
    }
}
