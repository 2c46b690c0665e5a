/*
 * Serves user-service calls in demo mode from the shared SlnetDataHolder. Only device listing and
 * token registration do real work, reading from or writing to that holder, and every other method
 * fails with SlnetDemoException. The failures come in two forms. Most are wrapped in
 * Single.fromCallable, so the exception reaches subscribers through onError when they subscribe.
 * addVision, checkToken and addDeviceByActivationCode throw at call time, before any Single
 * exists.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetUserService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.user.ActivationCodeData
import ru.bravania.lib.slnet.model.user.BeaconData
import ru.bravania.lib.slnet.model.user.DeleteVisionData
import ru.bravania.lib.slnet.model.user.DeviceData
import ru.bravania.lib.slnet.model.user.DeviceId
import ru.bravania.lib.slnet.model.user.GetDevicesResponse
import ru.bravania.lib.slnet.model.user.GetInstallerListResponse
import ru.bravania.lib.slnet.model.user.HereData
import ru.bravania.lib.slnet.model.user.InstallerSearchData
import ru.bravania.lib.slnet.model.user.PushInfoResponse
import ru.bravania.lib.slnet.model.user.SigmodData
import ru.bravania.lib.slnet.model.user.TokenData
import ru.bravania.lib.slnet.model.user.TrackerData
import ru.bravania.lib.slnet.model.user.TransferDeviceData
import ru.bravania.lib.slnet.model.user.VisionData

/**
 * Демо-реализация [SlnetUserService]
 */
class SlnetUserServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetUserService {

    /**
     * Reads the holder's device list on each subscription rather than at call time, so a
     * subscriber sees whatever the holder contains at that moment. The list is wrapped twice,
     * first in Devices and then in the response.
     */
    override fun getDevices(userId: Long): Single<GetDevicesResponse> =
        Single.fromCallable { GetDevicesResponse(GetDevicesResponse.Devices(dataHolder.getDevices())) }

    /**
     * Deferred failure: nothing is thrown until subscription, and the exception then arrives as
     * onError.
     */
    override fun addBeacon(userId: Long, data: BeaconData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.addBeacon not supported") }

    override fun addSigmod(userId: Long, data: SigmodData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.addSigmod not supported") }

    override fun addTracker(userId: Long, data: TrackerData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.addTracker not supported") }

    /**
     * Unlike the neighbouring methods, this throws while the method itself runs, so a caller
     * chaining operators on the result gets the exception instead of a Single.
     */
    override fun addVision(userId: Long, data: VisionData): Single<None> =
        throw SlnetDemoException("SlnetUserService.addVision not supported")


    override fun deleteVision(userId: Long, data: DeleteVisionData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.deleteVision not supported") }

    override fun deleteDevice(userId: Long?, id: DeviceId): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.deleteDevice not supported") }

    /**
     * userId may be null and is passed to the holder unchanged. The holder's return value becomes
     * the Single's item, and an exception from it becomes onError.
     */
    override fun addToken(userId: Long?, data: TokenData): Single<None> =
        Single.fromCallable { dataHolder.addToken(userId, data) }

    override fun checkToken(userId: Long?, data: TokenData): Single<PushInfoResponse> =
        throw SlnetDemoException("SlnetUserService.checkToken not supported")

    override fun transferDevice(userId: Long, data: TransferDeviceData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.transferDevice not supported") }

    override fun addDeviceByActivationCode(userId: Long, data: ActivationCodeData): Single<None> =
        throw SlnetDemoException("SlnetUserService.addDeviceByActivationCode not supported")

    override fun addDevice(userId: Long, data: DeviceData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.moveDeviceWithoutGsm not supported") }

    override fun addHere(userId: Long, data: HereData): Single<None> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.addHere not supported") }

    override fun getInstallerList(userId: Long, data: InstallerSearchData): Single<GetInstallerListResponse> =
        Single.fromCallable { throw SlnetDemoException("SlnetUserService.getInstallerList not supported") }
}
