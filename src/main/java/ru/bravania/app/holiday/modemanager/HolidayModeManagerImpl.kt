/*
 * Keeps holiday mode availability and running state in two behavior subjects, exposed as
 * latest-value flowables. Construction subscribes to the feature config for availability and reads
 * the stored flag on the IO scheduler for running state. Toggling flips the cached running value,
 * persists it and emits it.
 */
package ru.bravania.app.holiday.modemanager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.app.holiday.storage.HolidayModeStorage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

private const val TAG: String = "HolidayModeManager"

private const val ID_CHECK_HOLIDAY_MODE_AVAILABLE: Int = 1
private const val ID_HOLIDAY_MODE_RUNNING: Int = 2

internal class HolidayModeManagerImpl(
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val holidayModeStorage: HolidayModeStorage,
    private val ioScheduler: Scheduler
) : HolidayModeManager {

    override fun getHolidayModeAvailable(): Flowable<Boolean> {
        return holidayModeAvailable
    }

    override fun isHolidayModeRunning(): Flowable<Boolean> {
        return isHolidayModeRunning
    }

    /**
     * Holds both startup subscriptions under the integer IDs declared above.
     */
    private val disposables: Disposables = Disposables()

    override fun onToggleHolidayMode() {
        // The subject stays empty until checkIsHolidayModeRunning has read the stored flag, so any
        // toggle made before that is dropped.
        val enabledBefore = isHolidayModeRunningSubject.value ?: return
        val enabledAfter = !enabledBefore
        SLog.v(TAG, "[onToggleHolidayMode] enabled: %s", enabledAfter)
        holidayModeStorage.setHolidayModeEnabled(enabledAfter)
        isHolidayModeRunningSubject.onNext(enabledAfter)
    }

    /**
     * Behavior subjects replay their last value to new subscribers, and replay nothing until a
     * first value arrives.
     */
    private val holidayModeAvailableSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val isHolidayModeRunningSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * LATEST keeps only the newest value for a slow subscriber, which is enough for a boolean
     * state.
     */
    private val holidayModeAvailable: Flowable<Boolean> =
        holidayModeAvailableSubject.toFlowable(BackpressureStrategy.LATEST)
    private val isHolidayModeRunning: Flowable<Boolean> =
        isHolidayModeRunningSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below disposables and
     * the subjects or it would use them before they are set.
     */
    init {
        checkHolidayModeAvailable()
        checkIsHolidayModeRunning()
    }

    private fun checkHolidayModeAvailable() {
        disposables.add(
            ID_CHECK_HOLIDAY_MODE_AVAILABLE,
            featureConfigInteractor.getHolidayMode()
                .map { it.available }
                .doOnNext { SLog.v(TAG, "[checkHolidayModeAvailable] available: %s", it) }
                .subscribe({
                    holidayModeAvailableSubject.onNext(it)
                }, {
                    // After an error the stream has terminated, so availability keeps its last
                    // value, or stays empty if none arrived.
                    SLog.e(TAG, "[checkHolidayModeAvailable] failed: %s", it)
                })
        )
    }

    private fun checkIsHolidayModeRunning() {
        disposables.add(
            ID_HOLIDAY_MODE_RUNNING,
            Single.fromCallable {
                holidayModeStorage.isHolidayModeEnabled()
            }
                .subscribeOn(ioScheduler)
                .doOnSuccess { SLog.v(TAG, "[checkIsHolidayModeRunning] succeed: %s", it) }
                .subscribe({
                    isHolidayModeRunningSubject.onNext(it)
                }, {
                    SLog.e(TAG, "[checkIsHolidayModeRunning] failed: %s", it)
                })
        )
    }
}
