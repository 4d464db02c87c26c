/*
 * Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver (not served by any
 * registry here): the app's subclass, declared in the manifest for
 * cn.jpush.android.intent.RECEIVER_MESSAGE, gets each push that JPushDevice delivers.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushDevice;
import cn.jpush.android.api.NotificationMessage;

/**
 * This stub dispatches only the four kinds that JPushDevice sends, whereas the JPush library also
 * reports connection changes and alias and tag results through further callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushDevice.ACTION_RECEIVER_MESSAGE.equals(intent.getAction())) return;
        String kind = intent.getStringExtra(JPushDevice.EXTRA_KIND);
        Object data = intent.getSerializableExtra(JPushDevice.EXTRA_DATA);
        if (JPushDevice.KIND_REGISTER.equals(kind)) {
            onRegister(context, (String) data);
        } else if (JPushDevice.KIND_NOTIFICATION_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) data);
        } else if (JPushDevice.KIND_NOTIFICATION_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) data);
        } else if (JPushDevice.KIND_MESSAGE.equals(kind)) {
            onMessage(context, (CustomMessage) data);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
