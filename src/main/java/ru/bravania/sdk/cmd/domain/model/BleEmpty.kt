/*
 * Singleton marking absent BLE data; toString returns the plain name BleEmpty.
 */
package ru.bravania.sdk.cmd.domain.model

object BleEmpty : Ble() {
    override fun toString() = "BleEmpty"
}
