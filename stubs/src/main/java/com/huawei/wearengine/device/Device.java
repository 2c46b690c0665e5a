// Stand-in for the Huawei Wear Engine SDK (com.huawei.wearengine / com.huawei.hmf.tasks): no public
// registry serves it, and the watch it talks to is a device. Written from the app's calls in
// ru.bravania.lib.wearengine; the watch side is simulated in-process by Watch.
package com.huawei.wearengine.device;

/**
 * A watch bonded to the phone. deviceType 0 is a lite wearable, 1 a smart wearable.
 */
public final class Device {
    private final String uuid;
    private final String name;
    private final Integer deviceType;
    private volatile boolean connected = true;

    public Device(String uuid, String name, Integer deviceType) {
        this.uuid = uuid;
        this.name = name;
        this.deviceType = deviceType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String toString() {
        return "Device{" + name + ", type=" + deviceType + ", connected=" + connected + "}";
    }
}
