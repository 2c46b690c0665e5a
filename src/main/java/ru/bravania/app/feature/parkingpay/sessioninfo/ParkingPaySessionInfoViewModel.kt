/*
 * Loads one parking session for the currently selected device and turns it into display items for
 * the session details screen. The device state stream yields distinct selected device ids, and
 * each id triggers getParkingSession, which fetches the session for the constructor's sessionId
 * and converts it with mapToView. Results go to parkingSession and hasReceipt, the progress flag
 * brackets each request, and failures become ParkingPayError events on onError. onShowReceiptClick
 * reads the last loaded session rather than fetching again, so it only emits a URL once a load has
 * succeeded.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import kotlin.time.toDuration
import kotlin.time.DurationUnit

import ru.bravania.app.feature.parkingpay.ItemParkingPriceEmpty
import ru.bravania.app.feature.parkingpay.ItemParkingPriceImpl
import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSession
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionEmpty
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionImpl
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemReceiptEmpty
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemReceiptImpl
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationEmpty
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationHours
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationHoursMinutes
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationMinutes
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionPeriodEmpty
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionPeriodImpl
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.ParkingSession
import ru.bravania.sdk.parkingpay.domain.model.PriceResolved
import ru.bravania.sdk.parkingpay.domain.model.ReceiptImpl
import ru.bravania.sdk.parkingpay.domain.model.TimestampImpl

class ParkingPaySessionInfoViewModel(
    private val sessionId: Long,
    private val justFinished: Boolean,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as the empty placeholder so observers have a value before the first load.
     * onShowReceiptClick treats anything other than ItemParkingSessionImpl as "nothing loaded
     * yet".
     */
    private val parkingSessionInternal = MutableLiveData<ItemParkingSession>(ItemParkingSessionEmpty)
    private val inProgressInternal = MutableLiveData(false)
    /**
     * True only when the last mapped session carries an ItemReceiptImpl, and false before any
     * load.
     */
    private val hasReceiptInternal = MutableLiveData(false)

    val parkingSession : LiveData<ItemParkingSession> = parkingSessionInternal
    val inProgress : LiveData<Boolean> = inProgressInternal
    val hasReceipt : LiveData<Boolean> = hasReceiptInternal

    /**
     * Errors and receipt URLs are delivered as events instead of state, so each one reaches the
     * screen per emission rather than being replayed as the current value.
     */
    val onError : SingleLiveEvent<ParkingPayError> = SingleLiveEvent()
    val onShowReceiptClick : SingleLiveEvent<String> = SingleLiveEvent()

    init {
        observeDeviceState()
    }

    // Reloads the session whenever the selected device changes
    private fun observeDeviceState() {
        // Only StateSelected emissions pass, and distinctUntilChanged drops repeats: ids 5, 5, 7
        // load the session twice, once for 5 and once for 7. The subscription is registered with
        // the base class under ID_STATE.
        add(ID_STATE, deviceInteractor
            .state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .subscribe(this::getParkingSession)
        )
    }

    private fun getParkingSession(deviceId: Long) {
        // Only the device id varies between calls, because sessionId is fixed. Mapping runs before
        // observeOn, so only the LiveData writes below run on uiScheduler. The progress flag is
        // raised on subscribe and cleared in doFinally after either success or error.
        add(ID_GET_PARKING_SESSION, parkingPayInteractor
            .getParkingSession(deviceId, sessionId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { mapToView(it, justFinished) }
            .observeOn(uiScheduler)
            .doOnError { SLog.e(TAG, "[getParkingSession] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    // Derived from the same mapped item as the session, so the two values always
                    // agree after a load.
                    hasReceiptInternal.value = (it.receipt is ItemReceiptImpl)
                    parkingSessionInternal.value = it
                },
                { onError.value = it.mapError() }
            )
        )
    }

    fun onToMainScreenClick() {
        navigator.navigateToMainScreen()
    }

    /**
     * Emits the receipt URL only if a session has been loaded and it has a receipt. Otherwise it
     * logs a warning and emits nothing.
     */
    fun onShowReceiptClick() {
        (parkingSessionInternal.value as? ItemParkingSessionImpl).let {
            if (it == null) {
                SLog.w(TAG, "[onShowReceiptClick] no parking session found")
                return@let
            }
            (it.receipt as? ItemReceiptImpl).let itReceipt@ { itItem ->
                if (itItem == null) {
                    SLog.w(TAG, "[onShowReceiptClick] no receipt found")
                    return@itReceipt
                }
                onShowReceiptClick.value = itItem.url
            }
        }
    }

    /**
     * Converts a domain session into view items. Period and duration need both timestamps. Price
     * and receipt need a PriceResolved price, and each missing part falls back to its Empty
     * variant.
     */
    private fun mapToView(session: ParkingSession, justFinished: Boolean) : ItemParkingSessionImpl {
        // A timestamp that is not TimestampImpl counts as absent, which makes both period and
        // duration empty.
        val startAt = (session.startedAt as? TimestampImpl)?.date
        val endAt = (session.finishedAt as? TimestampImpl)?.date

        val period = if(startAt != null && endAt != null) {
            // The provider picks one format from both dates. When start and end fall on the same
            // day, the end instead uses timeDayMonthFormat.
            val dateFormat = dateFormatProvider.getDateFormat(startAt, endAt)
            val startAtStr = dateFormat.format(startAt)
            val endAtStr = if(DateUtil.isSameDay(startAt, endAt)) {
                dateFormatProvider.timeDayMonthFormat.format(endAt)
            } else {
                dateFormat.format(endAt)
            }
            ItemSessionPeriodImpl(
                from = startAtStr,
                to = endAtStr
            )
        } else {
            ItemSessionPeriodEmpty
        }

        val duration = if(startAt != null && endAt != null) {
            // The span is truncated to whole minutes, so 125 minutes 59 seconds gives 125.
            val minutes = (endAt.time - startAt.time).toDuration(DurationUnit.MILLISECONDS).inWholeMinutes

            val hours = (minutes / MINUTES_IN_HOUR).toInt()
            val leftMinutes = (minutes % MINUTES_IN_HOUR).toInt()

            // For example, 125 minutes gives 2 h 5 min and 120 gives 2 h. 45 gives 45 min, and
            // under one minute gives 0 min.
            if(hours != DEFAULT_HOURS_VALUE && leftMinutes % MINUTES_IN_HOUR != DEFAULT_MINUTES_VALUE) {
                ItemSessionDurationHoursMinutes(
                    hours = hours,
                    minutes = leftMinutes
                )
            } else if (hours != DEFAULT_HOURS_VALUE) {
                ItemSessionDurationHours(hours = hours)
            } else {
                ItemSessionDurationMinutes(minutes = leftMinutes)
            }
        } else {
            ItemSessionDurationEmpty
        }

        val sessionPrice = session.price
        // Any price other than PriceResolved yields ItemParkingPriceEmpty. The resolved price maps
        // to the item as total, origin price as cost, and fee.
        val price = if(sessionPrice is PriceResolved) {
            val totalPrice = sessionPrice.totalPrice
            val originPrice = sessionPrice.originPrice
            val fee = sessionPrice.fee
            ItemParkingPriceImpl(
                total = totalPrice,
                cost = originPrice,
                fee = fee
            )
        } else {
            ItemParkingPriceEmpty
        }

        val carNum = session.car.carNum
        val zoneNumber = session.zone.number
        val address = session.zone.address

        val receiptPrice = session.price
        // The receipt URL is read only from a ReceiptImpl inside a resolved price. Every other
        // combination gives ItemReceiptEmpty.
        val receipt = if(receiptPrice is PriceResolved) {
            val priceReceipt = receiptPrice.receipt
            if(priceReceipt is ReceiptImpl) {
                val url = priceReceipt.url
                ItemReceiptImpl(url)
            } else {
                ItemReceiptEmpty
            }
        } else {
            ItemReceiptEmpty
        }

        // justFinished is passed through unchanged from the constructor.
        return ItemParkingSessionImpl(
            price = price,
            period = period,
            duration = duration,
            carNumber = carNum,
            zoneNumber = zoneNumber,
            address = address,
            receipt = receipt,
            justFinished = justFinished
        )
    }
}
