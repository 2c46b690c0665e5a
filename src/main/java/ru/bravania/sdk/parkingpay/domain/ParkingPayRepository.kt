/*
 * Declares the parking payment operations as RxJava types: calls that return data give a Single,
 * and calls that only perform an action give a Completable. It covers the user profile, card
 * linking and removal, debts and their payment, nearby zones, and the session lifecycle of
 * pricing, starting, extending, stopping and listing. Every session and settings call takes a
 * deviceId. Settings come as read/write pairs that share a device and a value type.
 */
package ru.bravania.sdk.parkingpay.domain

import io.reactivex.Completable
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

interface ParkingPayRepository {
    /**
     * Получить информацию о текущем пользователе
     */
    fun getUserInfo(): Single<UserInfo>

    /**
     * Получить ссылку для привязки карты пользователя
     */
    fun getCardLinkUrl(): Single<CardLinkUrl>

    /**
     * Удалить карту пользователя
     */
    fun deleteCard(cardId: Long): Completable

    /**
     * Возвращает информацию о задолженностях пользователя
     */
    fun getDebtInfo(): Single<List<DebtInfo>>

    /**
     * Проверяет статус оплаты
     */
    fun checkDebtPayment(paymentId: Long): Single<PaymentCheckStatus>

    /**
     * Pays the debt with this paymentId, the id that DebtInfo carries. The Completable returns no
     * status; checkDebtPayment reports it for the same id.
     */
    fun payDebt(paymentId: Long): Completable

    /**
     * Возвращает парковочные зоны в радиусе [radius] от точки [lat], [lng]
     */
    fun getParkingZones(lat: Double, lng: Double, radius: Int): Single<List<ParkingZone>>

    /**
     * Рассчитывает стоимость парковочной сессии
     */
    fun getSessionPrice(deviceId: Long, zoneId: Long, duration: Int): Single<ParkingSessionPrice>

    /**
     * Старт паковочной сессии
     */
    fun startParkingSession(deviceId: Long, zoneId: Long, minutes: Int, lat: Double, lng: Double): Completable

    /**
     * Продлевает паковочную сессию
     */
    fun extendParkingSession(deviceId: Long, sessionId: Long, minutes: Int): Completable

    /**
     * Завершает паковочную сессию
     */
    fun stopParkingSession(deviceId: Long, sessionId: Long): Completable

    /**
     * Возвращает все активне парковочные сессии
     */
    fun checkActiveParkingSessions(deviceId: Long): Single<ParkingSessions>

    /**
     * Loads one session by the same sessionId that extendParkingSession and stopParkingSession
     * take.
     */
    fun getParkingSession(deviceId: Long, sessionId: Long): Single<ParkingSession>

    /**
     * Возвращает список парковочных сессий
     */
    fun getParkingSessions(
        deviceId: Long,
        parkingSessionStatus: ParkingSessionStatus,
        searchPeriod: SearchPeriod,
        page: Int
    ): Single<ParkingSessions>

    /**
     * Reads the device's auto-stop flag; setAutoStopEnabled writes it.
     */
    fun isAutoStopEnabled(deviceId: Long): Single<Boolean>

    fun setAutoStopEnabled(deviceId: Long, enabled: Boolean): Completable

    /**
     * Reads the device's last stored Period, such as the AllTime object or a Custom from/to range.
     */
    fun getLastPeriod(deviceId: Long): Single<Period>

    fun setLastPeriod(deviceId: Long, period: Period): Completable

    /**
     * Reads the device's visibility flag; setParkingPayCityIndVisible writes it.
     */
    fun isParkingPayCityIndVisible(deviceId: Long): Single<Boolean>

    fun setParkingPayCityIndVisible(deviceId: Long, visible: Boolean): Completable

    /**
     * Reads the device's zone-suggestion flag; setParkingZoneSuggestionEnabled writes it.
     */
    fun isParkingZoneSuggestionEnabled(deviceId: Long): Single<Boolean>

    fun setParkingZoneSuggestionEnabled(deviceId: Long, enabled: Boolean): Completable
}
