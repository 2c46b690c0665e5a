/*
 * Pairs a device name with its serial string as an immutable value compared by both fields.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.model

data class DeviceSerial(
    val name: String,
    val serial: String
)
