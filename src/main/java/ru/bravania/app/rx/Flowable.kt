/*
 * Builds a countdown that emits the remaining time from timeout down to 0 in steps of period; for
 * example, timeout 5 and period 1 give 5, 4, 3, 2, 1, 0, with the first value after initialDelay.
 */
package ru.bravania.app.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun countdownTimer(
        initialDelay: Long = 0L,
        period: Long,
        timeout: Long,
        unit: TimeUnit,
        scheduler: Scheduler = Schedulers.computation()
): Flowable<Long> {
    return Completable.fromAction {
        // Runs at subscription time, so a timeout not divisible by period, or a period of 0,
        // reaches the subscriber as onError instead of throwing here.
        check(timeout % period == 0L) { "Division remainder ($timeout / $period) must be 0" }
    }.subscribeOn(scheduler)
            .andThen(Flowable.interval(initialDelay, period, unit, scheduler))
            .take(timeout / period + 1)
            .map { timeout - it * period }
            .takeWhile { it >= 0 }
}
