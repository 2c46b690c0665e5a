package ru.bravania.lib.maps.internal

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import ru.bravania.lib.maps.models.IPAddressResponse

/**
 * Retrofit binding; the IP goes out as the query parameter of geocoder/v2/ip.
 */
interface GeocoderService {
    /**
     * Get address by ip.
     *
     * @param ip IP address
     * @return rx object
     */
    @GET("geocoder/v2/ip")
    fun getAddressByIP(
        @Query("query") ip: String
    ): Single<IPAddressResponse>
}
