/*
 * Field-less singleton status whose toString returns its own name instead of the default identity
 * string.
 */
package ru.bravania.lib.ble.wintec.model

object WintecDeviceStatusEmpty : WintecDeviceStatus() {
    override fun toString(): String {
        return "WintecDeviceStatusEmpty"
    }
}
