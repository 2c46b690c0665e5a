/*
 * Row model for the device list. hashCode is an ordinary property, separate from the generated
 * hashCode() method.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.model

data class ItemBleDevice(
    val hashCode: Int,
    val deviceName: String,
    val code: String
)
