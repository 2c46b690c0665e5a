/*
 * Chooses between the demo and the real device lookup by the current DemoProvider flag, and logs
 * each decision with the device id.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetDeviceService
import ru.bravania.lib.slnet.model.device.GetDeviceResponse

private const val TAG = "SlnetDeviceServiceSel"

internal class SlnetDeviceServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetDeviceService,
    private val demo: SlnetDeviceService
) : SlnetDeviceService {

    override fun getDevice(deviceId: Long): Single<GetDeviceResponse> {
        // The flag is read once, so the logged value and the branch taken always agree, even if
        // the flag changes in between.
        val isDemoEnabled = provider.isDemoEnabled
        SLog.v(TAG, "[getDevice] #demo; isDemoEnabled: %s, deviceId: %s", isDemoEnabled, deviceId)
        return if (isDemoEnabled) demo.getDevice(deviceId) else origin.getDevice(deviceId)
    }
}
