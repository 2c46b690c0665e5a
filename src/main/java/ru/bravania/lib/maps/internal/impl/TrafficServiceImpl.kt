/*
 * Exposes the Retrofit-annotated traffic score service through the public API interface, passing
 * latitude and longitude unchanged to the delegate's request.
 */
package ru.bravania.lib.maps.internal.impl

import io.reactivex.Single

import ru.bravania.lib.maps.api.TrafficService
import ru.bravania.lib.maps.models.TrafficScoreResponse

class TrafficServiceImpl(
    private val delegate: ru.bravania.lib.maps.internal.TrafficService
) : TrafficService {
    override fun getScore(latitude: Double, longitude: Double): Single<TrafficScoreResponse> =
        delegate.getScore(latitude, longitude)
}
