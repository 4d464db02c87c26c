package com.belbeto.dispatch.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belbeto.dispatch.base.entity.EventBusTags;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.receiver.entity.NotifyEty;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.vallevan.baselib.tools.JsonUtil;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPush callbacks: hands the registration id and arrived notifications to the screens, and opens
 * MainActivity on the tapped notification's task page.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is handed to whichever screen observes this tag.
        LiveEventBus.get(EventBusTags.PUSH_REGISTRATIONID).post(registrationId);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LiveEventBus.get(EventBusTags.MSG_NOTIFY).post(message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent intent = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so starting one needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // "push" marks this start as a notification tap, and "code" selects the task page.
        intent.putExtra("key", "push");
        intent.putExtra("code", getCode(message));
        context.startActivity(intent);
    }

    /**
     * The status code in the extras, read as HomeFragment reads it: pushType when present, else code.
     */
    private int getCode(NotificationMessage message) {
        NotifyEty ety = JsonUtil.getInstance().jsonToObj(message.notificationExtras, NotifyEty.class);
        // A null parse result gives code 0.
        if (ety == null) return 0;
        // pushType is a string and wins over code: pushType "3" with code 5 gives 3.
        return TextUtils.isEmpty(ety.getPushType()) ? ety.getCode() : Integer.parseInt(ety.getPushType());
    }
}
