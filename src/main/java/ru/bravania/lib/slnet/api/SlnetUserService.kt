/*
 * Declares the user-level device operations as a contract in which every call returns an RxJava
 * Single. Mutating calls emit None on success, while getDevices, getInstallerList and checkToken
 * return typed responses. The interface fixes only signatures; transport and error handling belong
 * to whatever class implements it.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single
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

interface SlnetUserService {

    fun getDevices(): Single<GetDevicesResponse>

    fun addDevice(data: DeviceData): Single<None>

    fun addDeviceByActivationCode(data: ActivationCodeData): Single<None>

    /**
     * Takes a DeviceId wrapper rather than the full DeviceData that addDevice sends.
     */
    fun deleteDevice(id: DeviceId): Single<None>

    fun addSigmod(data: SigmodData): Single<None>

    fun addTracker(data: TrackerData): Single<None>

    fun addVision(data: VisionData): Single<None>

    fun deleteVision(data: DeleteVisionData): Single<None>

    fun getInstallerList(data: InstallerSearchData): Single<GetInstallerListResponse>

    fun transferDevice(data: TransferDeviceData): Single<None>

    fun addToken(data: TokenData): Single<None>

    /**
     * Uses the same TokenData as addToken but returns a PushInfoResponse instead of None, so it
     * reads state rather than writing it.
     */
    fun checkToken(data: TokenData): Single<PushInfoResponse>

    fun addBeacon(data: BeaconData): Single<None>

    fun addHere(data: HereData): Single<None>
}
