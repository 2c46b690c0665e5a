/*
 * Step that holds the serial and the serial state of the chosen BLE device.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBleDevices(
    @SerializedName("serial") val serial: String = "",
    @SerializedName("serial_state") val state: BleSerialState = BleSerialStateNone
) : Node() {
    /**
     * Only the serial decides completion, and state has no effect on it.
     */
    override val completed get() = serial.isNotEmpty()
}
