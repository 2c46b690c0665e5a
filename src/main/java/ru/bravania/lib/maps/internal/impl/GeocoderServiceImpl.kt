/*
 * Exposes the Retrofit-annotated geocoder through the public API interface by handing each IP
 * lookup unchanged to the delegate.
 */
package ru.bravania.lib.maps.internal.impl

import io.reactivex.Single

import ru.bravania.lib.maps.api.GeocoderService
import ru.bravania.lib.maps.models.IPAddressResponse

class GeocoderServiceImpl(
    private val delegate: ru.bravania.lib.maps.internal.GeocoderService
) : GeocoderService {
    override fun getAddressByIP(ip: String): Single<IPAddressResponse> =
        delegate.getAddressByIP(ip)
}
