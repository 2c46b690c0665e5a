// Stand-in for the Huawei Wear Engine SDK (com.huawei.wearengine / com.huawei.hmf.tasks): no public
// registry serves it, and the watch it talks to is a device. Written from the app's calls in
// ru.bravania.lib.wearengine; the watch side is simulated in-process by Watch.
package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.Watch;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.device.Device;

/**
 * Messages between this app and its peer app on the watch. The peer is addressed by package name
 * and fingerprint, which must be set before messages can reach it.
 */
public final class P2pClient {
    /** Ping result when the peer app answers. */
    public static final int PING_RESULT_RUNNING = 202;
    /** Ping result when the peer app does not answer. */
    public static final int PING_RESULT_NOT_RUNNING = 205;
    /** Send result when the peer app took the message. */
    public static final int SEND_RESULT_DELIVERED = 207;
    /** Send result when the peer app could not take the message. */
    public static final int SEND_RESULT_FAILED = 206;

    private final String packageName;
    private String peerPkgName;
    private String peerFingerPrint;

    public P2pClient(String packageName) {
        this.packageName = packageName;
    }

    public P2pClient setPeerPkgName(String peerPkgName) {
        this.peerPkgName = peerPkgName;
        return this;
    }

    public P2pClient setPeerFingerPrint(String peerFingerPrint) {
        this.peerFingerPrint = peerFingerPrint;
        return this;
    }

    public Task<Void> registerReceiver(Device device, Receiver receiver) {
        if (!Watch.isBonded(device) || !device.isConnected()) {
            return Task.forException(new WearEngineException("device is not connected"));
        }
        Watch.register(device, receiver);
        return Task.forResult(null);
    }

    public Task<Void> unregisterReceiver(Receiver receiver) {
        Watch.unregister(receiver);
        return Task.forResult(null);
    }

    public Task<Boolean> isAppInstalled(Device device, String peerPackageName) {
        if (!Watch.isBonded(device)) {
            return Task.forException(new WearEngineException("device is not bonded"));
        }
        return Task.forResult(Watch.isAppInstalled(device, peerPackageName));
    }

    public Task<Void> ping(Device device, PingCallback callback) {
        if (!Watch.isBonded(device) || !device.isConnected()) {
            return Task.forException(new WearEngineException("device is not connected"));
        }
        boolean running = peerPkgName != null && Watch.isAppRunning(device, peerPkgName);
        callback.onPingResult(running ? PING_RESULT_RUNNING : PING_RESULT_NOT_RUNNING);
        return Task.forResult(null);
    }

    public Task<Void> send(Device device, Message message, SendCallback callback) {
        if (!Watch.isBonded(device) || !device.isConnected()) {
            return Task.forException(new WearEngineException("device is not connected"));
        }
        boolean delivered = peerPkgName != null && peerFingerPrint != null
                && Watch.deliverToWatch(device, peerPkgName, message.getData());
        callback.onSendProgress(delivered ? message.getData().length : 0);
        callback.onSendResult(delivered ? SEND_RESULT_DELIVERED : SEND_RESULT_FAILED);
        return Task.forResult(null);
    }
}
