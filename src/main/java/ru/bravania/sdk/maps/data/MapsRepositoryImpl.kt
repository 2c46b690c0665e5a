/*
 * Repository over MapsClient that fetches an address by IP and a traffic score, maps each response
 * into domain models, and runs each request on the injected scheduler. Address lookups log
 * subscription, success and failure, and pass errors on to the subscriber, while traffic lookups
 * fall back to an empty result. The log tag, score multiplier, thresholds and IP mapping come from
 * top-level members in the same package.
 */
package ru.bravania.sdk.maps.data

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.maps.MapsClient
import ru.bravania.lib.maps.models.TrafficScoreResponse
import ru.bravania.sdk.maps.domain.MapsRepository
import ru.bravania.sdk.maps.domain.model.CityEmpty
import ru.bravania.sdk.maps.domain.model.CityImpl
import ru.bravania.sdk.maps.domain.model.Coordinates
import ru.bravania.sdk.maps.domain.model.IpAddressItem
import ru.bravania.sdk.maps.domain.model.TrafficData
import ru.bravania.sdk.maps.domain.model.TrafficScoreEmpty
import ru.bravania.sdk.maps.domain.model.TrafficScoreHigh
import ru.bravania.sdk.maps.domain.model.TrafficScoreLow
import ru.bravania.sdk.maps.domain.model.TrafficScoreNormal

class MapsRepositoryImpl(
    private val mapsClient: MapsClient,
    private val scheduler: Scheduler
) : MapsRepository {

    /**
     * The do-callbacks only log, and subscribeOn places the client call on the injected scheduler
     * whichever thread subscribes.
     */
    override fun getAddressByIp(ip: String): Single<IpAddressItem> =
        mapsClient.getGeocoder().getAddressByIP(ip)
            .doOnSubscribe { SLog.v(TAG, "[getAddressByIp] ip: %s", ip) }
            .map { it.mapToDomain() }
            .doOnSuccess { SLog.v(TAG, "[getAddressByIp] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAddressByIp] failed: %s", it) }
            .subscribeOn(scheduler)

    /**
     * Failures are replaced with TrafficData.getEmpty(), so this Single never errors. getAddressByIp
     * does pass its errors on.
     */
    override fun getTrafficScore(coordinates: Coordinates): Single<TrafficData> =
        mapsClient.getTraffic().getScore(coordinates.latitude, coordinates.longitude)
            .map { it.toDomain() }
            .onErrorReturn { TrafficData.getEmpty() }
            .subscribeOn(scheduler)

    /**
     * A missing city or score becomes the matching Empty object rather than null.
     */
    private fun TrafficScoreResponse.toDomain(): TrafficData = TrafficData(
        city = city?.let { CityImpl(it) } ?: CityEmpty,
        score = score?.let {
            // The score times MULTIPLIER, cut to an Int, picks a band: 0.55 gives 5, which lies in
            // 4 until 8, so TrafficScoreNormal(5); 0.9 gives 9, so TrafficScoreHigh(9); a negative
            // result matches no range and becomes TrafficScoreEmpty.
            when (val i = (it * MULTIPLIER).toInt()) {
                in LOW_TRAFFIC_THRESHOLD until NORMAL_TRAFFIC_THRESHOLD -> TrafficScoreLow(i)
                in NORMAL_TRAFFIC_THRESHOLD until HIGH_TRAFFIC_THRESHOLD -> TrafficScoreNormal(i)
                in HIGH_TRAFFIC_THRESHOLD..Int.MAX_VALUE -> TrafficScoreHigh(i)
                else -> TrafficScoreEmpty
            }
        } ?: TrafficScoreEmpty
    )
}
