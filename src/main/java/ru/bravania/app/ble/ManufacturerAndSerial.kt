/*
 * Pairs a manufacturer name with a serial number, either of which may be null.
 */
package ru.bravania.app.ble

data class ManufacturerAndSerial(
        val manufacturer: String?,
        val serial: String?
)
