/*
 * Closed set of change payloads for the device list diff. None is its only case and carries no
 * data.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter

sealed class BleDevicesChangePayload {

    object None : BleDevicesChangePayload()

}
