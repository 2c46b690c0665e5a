/*
 * Declares the domain contract for parking payment: per-device settings (zone suggestion, the
 * deprecated indicator-visibility flag, auto-stop and the last chosen period), user, debt and card
 * operations, the parking session lifecycle, and zone lookup around a coordinate. Every operation
 * returns an RxJava type: Completable for writes and actions, Single for one-off reads, Flowable
 * for watching a setting change. Settings are keyed by deviceId, so separate values can be kept
 * for several devices.
 */
package ru.bravania.sdk.parkingpay.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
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

interface ParkingPayInteractor {

    /**
     * The three deprecated indicator methods stay beside their zone-suggestion replacements, each
     * message naming the method to call instead.
     */
    @Deprecated(message = "Use setParkingZoneSuggestionEnabled(deviceId, enabled)")
    fun setParkingPayCityIndVisible(
        deviceId: Long,
        visible: Boolean,
    ): Completable

    @Deprecated(message = "Use isParkingZoneSuggestionEnabled(deviceId)")
    fun isParkingPayCityIndVisible(
        deviceId: Long,
    ): Single<Boolean>

    @Deprecated(message = "Use observeParkingZoneSuggestionEnabled(deviceId)")
    fun observeParkingPayCityIndVisible(
        deviceId: Long,
    ): Flowable<Boolean>

    /**
     * Set, read and observe form one group per setting: the Flowable from the observe method
     * reports values that pass through the set and read calls for the same deviceId.
     */
    fun setParkingZoneSuggestionEnabled(
        deviceId: Long,
        enabled: Boolean,
    ): Completable

    fun isParkingZoneSuggestionEnabled(
        deviceId: Long,
    ): Single<Boolean>

    fun observeParkingZoneSuggestionEnabled(
        deviceId: Long,
    ): Flowable<Boolean>

    /**
     * getLastPeriod and setLastPeriod work on one Period value per deviceId.
     */
    fun getLastPeriod(
        deviceId: Long,
    ): Single<Period>

    fun setLastPeriod(
        deviceId: Long,
        period: Period,
    ): Completable

    fun getUserInfo(): Single<UserInfo>

    fun payDebt(
        paymentId: Long,
    ): Completable

    fun checkDebtPayment(
        paymentId: Long,
    ): Single<PaymentCheckStatus>

    fun getDebtInfo(): Single<List<DebtInfo>>

    /**
     * lat and lng give the point where the session starts, next to the zoneId chosen for it.
     */
    fun startParkingSession(
        deviceId: Long,
        zoneId: Long,
        minutes: Int,
        lat: Double,
        lng: Double,
    ): Completable

    fun extendParkingSession(
        deviceId: Long,
        sessionId: Long,
        minutes: Int,
    ): Completable

    fun stopParkingSession(
        deviceId: Long,
        sessionId: Long,
    ): Completable

    fun getParkingSessions(
        deviceId: Long,
        parkingSessionStatus: ParkingSessionStatus,
        searchPeriod: SearchPeriod,
        page: Int,
    ): Single<ParkingSessions>

    fun getParkingSession(
        deviceId: Long,
        sessionId: Long,
    ): Single<ParkingSession>

    fun checkActiveParkingSessions(
        deviceId: Long,
    ): Single<ParkingSessions>

    fun getSessionPrice(
        deviceId: Long,
        zoneId: Long,
        duration: Int,
    ): Single<ParkingSessionPrice>

    /** Возвращает ближайшую зону поблизости */
    fun getParkingZone(
        lat: Double,
        lng: Double,
        radius: Int,
    ): Single<ZoneDetection>

    /**
     * Returns the zones found within radius of the point; getParkingZone runs the same query and
     * narrows the list to the nearest zone, or to a no-zone result when it is empty.
     */
    fun getParkingZones(
        lat: Double,
        lng: Double,
        radius: Int,
    ): Single<List<ParkingZone>>

    fun getCardLinkUrl(): Single<CardLinkUrl>

    fun deleteCard(cardId: Long): Completable

    /**
     * Auto-stop follows the same set, read and observe pattern as zone suggestion, keyed by
     * deviceId.
     */
    fun setAutoStopEnabled(
        deviceId: Long,
        enabled: Boolean,
    ): Completable

    fun isAutoStopEnabled(
        deviceId: Long,
    ): Single<Boolean>

    fun observeAutoStopEnabled(
        deviceId: Long,
    ): Flowable<Boolean>
}
