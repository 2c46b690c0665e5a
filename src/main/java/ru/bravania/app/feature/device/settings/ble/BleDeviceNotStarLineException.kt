package ru.bravania.app.feature.device.settings.ble

/**
 * Thrown when the BLE device reports a manufacturer other than the alarm unit's.
 */
class BleDeviceNotStarLineException(val manufacturer: String) : Exception("manufacturer: $manufacturer")
