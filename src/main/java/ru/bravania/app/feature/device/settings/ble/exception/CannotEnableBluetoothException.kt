/*
 * Signals that Bluetooth could not be turned on, with no message or cause.
 */
package ru.bravania.app.feature.device.settings.ble.exception

class CannotEnableBluetoothException : Exception()
