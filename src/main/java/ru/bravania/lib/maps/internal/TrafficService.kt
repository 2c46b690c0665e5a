package ru.bravania.lib.maps.internal

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import ru.bravania.lib.maps.models.TrafficScoreResponse

/**
 * Retrofit binding; coordinates go out as lat and lon query parameters of
 * traffic-score/v1/current_score.
 */
interface TrafficService {
    /**
     * Get traffic score in city.
     *
     * @param latitude latitude of point
     * @param longitude longitude of point
     * @return rx object
     */
    @GET("traffic-score/v1/current_score")
    fun getScore(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): Single<TrafficScoreResponse>
}
