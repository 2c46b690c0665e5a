/*
 * Forwards every user and device operation to either the demo or the original user service,
 * choosing by provider.isDemoEnabled read when the method is called. Only getDevices logs its
 * decision; the other methods read the flag inline and pass the user id and payload unchanged to
 * the chosen delegate, returning its Single as is. Since each call chooses again, a device added
 * in one mode and deleted after the mode changes reach different services.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.demo.DemoProvider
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
 * Log tag for the SLog call in this file; being private and top-level, it is visible only within
 * this file.
 */
private const val TAG = "SlnetUserServiceSel"

/**
 * Селектор [SlnetUserService], использует демо-сервис в случае если активирован
 * демо-режим, иначе вызов делегируется оригинальному сервису.
 */
internal class SlnetUserServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetUserService,
    private val demo: SlnetUserService
) : SlnetUserService {

    override fun getDevices(userId: Long): Single<GetDevicesResponse> {
        // Reads the flag once into a local so that the logged value and the branch taken cannot
        // disagree if demo mode changes in between.
        val isDemoEnabled = provider.isDemoEnabled
        // Verbose log of the decision; the two %s placeholders are filled with isDemoEnabled and
        // userId in that order, giving for example "isDemoEnabled: true, userId: 42".
        SLog.v(TAG, "[getDevices] #demo; isDemoEnabled: %s, userId: %s", isDemoEnabled, userId)

        return if (isDemoEnabled) {
            demo.getDevices(userId)
        } else {
            origin.getDevices(userId)
        }
    }

    override fun addBeacon(userId: Long, data: BeaconData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addBeacon(userId, data)
        } else {
            origin.addBeacon(userId, data)
        }
    }

    override fun addSigmod(userId: Long, data: SigmodData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addSigmod(userId, data)
        } else {
            origin.addSigmod(userId, data)
        }
    }

    override fun addTracker(userId: Long, data: TrackerData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addTracker(userId, data)
        } else {
            origin.addTracker(userId, data)
        }
    }

    override fun addVision(userId: Long, data: VisionData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addVision(userId, data)
        } else {
            origin.addVision(userId, data)
        }
    }

    override fun deleteVision(userId: Long, data: DeleteVisionData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.deleteVision(userId, data)
        } else {
            origin.deleteVision(userId, data)
        }
    }

    /**
     * userId is nullable here, unlike in the add methods, and a null is forwarded as is; the
     * selector makes no check before delegating.
     */
    override fun deleteDevice(userId: Long?, id: DeviceId): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.deleteDevice(userId, id)
        } else {
            origin.deleteDevice(userId, id)
        }
    }


    /**
     * Token registration and token check also accept a null userId and pass it on unchanged to the
     * chosen service.
     */
    override fun addToken(userId: Long?, data: TokenData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addToken(userId, data)
        } else {
            origin.addToken(userId, data)
        }
    }

    /**
     * The delegate's PushInfoResponse Single is returned without any mapping.
     */
    override fun checkToken(userId: Long?, data: TokenData): Single<PushInfoResponse> {
        return if (provider.isDemoEnabled) {
            demo.checkToken(userId, data)
        } else {
            origin.checkToken(userId, data)
        }
    }

    override fun transferDevice(userId: Long, data: TransferDeviceData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.transferDevice(userId, data)
        } else {
            origin.transferDevice(userId, data)
        }
    }

    /**
     * Both device-adding paths, by activation code and by DeviceData, are routed by the same
     * per-call flag, so demo mode affects them together.
     */
    override fun addDeviceByActivationCode(userId: Long, data: ActivationCodeData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addDeviceByActivationCode(userId, data)
        } else {
            origin.addDeviceByActivationCode(userId, data)
        }
    }

    override fun addDevice(userId: Long, data: DeviceData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addDevice(userId, data)
        } else {
            origin.addDevice(userId, data)
        }
    }

    override fun addHere(userId: Long, data: HereData): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.addHere(userId, data)
        } else {
            origin.addHere(userId, data)
        }
    }

    /**
     * Installer search goes to the demo service in demo mode, just like the device operations.
     */
    override fun getInstallerList(userId: Long, data: InstallerSearchData): Single<GetInstallerListResponse> {
        return if (provider.isDemoEnabled) {
            demo.getInstallerList(userId, data)
        } else {
            origin.getInstallerList(userId, data)
        }
    }
}
