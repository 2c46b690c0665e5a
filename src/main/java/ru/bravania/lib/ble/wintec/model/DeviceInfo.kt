/*
 * Holds seven text fields describing a device, each defaulting to an empty string, as a Readable
 * model.
 */
package ru.bravania.lib.ble.wintec.model

@ReadOnly
data class DeviceInfo(
        val name: String = "",
        val manufacturer: String = "",
        val model: String = "",
        val serial: String = "",
        val hardware: String = "",
        val firmware: String = "",
        val software: String = ""
) : Readable()
