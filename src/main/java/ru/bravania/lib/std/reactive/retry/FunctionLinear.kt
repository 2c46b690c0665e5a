/*
 * Delays each retry by the attempt value itself, counted in the given unit.
 */
package ru.bravania.lib.std.reactive.retry

import java.util.concurrent.TimeUnit

class FunctionLinear(
    private val delayTimeUnit: TimeUnit = TimeUnit.SECONDS
) : (Int) -> Delay {

    override fun invoke(retryAttempt: Int) = Delay(retryAttempt.toLong(), delayTimeUnit)
}
