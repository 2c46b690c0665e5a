/*
 * Data-layer contract that the interactor delegates to; MapsRepositoryImpl implements it over
 * MapsClient, and the component takes an instance through its builder.
 */
package ru.bravania.sdk.maps.domain

import io.reactivex.Single
import ru.bravania.sdk.maps.domain.model.Coordinates
import ru.bravania.sdk.maps.domain.model.IpAddressItem
import ru.bravania.sdk.maps.domain.model.TrafficData

interface MapsRepository {

    fun getAddressByIp(ip: String): Single<IpAddressItem>

    fun getTrafficScore(coordinates: Coordinates): Single<TrafficData>
}
