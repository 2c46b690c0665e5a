/*
 * Builds a device's track by fetching slice lists for the period, then fetching and collecting the
 * sections for each list into one result list, returned only after all streams finish.
 */
package ru.bravania.sdk.track.domain

import io.reactivex.Scheduler

import java.util.Date

import ru.bravania.sdk.track.domain.model.Section
import ru.bravania.sdk.track.domain.model.TrackSettings

internal class TrackInteractorImpl(
    private val repository: TrackRepository,
    private val scheduler: Scheduler
) : TrackInteractor {

    override fun getTrack(deviceId: Long, since: Date, till: Date, trackSettings: TrackSettings): List<Section> {
        val result = mutableListOf<Section>()

        // Each inner request completes before the next slice list is handled, so sections keep
        // emission order.
        repository.getSlices(deviceId, since, till, trackSettings).doOnNext {
            repository.getTrack(deviceId, it).doOnNext { sections ->
                result.addAll(sections)
            }.blockingSubscribe()
        }.blockingSubscribe()

        return result
    }

}
