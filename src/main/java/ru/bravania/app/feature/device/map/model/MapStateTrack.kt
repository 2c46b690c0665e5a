/*
 * Map state for track view, holding only the phone-location flag.
 */
package ru.bravania.app.feature.device.map.model

data class MapStateTrack(
    override val isPhoneLocationAllowed: Boolean
) : MapState()
