/*
 * Declares a blocking call returning a device's track sections for a period and settings.
 */
package ru.bravania.sdk.track.domain

import java.util.Date

import ru.bravania.sdk.track.domain.model.Section
import ru.bravania.sdk.track.domain.model.TrackSettings

interface TrackInteractor {
    fun getTrack(deviceId: Long, since: Date, till: Date, trackSettings: TrackSettings): List<Section>
}
