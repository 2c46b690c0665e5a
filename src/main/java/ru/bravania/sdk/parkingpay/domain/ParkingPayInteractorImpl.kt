/*
 * Implements the interactor mostly by passing calls straight to ParkingPayRepository, adding three
 * behaviours on top. Setting changes are pushed as (deviceId, value) pairs into one
 * BehaviorSubject per setting, and the observe methods filter that subject by device. Reading zone
 * suggestion reconciles it with the legacy indicator flag, rewriting the suggestion flag when the
 * two disagree. getParkingZone picks the nearest zone by taking, for each zone, the smallest
 * distance from the device to any segment of its geometry. Observers receive nothing until a set
 * or read call on this instance has emitted a value.
 */
package ru.bravania.sdk.parkingpay.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.DebtInfo
import ru.bravania.sdk.parkingpay.domain.model.ParkingSession
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPrice
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionStatus
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessions
import ru.bravania.sdk.parkingpay.domain.model.ParkingZone
import ru.bravania.sdk.parkingpay.domain.model.PaymentCheckStatus
import ru.bravania.sdk.parkingpay.domain.model.Period
import ru.bravania.sdk.parkingpay.domain.model.SearchPeriod
import ru.bravania.sdk.parkingpay.domain.model.UserInfo
import ru.bravania.sdk.parkingpay.domain.model.ZoneDetection
import kotlin.math.pow
import kotlin.math.sqrt
import ru.bravania.sdk.common.geo.GeoCoordinate
import ru.bravania.sdk.parkingpay.domain.model.NoZones
import ru.bravania.sdk.parkingpay.domain.model.ZoneDetected

private const val TAG = "ParkingPayInteractor"

class ParkingPayInteractorImpl(
    private val repository: ParkingPayRepository,
) : ParkingPayInteractor {

    /**
     * One subject serves every device and keeps only the latest pair, so a new subscriber for
     * device A gets no replayed value if the last pair was for device B.
     */
    private val zoneSuggestionEnabledSubject: BehaviorSubject<Pair<Long, Boolean>> = BehaviorSubject.create()
    private val parkingPayCityIndVisibleSubject: BehaviorSubject<Pair<Long, Boolean>> = BehaviorSubject.create()
    private val autoStopEnabledSubject: BehaviorSubject<Pair<Long, Boolean>> = BehaviorSubject.create()

    /**
     * The legacy setter only feeds its own subject; subscribers to zone-suggestion changes are not
     * notified by it.
     */
    override fun setParkingPayCityIndVisible(
        deviceId: Long,
        visible: Boolean,
    ): Completable = repository
        .setParkingPayCityIndVisible(deviceId, visible)
        .doOnComplete { parkingPayCityIndVisibleSubject.onNext(deviceId to visible) }

    /**
     * Unlike the zone-suggestion read, this read does not push its result into the subject.
     */
    override fun isParkingPayCityIndVisible(
        deviceId: Long,
    ): Single<Boolean> = repository.isParkingPayCityIndVisible(deviceId)

    override fun observeParkingPayCityIndVisible(
        deviceId: Long,
    ): Flowable<Boolean> = parkingPayCityIndVisibleSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .filter { it.first == deviceId }
        .map { it.second }

    // Set at the same time parking pay indicator and suggestion
    override fun setParkingZoneSuggestionEnabled(
        deviceId: Long,
        enabled: Boolean,
    ): Completable = repository
        .setParkingPayCityIndVisible(deviceId, enabled)
        .mergeWith(repository
            .setParkingZoneSuggestionEnabled(deviceId, enabled)
        )
        .doOnComplete { zoneSuggestionEnabledSubject.onNext(deviceId to enabled) }

    /**
     * Both flags are read and combined; when they differ, the indicator flag wins and the
     * suggestion flag is rewritten to match. Example: indicator true and suggestion false writes
     * suggestion true and emits true; indicator false and suggestion true writes false and emits
     * false. The final value is then pushed to zoneSuggestionEnabledSubject.
     */
    override fun isParkingZoneSuggestionEnabled(
        deviceId: Long,
    ): Single<Boolean> = repository
        .isParkingPayCityIndVisible(deviceId)
        .zipWith(repository.isParkingZoneSuggestionEnabled(deviceId))
        .flatMap { (indicatorVisible, suggestionEnabled) ->
            if (indicatorVisible == suggestionEnabled) { // values are equals, do nothing
                // Flags agree, so no write is needed.
                Single.just(suggestionEnabled)

            } else if (indicatorVisible) { // set that suggestion is enabled
                SLog.w(TAG, "[isParkingZoneSuggestionEnabled] indicator visible but suggestion disabled")
                // andThen emits only after the repair write completes; if the write fails, the
                // Single fails and nothing reaches the subject.
                repository
                    .setParkingZoneSuggestionEnabled(deviceId, true)
                    .andThen(Single.just(indicatorVisible))

            } else { // sync suggestion with indicator
                SLog.w(TAG, "[isParkingZoneSuggestionEnabled] indicator not visible but suggestion enabled")
                // Same repair in the other direction, again returning the indicator value.
                repository
                    .setParkingZoneSuggestionEnabled(deviceId, false)
                    .andThen(Single.just(indicatorVisible))
            }
        }
        .doOnSuccess { zoneSuggestionEnabledSubject.onNext(deviceId to it) }

    /**
     * LATEST backpressure keeps only the newest pair when the subscriber lags; pairs for other
     * devices are dropped by the filter.
     */
    override fun observeParkingZoneSuggestionEnabled(
        deviceId: Long,
    ): Flowable<Boolean> = zoneSuggestionEnabledSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .filter { it.first == deviceId }
        .map { it.second }

    /**
     * The calls from here to deleteCard pass straight through to the repository, with no subject
     * updates or extra handling.
     */
    override fun getLastPeriod(
        deviceId: Long,
    ): Single<Period> = repository.getLastPeriod(deviceId)

    override fun setLastPeriod(
        deviceId: Long,
        period: Period,
    ): Completable = repository.setLastPeriod(deviceId, period)

    override fun getUserInfo(): Single<UserInfo> = repository.getUserInfo()

    override fun payDebt(paymentId: Long): Completable = repository.payDebt(paymentId)

    override fun checkDebtPayment(paymentId: Long): Single<PaymentCheckStatus> = repository.checkDebtPayment(paymentId)

    override fun getDebtInfo(): Single<List<DebtInfo>> = repository.getDebtInfo()

    override fun startParkingSession(
        deviceId: Long,
        zoneId: Long,
        minutes: Int,
        lat: Double,
        lng: Double,
    ): Completable = repository.startParkingSession(deviceId, zoneId, minutes, lat, lng)

    override fun extendParkingSession(
        deviceId: Long,
        sessionId: Long,
        minutes: Int,
    ): Completable = repository.extendParkingSession(deviceId, sessionId, minutes)

    override fun stopParkingSession(
        deviceId: Long,
        sessionId: Long,
    ): Completable = repository.stopParkingSession(deviceId, sessionId)

    override fun getParkingSessions(
        deviceId: Long,
        parkingSessionStatus: ParkingSessionStatus,
        searchPeriod: SearchPeriod,
        page: Int,
    ): Single<ParkingSessions> = repository.getParkingSessions(deviceId, parkingSessionStatus, searchPeriod, page)

    override fun getParkingSession(
        deviceId: Long,
        sessionId: Long,
    ): Single<ParkingSession> = repository.getParkingSession(deviceId, sessionId)

    override fun checkActiveParkingSessions(
        deviceId: Long,
    ): Single<ParkingSessions> = repository.checkActiveParkingSessions(deviceId)

    override fun getSessionPrice(
        deviceId: Long,
        zoneId: Long,
        duration: Int,
    ): Single<ParkingSessionPrice> = repository.getSessionPrice(deviceId, zoneId, duration)

    /**
     * radius only limits the repository query; the nearest zone is then chosen locally from the
     * returned list.
     */
    override fun getParkingZone(
        lat: Double,
        lng: Double,
        radius: Int,
    ): Single<ZoneDetection> = repository
        .getParkingZones(lat, lng, radius)
        .map { it.getNearestParkingZone(lat, lng) }

    override fun getParkingZones(
        lat: Double,
        lng: Double,
        radius: Int,
    ): Single<List<ParkingZone>> = repository.getParkingZones(lat, lng, radius)

    override fun getCardLinkUrl(): Single<CardLinkUrl> = repository.getCardLinkUrl()

    override fun deleteCard(
        cardId: Long,
    ): Completable = repository.deleteCard(cardId)

    /**
     * The subject is updated only after the repository write completes, so a failed write notifies
     * no observer.
     */
    override fun setAutoStopEnabled(
        deviceId: Long,
        enabled: Boolean,
    ): Completable = repository
        .setAutoStopEnabled(deviceId, enabled)
        .doOnComplete { autoStopEnabledSubject.onNext(deviceId to enabled) }

    /**
     * Reading also pushes the stored value, so observers already subscribed learn the current
     * state without a prior set call.
     */
    override fun isAutoStopEnabled(
        deviceId: Long,
    ): Single<Boolean> = repository
        .isAutoStopEnabled(deviceId)
        .doOnSuccess { autoStopEnabledSubject.onNext(deviceId to it) }

    /**
     * Emissions and errors are logged; otherwise this matches the other observe methods.
     */
    override fun observeAutoStopEnabled(
        deviceId: Long,
    ): Flowable<Boolean> = autoStopEnabledSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .filter { it.first == deviceId }
        .map { it.second }
        .doOnNext { SLog.v(TAG, "[observeAutoStopEnabled] enabled: %s", it) }
        .doOnError { SLog.e(TAG, "[observeAutoStopEnabled] failed: %s", it) }

}

/**
 * Bounds for the projection fraction in distToSegment, keeping the projected point between the
 * segment's ends.
 */
private const val COEF_MIN = 0.0
private const val COEF_MAX = 1.0

/**
 * Находит ближайщую парковку для точки с координатами [lat], [lng].
 * @param lat широта точки
 * @param lng долгота точки
 * @return информация о том, найдена парковка или нет
 */
internal fun List<ParkingZone>.getNearestParkingZone(lat: Double, lng: Double): ZoneDetection {
    // The empty case is handled here, so nearestParkingZone never reaches its
    // NoSuchElementException from this call.
    if (isEmpty()) return NoZones

    val deviceCoordinate = GeoCoordinate(lat, lng)

    return this
            .nearestParkingZone(deviceCoordinate)
            .let(::ZoneDetected)
}

/**
 * Находит ближайщую парковку для [deviceCoordinate].
 * Может вернуть парковку на которой находится водитель или вернуть ближайщую парковку.
 * Может работать не точно.
 */
private fun List<ParkingZone>.nearestParkingZone(deviceCoordinate: GeoCoordinate): ParkingZone {
    // Linear scan keeping the zone with the smallest minDistance; with one zone it is returned
    // without computing any distance.
    return iterator()
            .run {
                if (hasNext().not()) throw NoSuchElementException()
                val initialMin = next()
                if (hasNext().not()) return@run initialMin
                var min = initialMin
                var minDistance = min.minDistance(deviceCoordinate)
                while (hasNext()) {
                    val currentZone = next()
                    val currentDistance = currentZone.minDistance(deviceCoordinate)
                    // Replaces only on a strictly smaller distance, so on ties the earlier zone in
                    // the list is kept.
                    if (minDistance.compareTo(currentDistance) > 0) {
                        min = currentZone
                        minDistance = currentDistance
                    }
                }
                min
            }
}

/**
 * Treats the coordinates as an open polyline and returns the smallest distance to any of its
 * consecutive segments; no segment from the last point back to the first is added. A zone with
 * fewer than two points yields Double.MAX_VALUE and loses to any zone that has a segment.
 */
private fun ParkingZone.minDistance(deviceCoordinate: GeoCoordinate): Double {
    return geometry.coordinates
            .run {
                // Number of segments: four points give three segments, indices 0-1, 1-2 and 2-3.
                val size = geometry.coordinates.size - 1
                var minDistance = Double.MAX_VALUE
                for (i in 0 until size) {
                    val currentDistance = distToSegment(deviceCoordinate, this[i], this[i + 1])
                    if (currentDistance < minDistance) minDistance = currentDistance
                }
                minDistance
            }
}

/**
 * Расстояние в метрах от [point] до отрезка [a]-[b].
 * @param point координаты точки
 * @param a координаты первой точки отрезка
 * @param b координаты второй точки отрезка
 */
private fun distToSegment(point: GeoCoordinate, a: GeoCoordinate, b: GeoCoordinate): Double {
    // Uses the three side lengths of the triangle point-a-b. coef is the fraction of ab at which
    // point projects onto the line, from the law of cosines; the distance is the remaining leg,
    // sqrt(pa² − (coef·ba)²). Example: ba 100 m, pa 60 m, pb 80 m gives coef (3600 + 10000 − 6400)
    // / 20000 = 0.36 and distance sqrt(3600 − 1296) = 48 m.
    val pa = point.distanceTo(a).toMeters()
    val pb = point.distanceTo(b).toMeters()
    val ba = a.distanceTo(b).toMeters()

    // Clamping to 0 makes a point lying before a measure its distance straight to a, since the
    // result becomes pa.
    val coef = ((pa.pow(2) + ba.pow(2) - pb.pow(2)) / (2 * ba.pow(2)))
            .coerceIn(COEF_MIN, COEF_MAX)

    SLog.v(TAG, "[distToSegment] coef: %s", coef)

    return ((pa.pow(2)) - (coef * ba).pow(2))
            .let { sqrt(it) }
            .also { SLog.v(TAG, "[distToSegment] distance: %s", it) }
}
