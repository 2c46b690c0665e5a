package ru.bravania.lib.std.reactive.retry

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Handler for Flowable.retryWhen and Single.retryWhen: each error that passes filter is retried
 * after the delay that function gives for the attempt number (1, 2, ...), until count retries were
 * made; a count of INFINITE_RETRY_COUNT retries without end. Other errors end the stream.
 */
class FlowableRetryWhen(
    private val function: (attempt: Int) -> Delay,
    private val count: Int,
    private val filter: (e: Throwable) -> Boolean,
    private val scheduler: Scheduler
) : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        var attempt = 0
        return errors.concatMap { error ->
            attempt++
            if (!filter(error) || (count != INFINITE_RETRY_COUNT && attempt > count)) {
                Flowable.error<Long>(error)
            } else {
                val delay = function(attempt)
                Flowable.timer(delay.value, delay.timeUnit, scheduler)
            }
        }
    }
}
