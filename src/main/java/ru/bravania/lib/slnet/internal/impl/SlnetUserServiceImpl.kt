/*
 * Adapts the public user API to the internal user service. Each of the fourteen methods runs
 * inside the invoke operator on UserIdStorage. That operator passes a value to the lambda, and the
 * lambda hands it as the first argument of the matching delegate call, followed by the caller's
 * data, if any. The delegate's Single is returned unchanged. No logging, retry or error mapping is
 * added, so delegate failures reach subscribers directly.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetUserService
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.internal.invoke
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

internal class SlnetUserServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetUserService,
    private val userIdStorage: UserIdStorage
) : SlnetUserService {

    /**
     * The delegate receives only the lambda value here, because this call has no caller data.
     */
    override fun getDevices(): Single<GetDevicesResponse> = userIdStorage {
        delegate.getDevices(it)
    }

    override fun addBeacon(data: BeaconData): Single<None> = userIdStorage {
        delegate.addBeacon(it, data)
    }

    override fun addSigmod(data: SigmodData): Single<None> = userIdStorage {
        delegate.addSigmod(it, data)
    }

    override fun addTracker(data: TrackerData): Single<None> = userIdStorage {
        delegate.addTracker(it, data)
    }

    /**
     * The DeviceId object is passed through whole, not unwrapped to a number.
     */
    override fun deleteDevice(id: DeviceId): Single<None> = userIdStorage {
        delegate.deleteDevice(it, id)
    }

    override fun addToken(data: TokenData): Single<None> = userIdStorage {
        delegate.addToken(it, data)
    }

    /**
     * Unlike addToken, this returns the delegate's PushInfoResponse instead of None.
     */
    override fun checkToken(data: TokenData): Single<PushInfoResponse> = userIdStorage {
        delegate.checkToken(it, data)
    }

    override fun transferDevice(data: TransferDeviceData): Single<None> = userIdStorage {
        delegate.transferDevice(it, data)
    }

    override fun addDeviceByActivationCode(data: ActivationCodeData): Single<None> = userIdStorage {
        delegate.addDeviceByActivationCode(it, data)
    }

    override fun addDevice(data: DeviceData): Single<None> = userIdStorage {
        delegate.addDevice(it, data)
    }

    override fun addHere(data: HereData): Single<None> = userIdStorage {
        delegate.addHere(it, data)
    }

    /**
     * The search data goes through untouched, so any filtering happens behind the delegate.
     */
    override fun getInstallerList(data: InstallerSearchData): Single<GetInstallerListResponse> = userIdStorage {
        delegate.getInstallerList(it, data)
    }

    override fun addVision(data: VisionData): Single<None> = userIdStorage {
        delegate.addVision(it, data)
    }

    /**
     * This is the same forwarding as the other methods, so errors from the lambda value or the
     * delegate surface unchanged.
     */
    override fun deleteVision(data: DeleteVisionData): Single<None> = userIdStorage {
        delegate.deleteVision(it, data)
    }
}
