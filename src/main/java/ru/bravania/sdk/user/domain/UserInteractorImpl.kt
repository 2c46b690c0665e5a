/*
 * Hands every request to a UserGateway, which does the actual work. The one piece of state it adds
 * is the stream of selected devices. A successful select pushes its Device into a subject, and
 * getSelected exposes that subject as a Flowable. The beacon and sigmod adds fill in the fixed
 * type strings the gateway expects.
 */
package ru.bravania.sdk.user.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.user.domain.model.PushInfo

public class UserInteractorImpl(
    private val userGateway: UserGateway,
    private val scheduler: Scheduler
) : UserInteractor {

    /**
     * A PublishSubject replays nothing, so subscribers only receive selections made after they
     * subscribe. toSerialized allows onNext to be called from several threads.
     */
    private val selectedInternal: Subject<Device> = PublishSubject.create<Device>().toSerialized()

    override fun getDevices(): Flowable<Devices> {
        return userGateway.getDevices()
    }

    override fun getSelected(): Flowable<Device> {
        // LATEST drops all but the newest pending device when a subscriber falls behind.
        return selectedInternal.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun select(deviceId: Long): Single<Device> {
        // Publishing happens only when the returned Single is subscribed and succeeds. An error or
        // an unsubscribed Single leaves getSelected silent.
        return userGateway.select(deviceId).doOnSuccess {
            selectedInternal.onNext(it)
        }
    }

    override fun updateOrder(order: List<Long>): Completable {
        return userGateway.updateOrder(order)
    }

    override fun findDevicesByName(namePattern: String): Single<List<Device>> {
        return userGateway.findDevicesByName(namePattern)
    }

    override fun addBeacon(name: String, tel: String, imei: String): Completable {
        return userGateway.addBeacon(name, tel, "beacon", imei)
    }

    override fun addSigmod(name: String, tel: String, pin: String): Completable {
        return userGateway.addSigmod(name, tel, "sigmod", pin)
    }

    override fun addTracker(name: String, tel: String): Completable {
        return userGateway.addTracker(name, tel)
    }

    override fun addToken(token: String, check: Boolean, provider: String): Completable {
        return userGateway.addToken(token, check, provider)
    }

    override fun checkPushToken(token: String, lastPushTs: Long?): Maybe<PushInfo> {
        return userGateway.checkPushToken(token, lastPushTs)
    }

    override fun deleteDevice(deviceId: Long): Completable {
        return userGateway.deleteDevice(deviceId)
    }

    override fun setSilentPushSettings(enabled: Boolean): Completable {
        return userGateway.setSilentPushSettings(enabled)
    }

    override fun isSilentPushEnabled(): Single<Boolean> {
        return userGateway.isSilentPushEnabled()
    }

    override fun isSilentPushEnabledLocal(): Single<Boolean> {
        return userGateway.isSilentPushEnabledLocal()
    }

    override fun deleteVision(imei: String): Completable {
        return userGateway.deleteVision(imei)
    }
}
