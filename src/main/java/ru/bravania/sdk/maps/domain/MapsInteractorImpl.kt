/*
 * Forwards both calls unchanged to the repository it was built with, so threading, logging and
 * error fallbacks all come from that repository.
 */
package ru.bravania.sdk.maps.domain

import io.reactivex.Single
import ru.bravania.sdk.maps.domain.model.Coordinates
import ru.bravania.sdk.maps.domain.model.IpAddressItem
import ru.bravania.sdk.maps.domain.model.TrafficData

class MapsInteractorImpl(private val repository: MapsRepository) : MapsInteractor {

    override fun getAddressByIp(ip: String): Single<IpAddressItem> =
        repository.getAddressByIp(ip)

    override fun getTrafficScore(coordinates: Coordinates): Single<TrafficData> =
        repository.getTrafficScore(coordinates)
}
