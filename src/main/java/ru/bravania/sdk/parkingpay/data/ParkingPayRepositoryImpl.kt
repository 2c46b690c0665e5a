/*
 * Adapts the parking payment API client and two local stores into the repository interface,
 * returning RxJava Single and Completable values that do nothing until subscribed. Device-scoped
 * flags and the last chosen history period are read and written through the cache and history
 * storage inside fromCallable or fromAction. Every other call goes to slnetClient.parkingPay,
 * passes through mapErrorIfReceived, is converted where a value is returned, and is logged under a
 * shared tag on success and failure. Most chains move work onto the injected scheduler with
 * subscribeOn, and write operations drop the server response via ignoreElement, so callers see
 * only completion or error.
 */
package ru.bravania.sdk.parkingpay.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.parkingpay.AutoStopRequest
import ru.bravania.lib.slnet.model.parkingpay.DeleteCardRequest
import ru.bravania.lib.slnet.model.parkingpay.ExtendParkingSessionRequest
import ru.bravania.lib.slnet.model.parkingpay.GetZoneRequest
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionPriceRequest
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionsRequest
import ru.bravania.lib.slnet.model.parkingpay.StartParkingSessionRequest
import ru.bravania.lib.slnet.model.parkingpay.StopParkingSessionRequest
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.parkingpay.data.storage.PaymentHistoryStorage
import ru.bravania.sdk.parkingpay.domain.ParkingPayRepository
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

/**
 *
 * Реализация репозитория для API Parking Pay
 *
 */
internal class ParkingPayRepositoryImpl(
    private val paymentHistoryStorage: PaymentHistoryStorage,
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler,
) : ParkingPayRepository {

    /**
     * Only the cache write runs inside fromAction, so nothing is stored until a subscriber
     * arrives, and the write then runs on the injected scheduler. doOnComplete logs after the
     * write returns, and doOnError only logs, leaving the error for the subscriber.
     */
    override fun setParkingPayCityIndVisible(deviceId: Long, visible: Boolean): Completable =
        Completable
            .fromAction { cacheStorage.putParkingPayCityIndVisible(deviceId, visible) }
            .subscribeOn(scheduler).doOnComplete {
                SLog.v(TAG, "[setParkingPayCityIndVisible] completed")
            }.doOnError {
                SLog.e(TAG, "[setParkingPayCityIndVisible] failed: %s", it)
            }

    /**
     * Reads the flag stored by setParkingPayCityIndVisible for the same deviceId. fromCallable
     * defers the read to subscription time, so each subscription reads the current value again.
     */
    override fun isParkingPayCityIndVisible(deviceId: Long): Single<Boolean> = Single
        .fromCallable { cacheStorage.isParkingPayCityIndVisible(deviceId) }
        .subscribeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[isParkingPayCityIndVisible] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[isParkingPayCityIndVisible] failed: %s", it) }

    /**
     * Stores the per-device suggestion switch in the cache, and isParkingZoneSuggestionEnabled
     * reads it back for the same deviceId.
     */
    override fun setParkingZoneSuggestionEnabled(deviceId: Long, enabled: Boolean): Completable {
        return Completable
            .fromAction { cacheStorage.putParkingPaySuggestionEnabled(deviceId, enabled) }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setParkingZoneSuggestionEnabled] completed") }
            .doOnError { SLog.e(TAG, "[setParkingZoneSuggestionEnabled] failed: %s", it) }
    }

    override fun isParkingZoneSuggestionEnabled(deviceId: Long): Single<Boolean> = Single
        .fromCallable { cacheStorage.isParkingPaySuggestionEnabled(deviceId) }
        .subscribeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[isParkingZoneSuggestionEnabled] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[isParkingZoneSuggestionEnabled] failed: %s", it) }

    /**
     * Returns the period last saved with setLastPeriod for this device, read from the history
     * storage on the scheduler when subscribed.
     */
    override fun getLastPeriod(deviceId: Long): Single<Period> {
        return Single
            .fromCallable { paymentHistoryStorage.getLastPeriod(deviceId) }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getLastPeriod] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getLastPeriod] failed: %s", it) }
    }

    /**
     * Saves the chosen period per device so getLastPeriod can return it later.
     */
    override fun setLastPeriod(deviceId: Long, period: Period): Completable {
        return Completable
            .fromAction { paymentHistoryStorage.setLastPeriod(deviceId, period) }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setLastPeriod] completed") }
            .doOnError { SLog.e(TAG, "[setLastPeriod] failed: %s", it) }
    }

    /**
     * mapErrorIfReceived sits before map here, so mapToDomain only runs on values that pass
     * through it. The success log prints the mapped domain object.
     */
    override fun getUserInfo(): Single<UserInfo> {
        return slnetClient.parkingPay.getUserInfo()
            .mapErrorIfReceived()
            .map { it.mapToDomain() }
            .doOnSuccess { SLog.v(TAG, "[getUserInfo] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getUserInfo] failed: %s", it) }
            .subscribeOn(scheduler)
    }

    /**
     * Here map comes before mapErrorIfReceived and subscribeOn. The position of subscribeOn in the
     * chain does not change the thread on which the network call is subscribed, so the scheduler
     * still applies to the request.
     */
    override fun getDebtInfo(): Single<List<DebtInfo>> {
        return slnetClient.parkingPay.getDebt()
            .map { it.mapToDomain() }
            .subscribeOn(scheduler)
            .mapErrorIfReceived()
            .doOnSuccess { SLog.v(TAG, "[getDebtInfo] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getDebtInfo] failed: %s", it) }
    }

    /**
     * Asks only for the first page (page = 0) of sessions, using the raw server string IN_PROGRESS
     * rather than a ParkingSessionStatus converted through mapToSlnet. No from or to values are
     * passed, and sessions beyond the first page are not fetched.
     */
    override fun checkActiveParkingSessions(deviceId: Long): Single<ParkingSessions> {
        return slnetClient.parkingPay
            .getParkingSessions(
                deviceId,
                ParkingSessionsRequest(IN_PROGRESS, page = 0),
            )
            .map { it.mapToDomain() }
            .mapErrorIfReceived()
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[checkActiveParkingSessions] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[checkActiveParkingSessions] failed: %s", it) }
    }

    /**
     * ignoreElement discards the server response, so the Completable completes when the payment
     * request succeeds and errors otherwise. checkDebtPayment takes the same paymentId to read the
     * payment's status.
     */
    override fun payDebt(paymentId: Long): Completable {
        return slnetClient.parkingPay
            .payDebt(paymentId)
            .mapErrorIfReceived()
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[payDebt] completed") }
            .doOnError { SLog.e(TAG, "[payDebt] failed: %s", it) }
    }

    /**
     * The check response is mapped into PaymentCheckStatus after mapErrorIfReceived. Because map
     * sits after subscribeOn, it runs on the thread that delivers the response.
     */
    override fun checkDebtPayment(paymentId: Long): Single<PaymentCheckStatus> {
        return slnetClient.parkingPay
            .checkDebtPayment(paymentId)
            .mapErrorIfReceived()
            .subscribeOn(scheduler)
            .map { it.mapToDomain() }
            .doOnSuccess { SLog.v(TAG, "[checkDebtPayment] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[checkDebtPayment] failed: %s", it) }
    }

    /**
     * The URL is taken from the response's data field before mapping, whereas the other calls map
     * the whole response.
     */
    override fun getCardLinkUrl(): Single<CardLinkUrl> {
        return slnetClient.parkingPay
            .getCardLinkUrl()
            .mapErrorIfReceived()
            .map { it.data.mapToDomain() }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getCardLinkUrl] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getCardLinkUrl] failed: %s", it) }
    }

    /**
     * This chain applies no subscribeOn, so subscription happens on the caller's thread unless the
     * client schedules the request itself.
     */
    override fun getParkingSessions(
        deviceId: Long,
        parkingSessionStatus: ParkingSessionStatus,
        searchPeriod: SearchPeriod,
        page: Int
    ): Single<ParkingSessions> {
        // Date.time is milliseconds since the epoch. Converting through Duration and
        // inWholeSeconds truncates toward zero, so 90_500 ms becomes 90 s and any sub-second part
        // of the period is dropped.
        val from = searchPeriod.from.time.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        val to = searchPeriod.to.time.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        return slnetClient.parkingPay
            .getParkingSessions(
                deviceId,
                ParkingSessionsRequest(parkingSessionStatus.mapToSlnet(), page, from, to)
            )
            .map { it.mapToDomain() }
            .mapErrorIfReceived()
            .doOnSuccess { SLog.v(TAG, "[getParkingSessions] succeed: [%s], meta: %s", it.parkingSessions.size, it.meta) }
            .doOnError { SLog.e(TAG, "[getParkingSessions] failed: %s", it) }
    }

    /**
     * Like getParkingSessions, this chain applies no subscribeOn, so it is subscribed on the
     * caller's thread unless the client schedules itself.
     */
    override fun getParkingSession(deviceId: Long, sessionId: Long): Single<ParkingSession> {
        return slnetClient.parkingPay
            .getParkingSession(deviceId, sessionId)
            .map { it.mapToDomain() }
            .mapErrorIfReceived()
            .doOnSuccess { SLog.v(TAG, "[getParkingSession] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getParkingSession] failed: %s", it) }
    }

    /**
     * Sends the zone, requested minutes and current coordinates to the server. The response body
     * is dropped by ignoreElement, so no session data reaches the caller.
     */
    override fun startParkingSession(
        deviceId: Long,
        zoneId: Long,
        minutes: Int,
        lat: Double,
        lng: Double
    ): Completable {
        return slnetClient.parkingPay
            .startParkingSession(deviceId, StartParkingSessionRequest(zoneId, minutes, lat, lng))
            .mapErrorIfReceived()
            .ignoreElement()
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[startParkingSession] completed") }
            .doOnError { SLog.e(TAG, "[startParkingSession] failed: %s", it) }
    }

    /**
     * Adds minutes to the existing session identified by sessionId. Completion only reports that
     * the request finished without error.
     */
    override fun extendParkingSession(deviceId: Long, sessionId: Long, minutes: Int): Completable {
        return slnetClient.parkingPay
            .extendParkingSession(
                deviceId,
                ExtendParkingSessionRequest(sessionId, minutes)
            )
            .mapErrorIfReceived()
            .ignoreElement()
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[extendParkingSession] completed") }
            .doOnError { SLog.e(TAG, "[extendParkingSession] failed: %s", it) }
    }

    /**
     * Completes or fails only; no session state is returned to the caller.
     */
    override fun stopParkingSession(deviceId: Long, sessionId: Long): Completable {
        return slnetClient.parkingPay
            .stopParkingSession(
                deviceId,
                StopParkingSessionRequest(sessionId, "")
            )
            .mapErrorIfReceived()
            .ignoreElement()
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[stopParkingSession] completed") }
            .doOnError { SLog.e(TAG, "[stopParkingSession] failed: %s", it) }
    }

    /**
     * zoneId and duration go into the price request unchanged, and the response is mapped to
     * ParkingSessionPrice.
     */
    override fun getSessionPrice(deviceId: Long, zoneId: Long, duration: Int): Single<ParkingSessionPrice> {
        return slnetClient.parkingPay.getSessionPrice(deviceId, ParkingSessionPriceRequest(zoneId, duration)).mapErrorIfReceived()
            .map { it.mapToDomain() }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getSessionPrice] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSessionPrice] failed: %s", it) }
    }

    /**
     * lat, lng and radius go into GetZoneRequest unchanged, and the response is mapped to a list
     * of ParkingZone.
     */
    override fun getParkingZones(lat: Double, lng: Double, radius: Int): Single<List<ParkingZone>> {
        return slnetClient.parkingPay.getParkingZone(GetZoneRequest(lat, lng, radius)).mapErrorIfReceived()
            .map { it.mapToDomain() }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getParkingZones] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getParkingZones] failed: %s", it) }
    }

    /**
     * Removes a card by its id. Like the other writes, it emits no value, only completion or an
     * error.
     */
    override fun deleteCard(cardId: Long): Completable =
        slnetClient.parkingPay.deleteCard(DeleteCardRequest(cardId)).mapErrorIfReceived()
            .ignoreElement()
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[deleteCard] completed") }
            .doOnError { SLog.e(TAG, "[deleteCard] failed: %s", it) }

    /**
     * Sends the auto-stop switch for a device to the server, and isAutoStopEnabled reads it back.
     */
    override fun setAutoStopEnabled(deviceId: Long, enabled: Boolean): Completable {
        return slnetClient.parkingPay
            .setAutoStop(deviceId, AutoStopRequest(enabled))
            .mapErrorIfReceived()
            .ignoreElement()
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setAutoStopEnabled] completed") }
            .doOnError { SLog.e(TAG, "[setAutoStopEnabled] failed: %s", it) }
    }

    /**
     * Comparing it.enabled == true turns a null or false flag into false, so a missing value from
     * the server reads as disabled.
     */
    override fun isAutoStopEnabled(deviceId: Long): Single<Boolean> =
        slnetClient.parkingPay.getAutoStop(deviceId)
            .mapErrorIfReceived()
            .map { it.enabled == true }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[isAutoStopEnabled] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[isAutoStopEnabled] failed: %s", it) }
}

/**
 * Shared log tag for every SLog call in the repository; it is private to this file.
 */
private const val TAG = "ParkingPayRepository"

// Status value the server uses for sessions that are still running
private const val IN_PROGRESS = "in_progress"
