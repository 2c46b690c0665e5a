/*
 * Wraps a Throwable so a failure is passed on as an SleControl value rather than thrown.
 */
package ru.gardavex.ble.sle.model

data class SleControlError(val error: Throwable) : SleControl()
