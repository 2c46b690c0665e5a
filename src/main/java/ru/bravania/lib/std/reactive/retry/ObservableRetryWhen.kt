package ru.bravania.lib.std.reactive.retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function

/**
 * Handler for Observable.retryWhen: each error that passes filter is retried after the delay that
 * function gives for the attempt number (1, 2, ...), until count retries were made; a count of
 * INFINITE_RETRY_COUNT retries without end. Other errors end the stream.
 */
class ObservableRetryWhen(
    private val function: (attempt: Int) -> Delay,
    private val count: Int,
    private val filter: (e: Throwable) -> Boolean,
    private val scheduler: Scheduler
) : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        var attempt = 0
        return errors.concatMap { error ->
            attempt++
            if (!filter(error) || (count != INFINITE_RETRY_COUNT && attempt > count)) {
                Observable.error<Long>(error)
            } else {
                val delay = function(attempt)
                Observable.timer(delay.value, delay.timeUnit, scheduler)
            }
        }
    }
}
