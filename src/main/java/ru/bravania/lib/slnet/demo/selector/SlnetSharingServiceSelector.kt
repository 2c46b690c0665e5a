/*
 * Sends each device-sharing call to the demo or the regular sharing service, checking the
 * DemoProvider flag per call and returning the delegate's result unchanged.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetSharingService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.share.ShareDeviceRequest
import ru.bravania.lib.slnet.model.share.ShareDeviceResponse
import ru.bravania.lib.slnet.model.share.UnShareDeviceRequest

/**
 * Unlike the other selectors, demo comes before origin here, so positional construction must pass
 * the demo service second.
 */
class SlnetSharingServiceSelector(
    private val provider: DemoProvider,
    private val demo: SlnetSharingService,
    private val origin: SlnetSharingService
) : SlnetSharingService {
    override fun shareDevice(
        deviceId: Long,
        request: ShareDeviceRequest
    ): Single<ShareDeviceResponse> {
        return if (provider.isDemoEnabled) {
            demo.shareDevice(deviceId, request)
        } else {
            origin.shareDevice(deviceId, request)
        }
    }

    /**
     * This overload takes an UnShareDeviceRequest but still calls shareDevice; the overload used
     * on the delegate follows from the request's static type.
     */
    override fun shareDevice(
        deviceId: Long,
        request: UnShareDeviceRequest
    ): Single<ShareDeviceResponse> {
        return if (provider.isDemoEnabled) {
            demo.shareDevice(deviceId, request)
        } else {
            origin.shareDevice(deviceId, request)
        }
    }

    override fun getUsersWithSharedDevice(deviceId: Long): Single<ShareDeviceResponse> {
        return if (provider.isDemoEnabled) {
            demo.getUsersWithSharedDevice(deviceId)
        } else {
            origin.getUsersWithSharedDevice(deviceId)
        }
    }

    /**
     * The Completable comes directly from the chosen service, so detaching in one mode does not
     * affect the other service.
     */
    override fun detachSharedDevice(deviceId: Long): Completable {
        return if (provider.isDemoEnabled) {
            demo.detachSharedDevice(deviceId)
        } else {
            origin.detachSharedDevice(deviceId)
        }
    }
}
