package ru.bravania.sdk.track.domain.model

/** Настройки трека
 * @param shortParking короткая парковка
 * @param longParking длинная парковка
 */
data class TrackSettings(val shortParking: Int, val longParking: Int)
