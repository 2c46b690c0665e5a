/*
 * Error carrying the SleState that lacked a device status; toString prints it.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.gardavex.ble.sle.state.SleState

internal data class DeviceStatusNotFoundException(
    val state: SleState
) : IllegalStateException() {
    override fun toString(): String = "deviceStatus is not found: $state"
}
