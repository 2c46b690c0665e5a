/*
 * Pairs a delay amount with its time unit for one retry.
 */
package ru.bravania.lib.std.reactive.retry

import java.util.concurrent.TimeUnit

data class Delay(
    val value: Long,
    val timeUnit: TimeUnit,
)
