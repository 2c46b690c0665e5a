/*
 * Stateless singleton case of AddBleDeviceException, with no attached data.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.exception

object DeviceNotFoundException : AddBleDeviceException()
