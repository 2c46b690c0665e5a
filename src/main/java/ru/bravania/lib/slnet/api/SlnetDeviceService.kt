/*
 * Fetches one device's data by id as a single GetDeviceResponse.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.device.GetDeviceResponse

interface SlnetDeviceService {

    fun getDevice(deviceId: Long): Single<GetDeviceResponse>
}
