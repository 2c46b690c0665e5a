package ru.bravania.lib.std.reactive.retry

import java.util.concurrent.TimeUnit

/**
 * Using the given delay for each retry attempt.
 * @param delay fixed delay value
 * @param delayTimeUnit fixed delay unit
 */
class FunctionConstant(
    private val delay: Long,
    private val delayTimeUnit: TimeUnit = TimeUnit.SECONDS
) : (Int) -> Delay {

    /**
     * retryAttempt is ignored, so every attempt waits the same delay, e.g. two seconds.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(retryAttempt: Int) = Delay(delay, delayTimeUnit)
}
