/*
 * Wraps a single Int value as a Readable model marked with @ReadOnly, shaped like Rssi.
 */
package ru.bravania.lib.ble.wintec.model

@ReadOnly
data class TxPower(
        val value: Int
) : Readable()
