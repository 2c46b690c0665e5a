package ru.bravania.sdk.track.domain

import io.reactivex.Flowable

import java.util.Date

import ru.bravania.sdk.track.domain.model.Section
import ru.bravania.sdk.track.domain.model.SliceDescription
import ru.bravania.sdk.track.domain.model.TrackSettings

/**
 * Source of track data for one device: getSlices picks the routes for a period, and getTrack turns
 * a list of them into sections.
 */
interface TrackRepository {

    /** Запросить маршруты, которые соответствуют определенному периоду
     * @param deviceId id устройства, для которого запрашивается трек
     * @param since начало запрашиваемого периода
     * @param till конец запрашиваемого периода
     * @param trackSettings настройки трека
     * @return список маршрутов
     */
    fun getSlices(
        deviceId: Long,
        since: Date,
        till: Date,
        trackSettings: TrackSettings
    ): Flowable<List<SliceDescription>>

    /** Запросить точки трека
     * @param deviceId id устройства, для которого запрашивается трек
     * @param slices маршруты, для которых запрашивается трек
     * @return секции трека
     */
    fun getTrack(
        deviceId: Long,
        slices: List<SliceDescription>
    ): Flowable<Collection<Section>>

}
