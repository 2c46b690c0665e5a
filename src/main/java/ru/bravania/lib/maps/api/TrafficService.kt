package ru.bravania.lib.maps.api

import io.reactivex.Single

import ru.bravania.lib.maps.models.TrafficScoreResponse

/**
 * Public contract; TrafficServiceImpl backs it with the Retrofit interface of the same name.
 */
interface TrafficService {
    /**
     * Get traffic score in city.
     *
     * @param latitude latitude of point
     * @param longitude longitude of point
     * @return rx object
     */
    fun getScore(latitude: Double, longitude: Double): Single<TrafficScoreResponse>
}
