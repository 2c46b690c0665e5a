/*
 * Contract for device and push-token operations on user data, returned as RxJava streams for
 * callers to subscribe to. UserInteractorImpl hands every call straight through to it. Only this
 * layer's add methods take an explicit type string.
 */
package ru.bravania.sdk.user.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.user.domain.model.PushInfo

interface UserGateway {

    fun getDevices(): Flowable<Devices>
    fun select(deviceId: Long): Single<Device>
    fun updateOrder(order: List<Long>): Completable
    fun findDevicesByName(namePattern: String): Single<List<Device>>
    /**
     * UserInteractorImpl always passes "beacon" as the type.
     */
    fun addBeacon(name: String, tel: String, type: String, imei: String): Completable
    /**
     * UserInteractorImpl always passes "sigmod" as the type.
     */
    fun addSigmod(name: String, tel: String, type: String, pin: String): Completable
    fun addTracker(name: String, tel: String): Completable
    fun addToken(token: String, check: Boolean, provider: String): Completable
    /**
     * Being a Maybe, the result may complete with no PushInfo as well as emit one or fail.
     */
    fun checkPushToken(token: String, lastPushTs: Long?): Maybe<PushInfo>
    fun setSilentPushSettings(enabled: Boolean): Completable
    fun isSilentPushEnabled(): Single<Boolean>
    fun isSilentPushEnabledLocal(): Single<Boolean>
    fun deleteVision(imei: String): Completable
    fun deleteDevice(deviceId: Long): Completable
}
