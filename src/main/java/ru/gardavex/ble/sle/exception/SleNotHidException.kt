/*
 * Failure that wraps its underlying throwable as the standard, non-null cause.
 */
package ru.gardavex.ble.sle.exception

data class SleNotHidException(override val cause: Throwable) : SleException()
