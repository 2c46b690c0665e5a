/*
 * Polls one device through SlnetDeviceService on one scheduler and reports each step as a
 * LooperState. start moves Idle to Started and runs the first retrieval. Each retrieval publishes
 * Succeed or Failed, then schedules the next one after period milliseconds. Scheduled polls,
 * forceUpdate and stop act only while the state is Ongoing. stop returns the state to Idle through
 * Stopped.
 */
package ru.bravania.lib.slnet.looper

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.api.SlnetDeviceService
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute

internal class DeviceLooperImpl(
    private val deviceService: SlnetDeviceService,
    private val scheduler: Scheduler = SCHEDULER,
    private val period: Long = DEFAULT_PERIOD
) : DeviceLooper {

    private val disposables = Disposables()
    /**
     * Holds the current state, so every method can check it and new subscribers get the latest one
     * first.
     */
    private val states = BehaviorSubject.createDefault<LooperState>(LooperStateIdle)
    private val state: Flowable<LooperState> = states.toFlowable(BackpressureStrategy.LATEST)
    /**
     * Scheduler time in milliseconds when the last retrieval ended; 0 until the first one ends.
     */
    private var lastUpdate = 0L

    private val currentDeviceId = AtomicLong(DEVICE_ID_UNDEFINED)

    override fun getState(): Flowable<LooperState> = state

    override fun start(deviceId: Long) {
        execute(scheduler) {
            // The id set via setDeviceId takes precedence over the argument
            (currentDeviceId.get().takeIf { it != DEVICE_ID_UNDEFINED } ?: run {
                SLog.report(DeviceIdNotInitializedException())
                deviceId
            }).also { deviceId ->
                SLog.v(TAG, "[start] deviceId: %s", deviceId)
                states.value.takeIf { it is LooperStateIdle }?.let {
                    // Stores the argument only if no id is set yet, so retrieveDevice reads the
                    // same id chosen above.
                    currentDeviceId.compareAndSet(DEVICE_ID_UNDEFINED, deviceId)
                    states publish LooperStateStarted(deviceId)
                    retrieveDevice()
                } ?: SLog.w(TAG, "[start] rejected (state is not Idle): %s", states.value)
            }
        }
    }

    override fun setDeviceId(deviceId: Long) = currentDeviceId.set(deviceId)

    override fun forceUpdate() {
        execute(scheduler) {
            SLog.v(TAG, "[forceUpdate] no args")
            states.value.takeIf { it is LooperStateOngoing }?.let {
                scheduler.now(TimeUnit.MILLISECONDS).minus(lastUpdate).let { elapsedTime ->
                    if (elapsedTime < FORCE_UPDATE_THRESHOLD || elapsedTime > period - FORCE_UPDATE_THRESHOLD) {
                        SLog.w(TAG, "[forceUpdate] rejected (elapsedTime is out of range): %s", elapsedTime)
                    } else {
                        scheduleDeviceRetrieval(0L)
                    }
                }
            } ?: SLog.w(TAG, "[forceUpdate] rejected (state is not Ongoing): %s", states.value)
        }
    }

    private fun retrieveDevice() {
        // The id is read again for every retrieval. Results are observed on scheduler, so state
        // changes happen there. A response with a null device throws in map and is published as
        // Failed. The doFinally steps run after the state is published, so the next poll is
        // scheduled however the call ends.
        val deviceId = currentDeviceId.get()
        (deviceService.getDevice(deviceId)
            .observeOn(scheduler)
            .map { it.device!! }
            .doOnSubscribe { SLog.v(TAG, "[retrieveDevice] subscribed: %s", deviceId) }
            .doOnError { error -> SLog.e(TAG, error, "[retrieveDevice] failed: %s", error) }
            .doOnSuccess { device -> SLog.v(TAG, "[retrieveDevice] succeed: %s", device) }
            .doFinally { SLog.v(TAG, "[retrieveDevice] finished: %s", deviceId) }
            .doFinally { lastUpdate = scheduler.now(TimeUnit.MILLISECONDS) }
            .doFinally { scheduleDeviceRetrieval() })
            .let { observable ->
                (observable.subscribe(
                    { device ->
                        LooperStateSucceed(
                            deviceId,
                            device
                        ).also {
                            states publish it
                        }
                    },
                    { error -> states publish LooperStateFailed(deviceId, error) }
                )).also {
                    disposables.add(ID_DEVICE, it)
                }
            }
    }

    private fun scheduleDeviceRetrieval(delay: Long = period) {
        SLog.v(TAG, "[scheduleDeviceRetrieval] delay: %s", delay)
        (scheduler.scheduleDirect(
            {
                // Checked again when the task fires, so a poll that comes due after stop has set
                // Idle does nothing.
                states.value.takeIf { it is LooperStateOngoing }?.let {
                    retrieveDevice()
                } ?: SLog.w(TAG, "[scheduleDeviceRetrieval] rejected (state is not Ongoing): %s", states.value)
            },
            delay, TimeUnit.MILLISECONDS
        )).also {
            disposables.add(ID_SCHEDULE, it)
        }
    }

    override fun stop() {
        execute(scheduler) {
            states.value.also {
                SLog.v(TAG, "[stop] state: %s", it)
                // Started is not Ongoing, so stop is rejected until the first retrieval has
                // published a result.
                if (it is LooperStateOngoing) {
                    disposables.release()

                    // Stopped comes before Idle, so observers see the stop, and start is accepted
                    // again afterwards.
                    states publish LooperStateStopped(it.deviceId)
                    states publish LooperStateIdle
                } else {
                    SLog.w(TAG, "[stop] rejected (state is not Ongoing): %s", it)
                }
            }
        }
    }
}
