/*
 * Pairs a city with a traffic score; getEmpty builds the record with both parts absent.
 */
package ru.bravania.sdk.maps.domain.model

data class TrafficData(
    val city: City,
    val score: TrafficScore
) {
    companion object {
        /**
         * Each call makes a new instance, yet all results compare equal because both parts are
         * singletons.
         */
        fun getEmpty(): TrafficData {
            return TrafficData(
                city = CityEmpty,
                score = TrafficScoreEmpty
            )
        }
    }
}
