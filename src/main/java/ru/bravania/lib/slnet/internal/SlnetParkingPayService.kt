/*
 * Retrofit declarations for paid parking, split by the id in the path. The user-level calls under
 * parking_pay/user cover the account check, linking and deleting a payment card, and looking up,
 * paying and checking debt. The device-level calls cover starting, extending, stopping and listing
 * parking sessions, as well as auto stop and session price. Zone lookup takes only a request body.
 * Write calls emit a None value rather than completing empty, so callers handle them like any
 * other Single.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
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

interface SlnetParkingPayService : SlnetService {

    /**
     * Reads user info from the physical/check path. The same user id keys every call down to
     * payDebt.
     */
    @GET("v1/parking_pay/user/{id}/physical/check")
    fun getUserInfo(@Path("id") userId: Long): Single<UserInfoDataResponse>

    @GET("v1/parking_pay/user/{id}/physical/payment/card_link")
    fun getCardLinkUrl(@Path("id") userId: Long): Single<CardLinkUrlDataResponse>

    /**
     * The paymentId here is the same path slot that payDebt proceeds. This call only checks that
     * payment, and neither call sends a body.
     */
    @GET("v1/parking_pay/user/{id}/physical/payment/check/{payment_id}")
    fun checkDebtPayment(
        @Path("id") userId: Long,
        @Path("payment_id") paymentId: Long
    ): Single<PaymentCheckDataResponse>

    /**
     * Card deletion is a POST to a delete path rather than an HTTP DELETE, with its details
     * carried in DeleteCardRequest.
     */
    @POST("v1/parking_pay/user/{id}/physical/payment/card/delete")
    fun deleteCard(
        @Path("id") userId: Long,
        @Body deleteCardRequest: DeleteCardRequest
    ): Single<None>

    @GET("v1/parking_pay/user/{id}/physical/payment/debt")
    fun getDebt(@Path("id") userId: Long): Single<DebtDataResponse>

    @POST("v1/parking_pay/user/{id}/physical/payment/proceed/{payment_id}")
    fun payDebt(
        @Path("id") userId: Long,
        @Path("payment_id") paymentId: Long
    ): Single<None>

    /**
     * From here on, the id is a device id. Start, extend and stop are sibling POSTs under
     * parking_session, each with its own request body.
     */
    @POST("v1/parking_pay/device/{id}/parking_session/stop")
    fun stopParkingSession(
        @Path("id") deviceId: Long,
        @Body stopParkingSessionRequest: StopParkingSessionRequest
    ): Single<None>

    @POST("v1/parking_pay/device/{id}/parking_session/start")
    fun startParkingSession(
        @Path("id") deviceId: Long,
        @Body startParkingSessionRequest: StartParkingSessionRequest
    ): Single<None>

    @POST("v1/parking_pay/device/{id}/parking_session/extend")
    fun extendParkingSession(
        @Path("id") deviceId: Long,
        @Body extendParkingSessionRequest: ExtendParkingSessionRequest
    ): Single<None>

    /**
     * Listing sessions is a POST to the bare parking_session path so that the
     * ParkingSessionsRequest body can be sent. getParkingSession reads a single session by its
     * Long id.
     */
    @POST("v1/parking_pay/device/{id}/parking_session")
    fun getParkingSessions(
        @Path("id") deviceId: Long,
        @Body parkingSessionsRequest: ParkingSessionsRequest
    ): Single<ParkingSessionsDataResponse>

    @GET("v1/parking_pay/device/{id}/parking_session/{sessionId}")
    fun getParkingSession(
        @Path("id") deviceId: Long,
        @Path("sessionId") sessionId: Long
    ): Single<ParkingSessionDataResponse>

    /**
     * Auto stop is read with GET and written with POST on the same path.
     */
    @GET("v1/parking_pay/device/{id}/auto_stop")
    fun getAutoStop(@Path("id") deviceId: Long): Single<AutoStopResponse>

    @POST("v1/parking_pay/device/{id}/auto_stop")
    fun setAutoStop(
        @Path("id") deviceId: Long,
        @Body autoStopRequest: AutoStopRequest
    ): Single<None>

    /**
     * This is the only call without a path id. The zone is selected solely by GetZoneRequest.
     */
    @POST("v1/parking_pay/zone/get_list")
    fun getParkingZone(@Body getZoneRequest: GetZoneRequest): Single<ParkingZonesDataResponse>

    /**
     * Session price sits under the device's physical path, unlike the other device calls.
     */
    @POST("v1/parking_pay/device/{id}/physical/session_price")
    fun getSessionPrice(
        @Path("id") deviceId: Long,
        @Body parkingSessionPriceRequest: ParkingSessionPriceRequest
    ): Single<ParkingSessionPriceDataResponse>
}
