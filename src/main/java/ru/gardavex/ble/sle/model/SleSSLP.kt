/*
 * Sealed SSLP status whose subtypes must expose their payload as a ByteArray.
 */
package ru.gardavex.ble.sle.model

sealed class SleSSLP : SleStatus() {

    abstract val data: ByteArray
}
