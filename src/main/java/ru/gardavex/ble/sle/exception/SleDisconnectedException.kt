/*
 * Failure for a missing connection, with a default errorMessage when none is given.
 */
package ru.gardavex.ble.sle.exception

data class SleDisconnectedException(val errorMessage: String = "No connection established") : SleException()
