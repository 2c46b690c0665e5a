/*
 * Wraps a single Int value as a Readable model marked with @ReadOnly.
 */
package ru.bravania.lib.ble.wintec.model

@ReadOnly
data class Rssi(
        val value: Int
) : Readable()
