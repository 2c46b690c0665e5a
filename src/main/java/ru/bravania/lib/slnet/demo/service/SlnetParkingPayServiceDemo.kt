/*
 * Stands in for the parking payment service without a backend, overriding every operation of
 * SlnetParkingPayService to throw SlnetDemoException. The throw is in the method body itself, so
 * it reaches the caller synchronously when the method is invoked, before any Single exists. An Rx
 * chain that makes the call inside one of its own operators sees it as an error signal. Code that
 * calls the method directly must catch it around the call, not in onError.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.api.SlnetParkingPayService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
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
 * Demo implementation of [SlnetParkingPayService]
 */
class SlnetParkingPayServiceDemo @Inject constructor(private val dataHolder: SlnetDataHolder) : SlnetParkingPayService {
    /**
     * Throws on invocation, so no subscription or scheduler is involved; the message names the
     * interface and method so the failing call can be identified.
     */
    override fun getUserInfo(): Single<UserInfoDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getUserInfo not supported")
    }

    /**
     * Debt lookup, payment and payment check (this and the next two methods) fail the same way, so
     * no payment id value, including zero or a negative number, changes the outcome.
     */
    override fun getDebt(): Single<DebtDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getDebt not supported")
    }

    override fun payDebt(paymentId: Long): Single<None> {
        throw SlnetDemoException("SlnetParkingPayService.payDebt not supported")
    }

    override fun checkDebtPayment(paymentId: Long): Single<PaymentCheckDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.checkDebtPayment not supported")
    }

    /**
     * The session operations here and below ignore deviceId and the request body; any device or
     * request yields the same demo exception.
     */
    override fun startParkingSession(deviceId: Long, startParkingSessionRequest: StartParkingSessionRequest): Single<None> {
        throw SlnetDemoException("SlnetParkingPayService.startParkingSession not supported")
    }

    override fun extendParkingSession(deviceId: Long, extendParkingSessionRequest: ExtendParkingSessionRequest): Single<None> {
        throw SlnetDemoException("SlnetParkingPayService.extendParkingSession not supported")
    }

    override fun stopParkingSession(deviceId: Long, stopParkingSessionRequest: StopParkingSessionRequest): Single<None> {
        throw SlnetDemoException("SlnetParkingPayService.stopParkingSession not supported")
    }

    override fun getParkingSessions(deviceId: Long, parkingSessionsRequest: ParkingSessionsRequest): Single<ParkingSessionsDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getParkingSessions not supported")
    }

    /**
     * No session data is served from the holder, so lookups by sessionId fail just like the calls
     * that change state.
     */
    override fun getParkingSession(deviceId: Long, sessionId: Long): Single<ParkingSessionDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getParkingSession not supported")
    }

    override fun getSessionPrice(deviceId: Long, parkingSessionPriceRequest: ParkingSessionPriceRequest): Single<ParkingSessionPriceDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getSessionPrice not supported")
    }

    /**
     * Zone lookup, card-link retrieval and card deletion also throw, so none of the card flows can
     * run against this implementation.
     */
    override fun getParkingZone(getZoneRequest: GetZoneRequest): Single<ParkingZonesDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getParkingZone not supported")
    }

    override fun getCardLinkUrl(): Single<CardLinkUrlDataResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getCardLinkUrl not supported")
    }

    override fun deleteCard(deleteCardRequest: DeleteCardRequest): Single<None> {
        throw SlnetDemoException("SlnetParkingPayService.deleteCard not supported")
    }

    /**
     * Setting and reading auto-stop both throw, so a value passed here is never stored or returned
     * by getAutoStop.
     */
    override fun setAutoStop(deviceId: Long, autoStopRequest: AutoStopRequest): Single<None> {
        throw SlnetDemoException("SlnetParkingPayService.setAutoStop not supported")
    }

    override fun getAutoStop(deviceId: Long): Single<AutoStopResponse> {
        throw SlnetDemoException("SlnetParkingPayService.getAutoStop not supported")
    }
}
