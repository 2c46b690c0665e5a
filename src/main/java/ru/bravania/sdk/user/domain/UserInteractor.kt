/*
 * Public entry point for the user's devices, ordering, device registration, push tokens and
 * silent-push settings. It differs from UserGateway in two ways: it adds getSelected, and the
 * beacon and sigmod add methods take no type argument.
 */
package ru.bravania.sdk.user.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.user.domain.model.PushInfo

public interface UserInteractor {
    public fun getDevices(): Flowable<Devices>
    /**
     * Emits a device each time a select call succeeds.
     */
    public fun getSelected(): Flowable<Device>
    public fun select(deviceId: Long): Single<Device>
    public fun updateOrder(order: List<Long>): Completable
    public fun findDevicesByName(namePattern: String): Single<List<Device>>
    public fun addBeacon(name: String, tel: String, imei: String): Completable
    public fun addSigmod(name: String, tel: String, pin: String): Completable
    public fun addTracker(name: String, tel: String): Completable
    public fun addToken(token: String, check: Boolean, provider: String): Completable
    public fun checkPushToken(token: String, lastPushTs: Long?): Maybe<PushInfo>
    public fun setSilentPushSettings(enabled: Boolean): Completable
    public fun isSilentPushEnabled(): Single<Boolean>
    public fun isSilentPushEnabledLocal(): Single<Boolean>
    public fun deleteVision(imei: String): Completable
    public fun deleteDevice(deviceId: Long): Completable
}
