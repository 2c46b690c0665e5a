/*
 * Adapts the internal parking-pay service to the public parking-pay API. Account-level calls take
 * no user id from the caller: user info, debt, debt payment, card link and card deletion. Each of
 * them passes a block to the imported invoke on userIdStorage, which supplies the id that the
 * block forwards to the delegate. Device-scoped calls for sessions, prices and auto-stop, and the
 * zone lookup, hand their arguments straight to the delegate and return its Single directly. The
 * class holds no state beyond its two constructor references.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.internal.SlnetParkingPayService
import ru.bravania.lib.slnet.internal.invoke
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
 * Wraps the internal service and hands out the stored user id, so public callers never pass one
 * themselves.
 */
internal class SlnetParkingPayServiceImpl(
    private val delegate: SlnetParkingPayService,
    private val userIdStorage: UserIdStorage
) : ru.bravania.lib.slnet.api.SlnetParkingPayService {

    override fun getUserInfo(): Single<UserInfoDataResponse> {
        // The block receives the id from userIdStorage, and the Single it returns is what invoke
        // returns to the caller.
        return userIdStorage { userId -> delegate.getUserInfo(userId) }
    }

    override fun getDebt(): Single<DebtDataResponse> {
        return userIdStorage { userId -> delegate.getDebt(userId) }
    }

    override fun payDebt(paymentId: Long): Single<None> {
        // paymentId is captured by the block and sent together with the supplied user id.
        return userIdStorage { userId -> delegate.payDebt(userId, paymentId) }
    }

    override fun checkDebtPayment(paymentId: Long): Single<PaymentCheckDataResponse> {
        // Takes the same paymentId that was passed to payDebt, so the debt payment can be checked
        // after it is submitted.
        return userIdStorage { userId -> delegate.checkDebtPayment(userId, paymentId) }
    }

    override fun startParkingSession(
        deviceId: Long,
        startParkingSessionRequest: StartParkingSessionRequest
    ): Single<None> {
        // Device-scoped calls are keyed by deviceId alone and do not go through userIdStorage.
        return delegate.startParkingSession(deviceId, startParkingSessionRequest)
    }

    override fun extendParkingSession(
        deviceId: Long,
        extendParkingSessionRequest: ExtendParkingSessionRequest
    ): Single<None> {
        return delegate.extendParkingSession(deviceId, extendParkingSessionRequest)
    }

    override fun stopParkingSession(
        deviceId: Long,
        stopParkingSessionRequest: StopParkingSessionRequest
    ): Single<None> {
        return delegate.stopParkingSession(deviceId, stopParkingSessionRequest)
    }

    override fun getParkingSessions(
        deviceId: Long,
        parkingSessionsRequest: ParkingSessionsRequest
    ): Single<ParkingSessionsDataResponse> {
        return delegate.getParkingSessions(deviceId, parkingSessionsRequest)
    }

    override fun getParkingSession(deviceId: Long, sessionId: Long): Single<ParkingSessionDataResponse> {
        return delegate.getParkingSession(deviceId, sessionId)
    }

    override fun getSessionPrice(
        deviceId: Long,
        parkingSessionPriceRequest: ParkingSessionPriceRequest
    ): Single<ParkingSessionPriceDataResponse> {
        return delegate.getSessionPrice(deviceId, parkingSessionPriceRequest)
    }

    /**
     * Needs neither a device id nor a user id, only the zone request.
     */
    override fun getParkingZone(getZoneRequest: GetZoneRequest): Single<ParkingZonesDataResponse> {
        return delegate.getParkingZone(getZoneRequest)
    }

    override fun getCardLinkUrl(): Single<CardLinkUrlDataResponse> {
        // The user id reaches the block as the implicit it parameter, as in deleteCard below.
        return userIdStorage { delegate.getCardLinkUrl(it) }
    }

    override fun deleteCard(deleteCardRequest: DeleteCardRequest): Single<None> {
        return userIdStorage { delegate.deleteCard(it, deleteCardRequest) }
    }

    override fun setAutoStop(deviceId: Long, autoStopRequest: AutoStopRequest): Single<None> {
        // The auto-stop setting is stored per device, so getAutoStop must be called with the same
        // deviceId to read it back.
        return delegate.setAutoStop(deviceId, autoStopRequest)
    }

    override fun getAutoStop(deviceId: Long): Single<AutoStopResponse> {
        return delegate.getAutoStop(deviceId)
    }
}
