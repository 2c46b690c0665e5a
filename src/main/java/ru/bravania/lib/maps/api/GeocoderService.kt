package ru.bravania.lib.maps.api

import io.reactivex.Single

import ru.bravania.lib.maps.models.IPAddressResponse

/**
 * Public contract; GeocoderServiceImpl backs it with the Retrofit interface of the same name.
 */
interface GeocoderService {
    /**
     * Get address by ip.
     *
     * @param ip IP address
     * @return rx object
     */
    fun getAddressByIP(ip: String): Single<IPAddressResponse>
}
