/*
 * Routes every parking-payment call either to a demo implementation or to the regular one,
 * choosing per call from the DemoProvider flag. Each override reads provider.isDemoEnabled when
 * the method is invoked, calls the same-named method on the chosen service with unchanged
 * arguments, and returns that service's Single as it is. The service not chosen is not touched for
 * that call. The selector keeps no state besides the three references, and it does not catch
 * errors, retry, or fall back from one service to the other.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetParkingPayService
import ru.bravania.lib.slnet.demo.DemoProvider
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
 * The constructor takes origin before demo, the reverse of the sharing selector, so positional
 * arguments must follow this order; swapping them inverts demo mode for every call.
 */
class SlnetParkingPayServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetParkingPayService,
    private val demo: SlnetParkingPayService
) : SlnetParkingPayService {
    /**
     * The flag is read each time the method is called, not when the returned Single is subscribed,
     * so a Single built before demo mode changes still goes to the service chosen at build time.
     */
    override fun getUserInfo(): Single<UserInfoDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getUserInfo()
        else origin.getUserInfo()
    }

    override fun getDebt(): Single<DebtDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getDebt()
        else origin.getDebt()
    }

    /**
     * The paymentId reaches the chosen service untouched; the selector does not check that it came
     * from the same service's debt data.
     */
    override fun payDebt(paymentId: Long): Single<None> {
        return if (provider.isDemoEnabled)
            demo.payDebt(paymentId)
        else origin.payDebt(paymentId)
    }

    /**
     * The service is chosen again here, independently of payDebt, so if demo mode changes between
     * the two calls, the check goes to a different service than the payment did.
     */
    override fun checkDebtPayment(paymentId: Long): Single<PaymentCheckDataResponse> {
        return if (provider.isDemoEnabled)
            demo.checkDebtPayment(paymentId)
        else origin.checkDebtPayment(paymentId)
    }

    /**
     * Start, extend and stop each pick their service separately; a session started in one mode is
     * only seen by later calls made in that same mode.
     */
    override fun startParkingSession(deviceId: Long, startParkingSessionRequest: StartParkingSessionRequest): Single<None> {
        return if (provider.isDemoEnabled)
            demo.startParkingSession(deviceId, startParkingSessionRequest)
        else origin.startParkingSession(deviceId, startParkingSessionRequest)
    }

    override fun extendParkingSession(deviceId: Long, extendParkingSessionRequest: ExtendParkingSessionRequest): Single<None> {
        return if (provider.isDemoEnabled)
            demo.extendParkingSession(deviceId, extendParkingSessionRequest)
        else origin.extendParkingSession(deviceId, extendParkingSessionRequest)
    }

    override fun stopParkingSession(deviceId: Long, stopParkingSessionRequest: StopParkingSessionRequest): Single<None> {
        return if (provider.isDemoEnabled)
            demo.stopParkingSession(deviceId, stopParkingSessionRequest)
        else origin.stopParkingSession(deviceId, stopParkingSessionRequest)
    }

    /**
     * Both deviceId and the request object are forwarded as given, and the response type is
     * whatever the chosen service emits.
     */
    override fun getParkingSessions(deviceId: Long, parkingSessionsRequest: ParkingSessionsRequest): Single<ParkingSessionsDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getParkingSessions(deviceId, parkingSessionsRequest)
        else origin.getParkingSessions(deviceId, parkingSessionsRequest)
    }

    override fun getParkingSession(deviceId: Long, sessionId: Long): Single<ParkingSessionDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getParkingSession(deviceId, sessionId)
        else origin.getParkingSession(deviceId, sessionId)
    }

    override fun getSessionPrice(deviceId: Long, parkingSessionPriceRequest: ParkingSessionPriceRequest): Single<ParkingSessionPriceDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getSessionPrice(deviceId, parkingSessionPriceRequest)
        else origin.getSessionPrice(deviceId, parkingSessionPriceRequest)
    }

    /**
     * This call takes no deviceId; only the zone request is forwarded.
     */
    override fun getParkingZone(getZoneRequest: GetZoneRequest): Single<ParkingZonesDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getParkingZone(getZoneRequest)
        else origin.getParkingZone(getZoneRequest)
    }

    override fun getCardLinkUrl(): Single<CardLinkUrlDataResponse> {
        return if (provider.isDemoEnabled)
            demo.getCardLinkUrl()
        else origin.getCardLinkUrl()
    }

    /**
     * A failure from the chosen service's Single reaches the subscriber unchanged, because the
     * selector adds no operators to it.
     */
    override fun deleteCard(deleteCardRequest: DeleteCardRequest): Single<None> {
        return if (provider.isDemoEnabled)
            demo.deleteCard(deleteCardRequest)
        else origin.deleteCard(deleteCardRequest)
    }

    /**
     * The braces differ from the methods above, but the behaviour is the same single flag check
     * and delegation.
     */
    override fun setAutoStop(deviceId: Long, autoStopRequest: AutoStopRequest): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.setAutoStop(deviceId, autoStopRequest)
        } else {
            origin.setAutoStop(deviceId, autoStopRequest)
        }
    }

    /**
     * The auto-stop value read here comes from whichever service is active now, which may not be
     * the one that handled setAutoStop.
     */
    override fun getAutoStop(deviceId: Long): Single<AutoStopResponse> {
        return if (provider.isDemoEnabled) {
            demo.getAutoStop(deviceId)
        } else {
            origin.getAutoStop(deviceId)
        }
    }
}
