/*
 * Checked exception that pairs a failure cause with the device id and SliceInfo it concerns; its
 * message comes from the cause, as with Exception(Throwable).
 */
package ru.bravania.sdk.tracksupport.domain.exception;

import ru.bravania.lib.slnet.model.tracksupport.SliceInfo;

public class LoadNodesException extends Exception {

    private final Long deviceId;
    private final SliceInfo info;

    public LoadNodesException(Long deviceId, SliceInfo info, Throwable cause) {
        super(cause);
        this.deviceId = deviceId;
        this.info = info;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public SliceInfo getInfo() {
        return info;
    }
}
