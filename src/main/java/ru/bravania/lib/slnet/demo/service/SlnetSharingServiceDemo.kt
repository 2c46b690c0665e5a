/*
 * Fails every sharing call: each of the four methods throws SlnetDemoException as soon as it is
 * called, so callers get the exception directly rather than a Single that fails through onError.
 * dataHolder is injected but never read.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetSharingService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.share.ShareDeviceRequest
import ru.bravania.lib.slnet.model.share.ShareDeviceResponse
import ru.bravania.lib.slnet.model.share.UnShareDeviceRequest

class SlnetSharingServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetSharingService {
    override fun shareDevice(
        deviceId: Long,
        request: ShareDeviceRequest
    ): Single<ShareDeviceResponse> {
        throw SlnetDemoException("SlnetShareServiceDemo.shareDevice not supported")
    }

    /**
     * This overload differs only by its UnShareDeviceRequest parameter, and its message names
     * shareDevice as well.
     */
    override fun shareDevice(
        deviceId: Long,
        request: UnShareDeviceRequest
    ): Single<ShareDeviceResponse> {
        throw SlnetDemoException("SlnetShareServiceDemo.shareDevice not supported")
    }

    /**
     * No list of users is ever built; the call throws before any Single exists.
     */
    override fun getUsersWithSharedDevice(deviceId: Long): Single<ShareDeviceResponse> {
        throw SlnetDemoException("SlnetShareServiceDemo.getUsersWithSharedDevice not supported")
    }

    override fun detachSharedDevice(deviceId: Long): Completable {
        throw SlnetDemoException("SlnetShareServiceDemo.detachSharedDevice not supported")
    }
}
