/*
 * Singleton on-hold reason for Bluetooth being turned off. It overrides toString because a plain
 * object has no generated data-class text.
 */
package ru.bravania.lib.ble.wintec.state

object ReasonBluetoothDisabled : OnHoldReason() {
    override fun toString(): String = "ReasonBluetoothDisabled()"
}
