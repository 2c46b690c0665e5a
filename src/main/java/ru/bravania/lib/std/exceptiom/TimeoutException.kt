/*
 * Carries a timeout and its unit in a java.util.concurrent.TimeoutException subtype.
 */
package ru.bravania.lib.std.exceptiom

import java.util.concurrent.TimeUnit

data class TimeoutException(
    private val tag: String,
    val timeout: Long,
    val timeUnit: TimeUnit
) : java.util.concurrent.TimeoutException()
