/*
 * Domain API for maps data: address lookup by IP and traffic scoring, each returned as a Single
 * with one result or an error.
 */
package ru.bravania.sdk.maps.domain

import io.reactivex.Single
import ru.bravania.sdk.maps.domain.model.Coordinates
import ru.bravania.sdk.maps.domain.model.IpAddressItem
import ru.bravania.sdk.maps.domain.model.TrafficData

interface MapsInteractor {

    fun getAddressByIp(ip: String): Single<IpAddressItem>

    fun getTrafficScore(coordinates: Coordinates): Single<TrafficData>
}
