/*
 * Passes calls through to the repository and adds a per-device BehaviorSubject of options wrappers
 * that observers read as a Flowable. Remote fetches and updates always publish their result into
 * that device's subject, while a local load publishes only under the conditions checked in
 * getSupportedOptionsLocal. Flag and library calls go straight to the repository.
 */
package ru.gardavex.sdk.smartcomfort.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionsItem
import ru.bravania.lib.log.SLog

private const val TAG = "SmartComfortInteractor"

/**
 * The scheduler is used only by observeSmartComfortOptions, which delivers option values on it.
 */
class SmartComfortInteractorImpl(
    private val repository: SmartComfortRepository,
    private val scheduler: Scheduler
) : SmartComfortInteractor {

    /**
     * One subject a device; each holds the last wrapper published for that deviceId.
     */
    private val deviceOptionsSubjects = ConcurrentHashMap<Long, BehaviorSubject<SmartComfortOptionsWrapper>>()

    /**
     * Creates a device's subject on first use and keeps it. getOrPut on a ConcurrentMap stores
     * through putIfAbsent, so callers that race end up sharing one subject. A new subject holds no
     * value until a fetch or update publishes one.
     */
    private fun optionsSubject(deviceId: Long): BehaviorSubject<SmartComfortOptionsWrapper> =
        deviceOptionsSubjects.getOrPut(deviceId) { BehaviorSubject.create() }

    override fun setSmartComfortShowNeeded(deviceId: Long, needed: Boolean): Completable =
        repository.setSmartComfortShowNeeded(deviceId, needed)

    override fun isSmartComfortShowNeeded(deviceId: Long): Single<Boolean> =
        repository.isSmartComfortShowNeeded(deviceId)

    /**
     * Each device has its own subject, so the latest value for that device is replayed.
     * LATEST keeps only the newest value for a slow consumer.
     */
    override fun observeSmartComfortOptions(deviceId: Long): Flowable<SmartComfortOptionsWrapper> =
        optionsSubject(deviceId)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler)
            .doOnNext { SLog.v(TAG, "[observeSmartComfortOptions] onNext: %s", it) }
            .filter { it.deviceId == deviceId }

    // Local options are published only when nothing is cached yet or when they differ from remote ones
    override fun getSupportedOptionsLocal(deviceId: Long): Maybe<SmartComfortOptionsWrapper> =
        repository.getSupportedOptionsLocal(deviceId)
            .map { SmartComfortOptionsWrapper(deviceId, it, SmartComfortOptionsSource.LOCAL) }
            .doOnSuccess {
                // Worked cases: with nothing cached, the local item is published; with REMOTE A
                // cached and local B loaded, B is published; with REMOTE A and local A, or with
                // any LOCAL value cached, nothing is published. The caller gets the local wrapper
                // in every case, and an empty Maybe publishes nothing.
                optionsSubject(deviceId).value?.let { current ->
                    if (current.source == SmartComfortOptionsSource.REMOTE && current.optionsItem != it.optionsItem) {
                        optionsSubject(deviceId).onNext(it)
                    }
                } ?: optionsSubject(deviceId).onNext(it)
            }

    /**
     * Every successful fetch is published, even one equal to the cached value. A failed fetch
     * publishes nothing, and its error goes to the caller.
     */
    override fun getSupportedOptionsRemote(deviceId: Long): Single<SmartComfortOptionsWrapper> =
        repository.getSupportedOptionsRemote(deviceId)
            .map { SmartComfortOptionsWrapper(deviceId, it, SmartComfortOptionsSource.REMOTE) }
            .doOnSuccess { optionsSubject(deviceId).onNext(it) }

    /**
     * The repository returns the updated options, which are published as REMOTE; the value is then
     * dropped, so callers see only completion or the error, and a failure leaves the subject
     * unchanged.
     */
    override fun updateSmartComfortOptions(deviceId: Long, item: UpdateSmartComfortOptionsItem): Completable =
        repository.updateSmartComfortOptions(deviceId, item)
            .doOnSuccess {
                optionsSubject(deviceId).onNext(
                    SmartComfortOptionsWrapper(deviceId, it, SmartComfortOptionsSource.REMOTE)
                )
            }
            .flatMapCompletable { Completable.complete() }

    override fun getSmartComfortOptionsLibrary(): Single<Map<String, String>> =
        repository.getSmartComfortOptionsLibrary()

    override fun setSmartComfortApplyInfoNeeded(deviceId: Long, needed: Boolean): Completable =
        repository.setSmartComfortApplyInfoNeeded(deviceId, needed)

    override fun isSmartComfortApplyInfoNeeded(deviceId: Long): Single<Boolean> =
        repository.isSmartComfortApplyInfoNeeded(deviceId)
}
