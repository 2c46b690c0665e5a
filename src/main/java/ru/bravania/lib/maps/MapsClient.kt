package ru.bravania.lib.maps

import ru.bravania.lib.maps.api.GeocoderService
import ru.bravania.lib.maps.api.TrafficService

/**
 * Maps client.
 */
interface MapsClient {

    /**
     * Traffic service.
     */
    fun getTraffic(): TrafficService

    /**
     * Geocoder service.
     */
    fun getGeocoder(): GeocoderService
}
