package ru.gardavex.ble.sle.exception

/**
 * Failure overriding both message and cause, so standard logging shows both.
 */
data class SleUnexpectedException(override val message: String, override val cause: Throwable) : SleException()
