/*
 * A foreground service that, while running, keeps location updates active and sends a
 * once-a-minute tick to listeners registered in SecondCountDownListenerHelp. onCreate starts
 * location, promotes the service to the foreground with a notification, then subscribes to an
 * RxJava interval whose ticks call onSecondInterval on each non-null listener. onDestroy undoes
 * these steps: it removes the notification, disposes the timer, clears the listeners and stops
 * location. Binding is not supported, since onBind returns null.
 */
package com.belbeto.dispatch.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.SecondCountDownListenerHelp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class CountDownService extends Service {

    /**
     * Kept so onDestroy can stop the interval; reset to null after disposal.
     */
    Disposable subscribe;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LocationHelp.instance().initLocation();
        // Notification id 1 is used; the foreground id must be non-zero.
        startForeground(1, createForegroundNotification());
        // The set is fetched once here and the same reference is iterated on every tick.
        HashSet<SecondCountDownListenerHelp.IonCountDownTimeListener> listeners = SecondCountDownListenerHelp.instance().getOnCountDownTimeListeners();
        // The first tick arrives after 60 seconds, not at once, and every 60 seconds after that;
        // observeOn delivers ticks on the main thread, so listeners run on the UI thread.
        subscribe = Flowable.interval(60, 60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Iterator<SecondCountDownListenerHelp.IonCountDownTimeListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    SecondCountDownListenerHelp.IonCountDownTimeListener next = iterator.next();
                    if (next != null) {
                        next.onSecondInterval();
                    }
                }
            }
        });
    }


    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        if (null != subscribe) {
            subscribe.dispose();
            subscribe = null;
            // Listeners are cleared only inside this branch, that is only when a subscription was
            // still held.
            SecondCountDownListenerHelp.instance().clearCountDownTimeListener();
        }
        LocationHelp.instance().stopLocation();
        super.onDestroy();
    }

    private Notification createForegroundNotification() {
        // Before Android N the importance stays 0, but it is only read on O and later, where the
        // channel is created.
        int importance = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match the one given to the builder below, or on Android O and
            // later the notification has no valid channel.
            NotificationChannel serviceChannel = new NotificationChannel("app_foreground_service", "接单服务", importance);
            serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(serviceChannel);
        }
        // 获取点击通知时进入的界面的意图
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed because the activity starts from outside an activity context;
        // RESET_TASK_IF_NEEDED brings an existing task forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_UPDATE_CURRENT with request code 0 reuses a single PendingIntent and refreshes its
        // extras on each call.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "app_foreground_service")
                .setContentTitle("联盟王子骑士")
                .setContentText(("正在为您进行接单"))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent);

        return builder.build();
    }
}
