/*
 * Maps attempt value n to base^n units, truncated to Long; base 4 gives 1, 4 and 16 for n = 0, 1
 * and 2.
 */
package ru.bravania.lib.std.reactive.retry

import java.util.concurrent.TimeUnit

import kotlin.math.pow

@Suppress("MagicNumber")
class FunctionExpBackoff(
    private val base: Double = 4.0,
    private val delayTimeUnit: TimeUnit = TimeUnit.SECONDS
) : (Int) -> Delay {

    override fun invoke(retryAttempt: Int) = Delay(base.pow(retryAttempt.toDouble()).toLong(), delayTimeUnit)
}
