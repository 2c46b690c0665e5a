/*
 * Wraps SecretsRepository so that every result arrives on the injected scheduler, and adds change
 * broadcasts for saved codes. When a write succeeds, setDeviceCodes pushes (deviceId, isEmpty)
 * into a shared subject, and observeDeviceCodesSaved filters that subject by device and inverts
 * the flag.
 */
package ru.bravania.sdk.secrets.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.bravania.sdk.secrets.domain.model.DeviceCodes

class SecretsInteractorImpl(private val repository: SecretsRepository, private val scheduler: Scheduler) :
    SecretsInteractor {

    /**
     * Emits only to current subscribers and has no initial value, so a failed write emits nothing.
     */
    private val deviceCodesChanged: PublishSubject<Pair<Long, Boolean>> = PublishSubject.create()

    override fun setDeviceCodes(deviceId: Long, codes: DeviceCodes): Completable {
        return repository.setDeviceCodes(deviceId, codes)
            .observeOn(scheduler)
            .doOnComplete {
                // For example, codes ("", null) give isEmpty true, so observers of that device
                // receive false.
                val isEmpty = with(codes) { emergencyCode.isNullOrBlank() && serviceCode.isNullOrBlank() }
                deviceCodesChanged.onNext(deviceId to isEmpty)
            }
    }

    override fun getDeviceCodes(deviceId: Long): Single<DeviceCodes> {
        return repository.getDeviceCodes(deviceId).observeOn(scheduler)
    }

    override fun areDeviceCodesSaved(deviceId: Long): Single<Boolean> =
        repository.areDeviceCodesSaved(deviceId).observeOn(scheduler)

    override fun observeDeviceCodesSaved(deviceId: Long): Flowable<Boolean> {
        // LATEST keeps only the newest pair when a subscriber falls behind.
        return deviceCodesChanged
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler)
            .filter { it.first == deviceId }
            .map { !it.second }
    }
}
