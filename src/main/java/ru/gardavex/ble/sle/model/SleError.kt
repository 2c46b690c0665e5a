/*
 * Wraps a Throwable so a failure travels as a SleModel alongside other results.
 */
package ru.gardavex.ble.sle.model

data class SleError(
    val error: Throwable
) : SleModel()
