/*
 * Map state for device view, holding only the phone-location flag.
 */
package ru.bravania.app.feature.device.map.model

data class MapStateDevice(
    override val isPhoneLocationAllowed: Boolean
) : MapState()
