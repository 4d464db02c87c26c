package com.belbeto.dispatch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.SpUtil;

/**
 * Clears the saved token and login state on the quit broadcast and brings MainActivity forward with
 * key "exit", whose onNewIntent then opens login.
 */
public class QuitAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ApiConfig.getQuitBroadcastReceiverFilter().equals(action)) {
            SpUtil.put(Constant.TOKEN,"");
            LoginHelp.instance().destroyStatic();
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required because the context here may not be an activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("key", "exit");
            context.startActivity(mainIntent);

        }
    }
}
