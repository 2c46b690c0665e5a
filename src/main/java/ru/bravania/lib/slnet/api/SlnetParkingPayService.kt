package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.parkingpay.AutoStopRequest
import ru.bravania.lib.slnet.model.parkingpay.AutoStopResponse
import ru.bravania.lib.slnet.model.parkingpay.CardLinkUrlDataResponse
import ru.bravania.lib.slnet.model.parkingpay.DebtDataResponse
import ru.bravania.lib.slnet.model.parkingpay.DeleteCardRequest
import ru.bravania.lib.slnet.model.parkingpay.ExtendParkingSessionRequest
import ru.bravania.lib.slnet.model.parkingpay.GetZoneRequest
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionPriceDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionPriceRequest
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionsDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionsRequest
import ru.bravania.lib.slnet.model.parkingpay.ParkingZonesDataResponse
import ru.bravania.lib.slnet.model.parkingpay.PaymentCheckDataResponse
import ru.bravania.lib.slnet.model.parkingpay.StartParkingSessionRequest
import ru.bravania.lib.slnet.model.parkingpay.StopParkingSessionRequest
import ru.bravania.lib.slnet.model.parkingpay.UserInfoDataResponse

/**
 * User-scoped calls take no device id: user info, card link, card deletion, zone lookup and debt.
 * Session and auto-stop calls are per device. Sessions are addressed by a Long session id, and
 * debt payment and its check share a Long payment id. getParkingSessions selects by period,
 * anchors and direction. Every mutating call returns Single<None>, so success emits one item and
 * failures arrive as stream errors. getParkingZone searches by the latitude and longitude in its
 * request. The price request returns session details separately from starting the session, and
 * extendParkingSession prolongs an existing session instead of starting a new one.
 */
interface SlnetParkingPayService {

    /**
     * Gets user information
     */
    fun getUserInfo(): Single<UserInfoDataResponse>

    /**
     * Gets link to add user's bank card
     */
    fun getCardLinkUrl(): Single<CardLinkUrlDataResponse>

    /**
     * Cancels user's bank cards by their IDs
     * @param deleteCardRequest
     */
    fun deleteCard(deleteCardRequest: DeleteCardRequest
    ): Single<None>

    /**
     * Gets parking Zones by latitude and longitude near the user's current location
     */
    fun getParkingZone(getZoneRequest: GetZoneRequest): Single<ParkingZonesDataResponse>

    /**
     * @return List of user's parking sessions
     * @param deviceId
     * @param parkingSessionsRequest period of time, anchors and direction
     */
    fun getParkingSessions(
        deviceId: Long,
        parkingSessionsRequest: ParkingSessionsRequest
    ): Single<ParkingSessionsDataResponse>

    /**
     * Gets user's [ParkingSession]
     * @param deviceId
     * @param sessionId session id of parking session
     */
    fun getParkingSession(deviceId: Long,
                          sessionId: Long): Single<ParkingSessionDataResponse>

    /**
     * Gets parking session details
     * @param deviceId
     * @param parkingSessionPriceRequest
     */

    fun getSessionPrice(
        deviceId: Long,
        parkingSessionPriceRequest: ParkingSessionPriceRequest
    ): Single<ParkingSessionPriceDataResponse>

    /**
     * Starts parking session
     * @param deviceId
     * @param startParkingSessionRequest
     */
    fun startParkingSession(deviceId: Long,
                            startParkingSessionRequest: StartParkingSessionRequest): Single<None>

    /**
     * Finishes active parking session
     * @param deviceId
     * @param stopParkingSessionRequest
     */
    fun stopParkingSession(deviceId: Long, stopParkingSessionRequest: StopParkingSessionRequest): Single<None>

    /**
     * Prolong parking session
     * @param deviceId
     * @param extendParkingSessionRequest
     */
    fun extendParkingSession(deviceId: Long,
                             extendParkingSessionRequest: ExtendParkingSessionRequest): Single<None>

    /**
     * Gets user's debt
     */
    fun getDebt(): Single<DebtDataResponse>

    /**
     * Checks if debt is paid
     * @param paymentId
     */
    fun checkDebtPayment(paymentId: Long): Single<PaymentCheckDataResponse>

    /**
     * Pays debt
     * @param paymentId
     */
    fun payDebt(paymentId: Long): Single<None>

    /**
     * Gets an auto-stop settings
     * @param deviceId
     */
    fun getAutoStop(deviceId: Long): Single<AutoStopResponse>

    /**
     * Adds/updates auto-stop
     * @param deviceId
     * @param autoStopRequest
     */
    fun setAutoStop(deviceId: Long, autoStopRequest: AutoStopRequest): Single<None>
}
