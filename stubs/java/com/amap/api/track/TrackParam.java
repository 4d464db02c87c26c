/*
 * Stand-in for the AMap track SDK's com.amap.api.track.TrackParam (not served by any registry
 * here): the service and terminal a track session belongs to.
 */
package com.amap.api.track;

public class TrackParam {
    private final long serviceId;
    private final long terminalId;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getTerminalId() {
        return terminalId;
    }
}
