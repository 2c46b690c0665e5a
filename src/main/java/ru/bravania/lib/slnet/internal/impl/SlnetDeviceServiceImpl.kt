/*
 * Exposes device lookup by passing each getDevice call unchanged to the internal device service,
 * which does all the work.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetDeviceService
import ru.bravania.lib.slnet.model.device.GetDeviceResponse

internal class SlnetDeviceServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetDeviceService
) : SlnetDeviceService {

    override fun getDevice(deviceId: Long): Single<GetDeviceResponse> =
        delegate.getDevice(deviceId)
}
