/*
 * Stand-in for the AMap track SDK's com.amap.api.track.AMapTrackClient (not served by any
 * registry here). It keeps the track service and gather state of this process and answers each
 * request on the main thread, as the SDK's bound service does; the callers count 2005-2007 as
 * a started service.
 */
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapTrackClient {
    public static final int BIND_SUCCESS = 2001;
    public static final int START_TRACK_SUCCESS = 2005;
    public static final int START_TRACK_ALREADY_STARTED = 2007;
    public static final int START_GATHER_ALREADY_STARTED = 2009;
    public static final int START_GATHER_SUCCESS = 2010;
    public static final int START_GATHER_TRACK_NOT_STARTED = 2011;
    public static final int STOP_GATHER_SUCCESS = 2013;
    public static final int STOP_TRACK_SUCCESS = 2014;

    private static TrackParam tracking;
    private static boolean gathering;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean bound;

    public AMapTrackClient(Context context) {
        // The SDK binds its service with this context; the state here is kept per process.
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        if (!bound) {
            bound = true;
            handler.post(() -> listener.onBindServiceCallback(BIND_SUCCESS, "绑定服务成功"));
        }
        synchronized (AMapTrackClient.class) {
            if (tracking != null) {
                handler.post(() -> listener.onStartTrackCallback(START_TRACK_ALREADY_STARTED, "定位采集服务已经启动"));
                return;
            }
            tracking = param;
        }
        handler.post(() -> listener.onStartTrackCallback(START_TRACK_SUCCESS, "启动服务成功"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        int code;
        synchronized (AMapTrackClient.class) {
            code = tracking == null ? START_GATHER_TRACK_NOT_STARTED
                    : gathering ? START_GATHER_ALREADY_STARTED : START_GATHER_SUCCESS;
            gathering |= tracking != null;
        }
        handler.post(() -> listener.onStartGatherCallback(code, code == START_GATHER_TRACK_NOT_STARTED ? "服务未启动" : "定位采集已开启"));
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        boolean wasGathering;
        synchronized (AMapTrackClient.class) {
            wasGathering = gathering;
            gathering = false;
            tracking = null;
        }
        if (wasGathering) {
            handler.post(() -> listener.onStopGatherCallback(STOP_GATHER_SUCCESS, "定位采集停止成功"));
        }
        handler.post(() -> listener.onStopTrackCallback(STOP_TRACK_SUCCESS, "停止服务成功"));
    }
}
