/*
 * Field-less singleton marking an unknown version, printed as a fixed label instead of numbers.
 */
package ru.gardavex.ble.sle.model

object FirmwareVersionUndefined : FirmwareVersion() {
    override fun toString(): String {
        return "FirmwareVersionUndefined"
    }
}
