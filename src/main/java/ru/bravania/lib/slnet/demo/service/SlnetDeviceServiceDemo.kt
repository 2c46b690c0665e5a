/*
 * Builds device responses from the demo data holder on subscription, logging each lookup at
 * verbose level.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.internal.SlnetDeviceService
import ru.bravania.lib.slnet.model.device.GetDeviceResponse

private const val TAG = "SlnetDeviceServiceDemo"

class SlnetDeviceServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetDeviceService {

    override fun getDevice(deviceId: Long): Single<GetDeviceResponse> = Single.fromCallable {
        SLog.v(TAG, "[getDevice] #demo; deviceId: %s", deviceId)
        // Whatever getDeviceById throws for an unknown id is delivered through the Single's
        // onError.
        GetDeviceResponse(dataHolder.getDeviceById(deviceId))
    }

}
