/*
 * Active map state for a track, carrying only the location flag.
 */
package ru.bravania.app.feature.device.map.model

data class MapStateActiveTrack(
    override val isPhoneLocationAllowed: Boolean
) : MapStateActive()
