/*
 * Holds three optional version strings, which stay null until assigned and are printed by
 * toString.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

class FirmwareVersion {
    var parserVersion: String? = null
    var deviceID: String? = null
    var minVersion: String? = null

    override fun toString() = "FirmwareVersion [parserVersion = $parserVersion, deviceID = $deviceID, minVersion = $minVersion]"
}
