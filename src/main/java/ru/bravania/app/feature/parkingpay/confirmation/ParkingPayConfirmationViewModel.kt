/*
 * Backs the screen that confirms a parking payment, which either starts a new session or extends
 * an existing one. Incoming payment data is formatted for display once, at construction. Each
 * newly selected device id triggers one combined load of the price, the card and the car number.
 * The pay action later reads the same device id and payment data to run the start or extend call.
 * Every request raises the shared in-progress flag while it runs and reports its outcome through
 * one-shot events plus a mapped error.
 */
package ru.bravania.app.feature.parkingpay.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.Date

import kotlin.time.Duration.Companion.hours

import ru.bravania.app.feature.parkingpay.ItemCardNumber
import ru.bravania.app.feature.parkingpay.ItemCardNumberEmpty
import ru.bravania.app.feature.parkingpay.ItemCardNumberImpl
import ru.bravania.app.feature.parkingpay.ItemParkingPrice
import ru.bravania.app.feature.parkingpay.ItemParkingPriceEmpty
import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentStartDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentStartData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPeriod
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPrice
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.AboutImpl

/**
 * Log tag used by every SLog call in this view model.
 */
private const val TAG = "ParkingPayConfirmationViewModel"

/**
 * The constructor DTO is converted with toUi into paymentDataInternal and is not kept afterwards;
 * all later reads go through that LiveData.
 */
class ParkingPayConfirmationViewModel(
    /**
     * Исходные данные для оплаты
     */
    paymentData: ItemPaymentDTO,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Ид текущего выбранного устройства
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    /**
     * Данные для оплаты
     */
    private val paymentDataInternal = MutableLiveData<ItemPaymentData>().apply { value = paymentData.toUi() }

    /**
     * Выполняется ли сейчас запрос
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Стоимость того, что нужно оплатить
     */
    private val priceInternal = MutableLiveData<ItemParkingPrice>().apply { value = ItemParkingPriceEmpty }

    /**
     * Информация о карте клиента
     */
    private val cardNumberInternal = MutableLiveData<ItemCardNumber>().apply { value = ItemCardNumberEmpty }

    /**
     * Номер автомобиля пользователя
     */
    private val carNumberInternal = MutableLiveData<String>().apply { value = "" }

    /**
     * Read-only views of the private MutableLiveData fields, so only this class can write them.
     */
    val paymentData: LiveData<ItemPaymentData> = paymentDataInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val price: LiveData<ItemParkingPrice> = priceInternal
    val cardNumber: LiveData<ItemCardNumber> = cardNumberInternal
    val carNumber: LiveData<String> = carNumberInternal

    /**
     * One-shot events for the view; the two price events come from getSessionPaymentData, and the
     * session and pay-error events come from onPayClick.
     */
    val onSessionStartSuccess = SingleLiveEvent<Unit>()
    val onSessionExtendSuccess = SingleLiveEvent<Unit>()
    val onSessionPriceSuccess = SingleLiveEvent<Unit>()
    val onSessionPriceError = SingleLiveEvent<Unit>()
    val onPayError = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<ParkingPayError>()

    /**
     * Runs after the property initializers above, so paymentDataInternal already holds its value
     * when the first device id arrives.
     */
    init {
        observeDeviceState()
    }

    private fun observeDeviceState() {
        // Only StateSelected states pass, and distinctUntilChanged drops repeats of the same id,
        // so data is reloaded only when the selected device actually changes.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .subscribe {
                // The id must be stored before the call below, because getSessionPaymentData reads
                // it back from deviceIdInternal.
                deviceIdInternal.value = it
                getSessionPaymentData()
            }
            .also { add(1, it) }
    }

    private fun getCarNumber(deviceId: Long): Single<String> {
        // Keeps the first AboutImpl emitted; if the stream completes without one, singleOrError
        // fails with NoSuchElementException, and that failure fails the whole zip in
        // getSessionPaymentData.
        return settingsInteractor.getAbout(deviceId)
            .doOnSubscribe { SLog.v(TAG, "[getCarNumber] deviceId: %s", deviceId) }
            .filter { it is AboutImpl }
            .map { it as AboutImpl }
            .map { it.carNumber }
            .take(1)
            .singleOrError()
            .doOnSuccess { SLog.v(TAG, "[getCarNumber] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getCarNumber] failed: %s", it) }
    }

    private fun getUserInfo(): Single<ItemCardNumber> {
        // A state that is not UserInfoReady yields ItemCardNumberEmpty, not an error, so a missing
        // card still lets the price load succeed.
        return parkingPayInteractor.getUserInfo()
            .map { state -> if (state is UserInfoReady) ItemCardNumberImpl(state.cardInfo.lastDigits) else ItemCardNumberEmpty }
            .doOnSuccess { SLog.v(TAG, "[getUserInfo] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getUserInfo] failed: %s", it) }
    }

    private fun getSessionPrice(deviceId: Long, paymentData: ItemPaymentData): Single<ParkingSessionPrice> {
        // Duration is in hours and the API takes whole minutes, e.g. a duration of 2 becomes 120.
        return parkingPayInteractor.getSessionPrice(deviceId, paymentData.zoneId, paymentData.duration.hours.inWholeMinutes.toInt())
            .doOnSubscribe { SLog.v(TAG, "[getSessionPrice] deviceId: %s, paymentData: %s", deviceId, paymentData) }
            .doOnSuccess { SLog.v(TAG, "[getSessionPrice] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSessionPrice] failed: %s", it) }
    }

    private fun getSessionPaymentData() {
        // Returns early until a device has been selected.
        val deviceId = deviceIdInternal.value ?: return
        val paymentData = paymentDataInternal.value ?: return

        val priceSingle = getSessionPrice(deviceId, paymentData)
        val cardNumberSingle = getUserInfo()
        val carNumberSingle = getCarNumber(deviceId)

        // The three requests run as one; the first failure from any of them goes to the error
        // branch, and none of the LiveData fields are updated.
        Single.zip(priceSingle, cardNumberSingle, carNumberSingle) { parkingPrice, number, carNumber ->
            Triple(parkingPrice, number, carNumber)
        }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[getSessionPaymentData] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSessionPaymentData] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ response ->
                val (parkingPrice, number, carNumber) = response
                // All three values are written before the success event fires, so observers of
                // that event read fresh data.
                carNumberInternal.value = carNumber
                cardNumberInternal.value = number
                priceInternal.value = parkingPrice.mapToView()
                onSessionPriceSuccess.call()
            }, { e ->
                onError.value = e.mapError()
                onSessionPriceError.call()
            })
            .also { add(3, it) }
    }

    fun onBackPressed() {
        navigator.navigateUp()
    }

    /**
     * Does nothing until both a device id and payment data exist; otherwise it picks the start or
     * extend call by the payment type.
     */
    fun onPayClick() {
        val deviceId = deviceIdInternal.value ?: return
        val paymentData = paymentDataInternal.value ?: return

        val process = when (paymentData) {
            is ItemPaymentStartData -> {
                // Starting a session needs the zone, duration in minutes and coordinates; only
                // ItemPaymentStartData carries lat and lng.
                parkingPayInteractor.startParkingSession(
                    deviceId = deviceId,
                    zoneId = paymentData.zoneId,
                    minutes = paymentData.duration.hours.inWholeMinutes.toInt(),
                    lat = paymentData.lat,
                    lng = paymentData.lng,
                )
                    .doOnSubscribe { SLog.v(TAG, "[onPayClick] starting parking session") }
            }

            is ItemPaymentProlongData -> {
                // Extending needs the existing sessionId in place of a zone and coordinates.
                parkingPayInteractor.extendParkingSession(
                    deviceId = deviceId,
                    sessionId = paymentData.sessionId,
                    minutes = paymentData.duration.hours.inWholeMinutes.toInt(),
                )
                    .doOnSubscribe { SLog.v(TAG, "[onPayClick] extending parking session") }
            }
        }

        // Shares inProgressInternal with the price load, so either request shows the same progress
        // state.
        process.doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnComplete { SLog.v(TAG, "[onPayClick] completed") }
            .doOnError { e -> SLog.e(TAG, "[onPayClick] failed: %s", e) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                // Repeats the type check to pick which success event to fire, then closes the
                // screen.
                when (paymentData) {
                    is ItemPaymentStartData -> onSessionStartSuccess.call()
                    is ItemPaymentProlongData -> onSessionExtendSuccess.call()
                }
                navigator.navigateUp()
            }, { e ->
                onPayError.call()
                // Here the pay-error event fires before the mapped error is set, the reverse of
                // the price-error path.
                onError.value = e.mapError()
            })
            .also { add(2, it) }
    }

    /**
     * from and to are passed to Date(Long), i.e. epoch milliseconds. The provider picks one format
     * from both dates, and that format renders both ends of the period. Start data keeps the
     * coordinates, while prolong data keeps the sessionId instead.
     */
    private fun ItemPaymentDTO.toUi(): ItemPaymentData {
        val fromDate = Date(from)
        val toDate = Date(to)

        val dateFormat = dateFormatProvider.getDateFormat(fromDate, toDate)
        val fromText = dateFormat.format(fromDate)
        val toText = dateFormat.format(toDate)
        val period = ItemPeriod(fromText, toText)

        return when (this) {
            is ItemPaymentStartDTO -> {
                ItemPaymentStartData(
                    zoneId = zoneId,
                    zoneNumber = zoneNumber,
                    duration = duration,
                    period = period,
                    address = address,
                    lat = lat,
                    lng = lng,
                )
            }

            is ItemPaymentProlongDTO -> {
                ItemPaymentProlongData(
                    sessionId = sessionId,
                    zoneId = zoneId,
                    zoneNumber = zoneNumber,
                    duration = duration,
                    period = period,
                    address = address,
                )
            }
        }
    }
}
