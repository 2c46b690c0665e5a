/*
 * Adds in-memory change streams on top of the repository. Successful writes, and for telemetry
 * also reads, push a (deviceId, value) pair into a BehaviorSubject shared by all devices.
 * Observers start with a repository read, then follow that subject filtered to their device id.
 */
package ru.bravania.sdk.telemetry.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.telemetry.domain.model.TelemetrySettings
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes

private const val TAG = "TelemetryInteractor"

internal class TelemetryInteractorImpl(
    private val repository: TelemetryRepository,
    private val scheduler: Scheduler
) : TelemetryInteractor {

    /**
     * Holds only the latest pair across all devices and replays it to each new subscriber.
     */
    private val changes = BehaviorSubject.create<Pair<Long, TelemetryTypes>>()
    private val settingsChanges = BehaviorSubject.create<Pair<Long, TelemetrySettings>>()

    /**
     * The change is published only after the repository write completes, on the given scheduler. A
     * failed write publishes nothing.
     */
    override fun setTelemetry(deviceId: Long, telemetry: TelemetryTypes): Completable =
        repository.setTelemetry(deviceId, telemetry)
            .observeOn(scheduler)
            .doOnComplete { changes.onNext(deviceId to telemetry) }

    override fun getTelemetry(deviceId: Long): Single<TelemetryTypes> = repository.getTelemetry(deviceId)
        .doOnSuccess { changes.onNext(deviceId to it) }
        .doOnError { SLog.e(TAG, "[getTelemetry] failed: %s", it) }
        .doOnSuccess { SLog.v(TAG, "[getTelemetry] succeed: %s", it) }

    /**
     * The read pushes its result into changes before the concatenated part subscribes, so skip(1)
     * drops that replayed value instead of emitting it twice.
     */
    override fun observeTelemetry(deviceId: Long): Flowable<TelemetryTypes> = getTelemetry(deviceId).toFlowable()
        .concatWith(
            changes.skip(1)
                .filter { it.first == deviceId }
                .map { it.second }
                .toFlowable(BackpressureStrategy.LATEST)
        )
        .doOnError { SLog.e(TAG, "[observeTelemetry] failed: %s", it) }
        .doOnNext { SLog.v(TAG, "[observeTelemetry] emitted: %s", it) }

    override fun getSettings(deviceId: Long): Single<TelemetrySettings> = repository.getSettings(deviceId)

    override fun setSettings(deviceId: Long, settings: TelemetrySettings): Completable = repository.setSettings(deviceId, settings)
        .observeOn(scheduler)
        .doOnComplete { settingsChanges.onNext(deviceId to settings) }

    /**
     * Both sources are subscribed at once, and settingsChanges replays its last pair, so a value
     * set earlier for this device can arrive alongside the read in either order.
     */
    override fun observeSettings(deviceId: Long): Flowable<TelemetrySettings> = getSettings(deviceId).toFlowable()
        .mergeWith(
            settingsChanges.filter { it.first == deviceId }
                .map { it.second }
                .toFlowable(BackpressureStrategy.LATEST)
        )
        .doOnError { SLog.e(TAG, "[observeSettings] failed: %s", it) }
        .doOnNext { SLog.v(TAG, "[observeSettings] emitted: %s", it) }
}
