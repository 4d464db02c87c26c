/*
 * Singleton that starts and stops one AMap track service for a given service and terminal id and,
 * once the SDK reports the track started, begins location gathering. startTrackService creates the
 * client lazily from the application context and stores the ids, which stopTrackService reuses;
 * stopTrackService does nothing until a start has created the client. The shared listener drives
 * the isServiceRunning flag: it becomes true only in the start-track callback, and false on a
 * failed start, on stop of gathering or tracking, and when stopTrackService is called.
 */
package com.belbeto.dispatch.tools;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.belbeto.dispatch.base.NjApplication;

public class AMapTrackHelp {
    private long serviceId;
    private long terminalId;
    private boolean isServiceRunning;
    private AMapTrackClient aMapTrackClient;

    private AMapTrackHelp() {
    }

    public static AMapTrackHelp instance() {
        return AMapTrackHolder.S_INSTANCE;
    }

    public void stopTrackService() {
        if (aMapTrackClient != null) {
            isServiceRunning = false;
            aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), onTrackLifecycleListener);
        }
    }

    public void startTrackService(long sId, long tId) {
        serviceId = sId;
        terminalId = tId;
        if (aMapTrackClient == null) {
            aMapTrackClient = new AMapTrackClient(NjApplication.getAppContext());
        }
        // The flag is set asynchronously by the callback, so it only blocks a repeat start after
        // the SDK has answered the first one.
        if (!isServiceRunning) {
            aMapTrackClient.startTrack(new TrackParam(sId, tId), onTrackLifecycleListener);
        }
    }

    OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int i, String s) {
        }

        @Override
        public void onStartTrackCallback(int code, String s) {
            if (code == 2005 || code == 2006 || code == 2007) {
                // 成功启动
                isServiceRunning = true;
                if (aMapTrackClient != null) {
                    // Passing this listener routes the gather callbacks into the same object, so
                    // onStopGatherCallback also clears the flag.
                    aMapTrackClient.startGather(this);
                }
            } else {
                // 启动失败，错误信息可以在 s 中查看
                isServiceRunning = false;
            }
        }

        @Override
        public void onStartGatherCallback(int i, String s) {
        }

        @Override
        public void onStopGatherCallback(int i, String s) {
            isServiceRunning = false;
        }

        @Override
        public void onStopTrackCallback(int code, String s) {
            isServiceRunning = false;
        }
    };

    /**
     * The holder class delays creating the instance until instance() is first called, and the JVM
     * initializes it exactly once.
     */
    private static class AMapTrackHolder {
        private static final AMapTrackHelp S_INSTANCE = new AMapTrackHelp();
    }


}
