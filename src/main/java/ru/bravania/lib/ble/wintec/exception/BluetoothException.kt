/*
 * Sealed, so a when over these exceptions can be checked exhaustively.
 */
package ru.bravania.lib.ble.wintec.exception

sealed class BluetoothException : Exception()
