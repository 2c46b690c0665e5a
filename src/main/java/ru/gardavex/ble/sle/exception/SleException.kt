package ru.gardavex.ble.sle.exception

/**
 * Sealed root of every Sle failure, so a when expression over its subclasses can be exhaustive.
 */
sealed class SleException : Exception()
