// Stand-in for the Huawei Wear Engine SDK (com.huawei.wearengine / com.huawei.hmf.tasks): no public
// registry serves it, and the watch it talks to is a device. Written from the app's calls in
// ru.bravania.lib.wearengine; the watch side is simulated in-process by Watch.
package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.device.DeviceClient;
import com.huawei.wearengine.p2p.P2pClient;

/**
 * Entry point of the SDK: the clients all talk to the one simulated watch pairing, Watch.
 */
public final class HiWear {
    private HiWear() {
    }

    public static DeviceClient getDeviceClient(Context context) {
        return new DeviceClient();
    }

    public static P2pClient getP2pClient(Context context) {
        return new P2pClient(context.getPackageName());
    }
}
