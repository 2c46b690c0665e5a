/*
 * Repeatedly polls one device's state from the service and exposes each result as a shared stream
 * of Answer values. loop adds logging and sharing on top of loopState, which asks getState for a
 * fresh device, merges it into the device first passed in, and turns any error into a Failure.
 * After each poll it waits delayInSeconds on the given scheduler and then polls again.
 */
package ru.bravania.lib.slnet.looper

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.api.SlnetDeviceService
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.lib.std.CustomThreadFactory

/**
 * Seconds between one poll finishing and the next starting, used when the constructor gets no
 * delay.
 */
private const val DEFAULT_DELAY = 3L

internal class StateLooperImpl(
    private val deviceService: SlnetDeviceService,
    private val scheduler: Scheduler = SCHEDULER,
    private val delayInSeconds: Long = DEFAULT_DELAY
) : StateLooper {

    /**
     * share() lets every subscriber use one polling chain, so several callers do not each start
     * their own requests; the chain starts with the first subscriber and stops when the last one
     * cancels.
     */
    override fun loop(device: Device): Flowable<out Answer> =
        loopState(device)
            .doOnNext { SLog.v(TAG, "[loop] next: %s", it) }
            .share()

    /**
     * Because onErrorReturn turns a failed request into a Failure and then completes, repeatWhen
     * still schedules the next poll, so errors never end the loop. Each Success merges into the
     * original device, not into the previous result. device.id!! is evaluated when loop is called,
     * so a null id throws at once instead of emitting a Failure.
     */
    private fun loopState(device: Device): Flowable<Answer> =
        getState(device.id!!)
            .map<Answer> { Answer.Success(device.merge(it)) }
            .onErrorReturn { Answer.Failure(it) }
            // poll the state again after the configured delay
            .repeatWhen { it.flatMap { Flowable.timer(delayInSeconds, TimeUnit.SECONDS, scheduler) } }
            .doOnSubscribe { SLog.v(TAG, "[loopState] subscribed: %s", device.id) }
            .doFinally { SLog.v(TAG, "[loopState] finished: %s", device.id) }

    /**
     * A response whose device is null makes map throw, which becomes this Single's error and so a
     * Failure in loopState.
     */
    private fun getState(deviceId: Long): Single<Device> =
        deviceService.getDevice(deviceId)
            .observeOn(scheduler)
            .map { it.device!! }
            .doOnSubscribe { SLog.v(TAG, "[getState] subscribed: %s", deviceId) }
            .doOnError { e -> SLog.e(TAG, e, "[getState] failed: %s", e) }
            .doOnSuccess { SLog.v(TAG, "[getState] succeed: %s", it) }
            .doOnDispose { SLog.v(TAG, "[getState] disposed: %s", deviceId) }
}
