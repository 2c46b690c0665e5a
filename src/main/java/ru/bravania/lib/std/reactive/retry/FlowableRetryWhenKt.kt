/*
 * Defaults for the retry helpers: two-second delays, exponent base 4.0, counts of -1 or 1, and a
 * filter that accepts every error.
 */
package ru.bravania.lib.std.reactive.retry

import java.util.concurrent.TimeUnit

const val DEFAULT_DELAY: Long = 2
const val DEFAULT_EXP_BASE: Double = 4.0

val DEFAULT_UNIT: TimeUnit = TimeUnit.SECONDS

const val INFINITE_RETRY_COUNT: Int = -1
const val SINGLE_RETRY_COUNT: Int = 1

val DEFAULT_FILTER: (Throwable) -> Boolean = { true }
