// Stand-in for the Huawei Wear Engine SDK (com.huawei.wearengine / com.huawei.hmf.tasks): no public
// registry serves it, and the watch it talks to is a device. Written from the app's calls in
// ru.bravania.lib.wearengine; the watch side is simulated in-process by Watch.
package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.Watch;

import java.util.List;

public final class DeviceClient {

    /** True when some watch is bonded to the phone. */
    public Task<Boolean> hasAvailableDevices() {
        return Task.forResult(!Watch.bondedDevices().isEmpty());
    }

    public Task<List<Device>> getBondedDevices() {
        return Task.forResult(Watch.bondedDevices());
    }
}
