/*
 * Holds the traffic and geocoder services passed to the constructor and returns those same
 * instances on every call.
 */
package ru.bravania.lib.maps

import ru.bravania.lib.maps.api.GeocoderService
import ru.bravania.lib.maps.api.TrafficService

/**
 * [MapsClient] implementation.
 */
class MapsClientImpl(
        private val traffic: TrafficService,
        private val geocoder: GeocoderService
) : MapsClient {
    override fun getTraffic(): TrafficService = traffic
    override fun getGeocoder(): GeocoderService = geocoder
}
