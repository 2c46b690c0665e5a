/*
 * Closed set of outcomes for adding a BLE device. It extends no Throwable type, so its cases are
 * plain values and cannot be thrown.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.exception

sealed class AddBleDeviceException
