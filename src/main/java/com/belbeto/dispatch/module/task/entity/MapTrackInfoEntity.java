/*
 * Read-only pair of a service id and a terminal id; with no setters or constructor arguments, code
 * here cannot assign them.
 */
package com.belbeto.dispatch.module.task.entity;

public class MapTrackInfoEntity {
    private String serviceId;
    private String terminalId;//鹰眼终端id

    public String getServiceId() {
        return serviceId;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
