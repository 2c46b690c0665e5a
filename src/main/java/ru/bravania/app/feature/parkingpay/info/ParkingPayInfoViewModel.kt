/*
 * Backs the parking payment info screen. On resume or pull-to-refresh it resolves the selected
 * device id, then loads the device's car details and the user's parking payment status. Depending
 * on the result it either shows a form state or navigates onward with the payment data. The car
 * number and category entered in the form are checked locally, saved through the settings
 * interactor, and the status is then fetched again. Progress flags and screen states are exposed
 * as LiveData and one-off results as SingleLiveEvent. The add-info and not-interested actions do
 * nothing until a user info load has cached the device id, and add-info also needs the loaded car
 * details.
 */
package ru.bravania.app.feature.parkingpay.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidation
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidationEmpty
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidationFormat
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidationOk
import ru.bravania.app.feature.parkingpay.info.model.ItemCardLinkUrlEmpty
import ru.bravania.app.feature.parkingpay.info.model.ItemCardLinkUrlImpl
import ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.util.replaceLatinSymbolsWithCyrillicAnalog
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.UserAddInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfoHasDebt
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.About
import ru.bravania.sdk.settings.domain.model.AboutEmpty
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.settings.domain.model.CarType
import ru.bravania.app.feature.parkingpay.info.model.ItemCardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlEmpty
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlImpl

/**
 * paymentData is handed unchanged to the navigator when the status allows leaving this screen;
 * results are observed on uiScheduler so LiveData is only set there.
 */
internal class ParkingPayInfoViewModel(
    private val paymentData: ItemPaymentDTO,
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    //region Properties
    private val carNumberRegex =
        Regex("""^([АВЕКМНОРСТУХABEKMHOCTYX]\d{3}[АВЕКМНОРСТУХABEKMHOCTYX]{2}\d{2,3})$""")
    /**
     * Cached device id, written by getDeviceId when it first sees a selected device; while it is
     * null the actions that read it directly are skipped.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    /**
     * Starts at NONE; getUserInfo sets ADD_INFO or LINK_CARD, and onNotInterestingClick sends the
     * current value to the view.
     */
    private val parkingInfoStateInternal =
        MutableLiveData<ItemParkingInfoState>().apply { value = ItemParkingInfoState.NONE }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Raised instead of inProgress when the load comes from onRefresh, so the two indicators can
     * be shown separately.
     */
    private val refreshingInternal = MutableLiveData<Boolean>().apply { value = false }
    private val carNumberInternal = MutableLiveData<String>().apply { value = "" }
    /**
     * Starts at Ok so no error shows before the first submit; onAddInfoClick sets Empty or Format,
     * and typing non-blank text resets it to Ok.
     */
    private val carNumberValidationInternal =
        MutableLiveData<CarNumberValidation>().apply { value = CarNumberValidationOk }
    /**
     * List position of the chosen category: 0 car, 1 truck, 2 bus, matching the index constants
     * below.
     */
    private val selectedCategoryInternal = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Holds the last loaded AboutImpl; while it is still AboutEmpty, onAddInfoClick only logs,
     * because the save copies this value with the new number and category.
     */
    private val aboutInternal =
        MutableLiveData<About>().apply { value = AboutEmpty }

    val parkingInfoState: LiveData<ItemParkingInfoState> get() = parkingInfoStateInternal
    val inProgress: LiveData<Boolean> get() = inProgressInternal
    val refreshing: LiveData<Boolean> get() = refreshingInternal
    val carNumber: LiveData<String> get() = carNumberInternal
    val carNumberValidation: LiveData<CarNumberValidation> get() = carNumberValidationInternal
    val selectedCategory: LiveData<Int> get() = selectedCategoryInternal

    val onError = SingleLiveEvent<ParkingPayError>()
    val onCardLinkUrlReceived = SingleLiveEvent<String>()
    val onNotInteresting = SingleLiveEvent<ItemParkingInfoState>()
    val onDeviceInfoAdded = SingleLiveEvent<Unit>()
    val onDeviceInfoAddError = SingleLiveEvent<Unit>()
    //endregion

    //region Request

    /**
     * Get current device id.
     * The id of the first selected device is cached for later calls.
     */
    private fun getDeviceId(): Single<Long> {
        // A cached id is returned at once. Otherwise the first StateSelected from the device
        // stream supplies the id, which is stored on the UI scheduler before being emitted; if the
        // stream ends before any device is selected, singleOrError fails with
        // NoSuchElementException.
        return deviceIdInternal.value?.let { Single.just(it) } ?: deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .observeOn(uiScheduler)
            .doOnNext { deviceIdInternal.value = it }
            .take(1)
            .singleOrError()
    }
    //endregion

    /**
     * Callback for every CharSequence change in carNumber text.
     */
    fun onCarNumberChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        newValue.toString().also { s ->
            carNumberInternal.setDistinctValue(s)
            // Blank input leaves an earlier Empty or Format result in place; only non-blank text
            // clears it.
            if (s.isNotBlank()) {
                carNumberValidationInternal.setDistinctValue(CarNumberValidationOk)
            }
        }
    }

    /**
     * Link card click.
     *
     * Requests the card link url and sends it as an event to be opened by the view.
     */
    fun onLinkCardClick() {
        // Progress is on from subscription until doFinally, so it is cleared on success and on
        // error. An empty URL result is only logged: no event fires and no error is shown.
        parkingPayInteractor.getCardLinkUrl()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("ParkingPayInfoViewModel", "[onLinkCardClick] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayInfoViewModel", "[onLinkCardClick] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    when (it) {
                        is ItemCardLinkUrlImpl -> onCardLinkUrlReceived.value = it.url
                        is ItemCardLinkUrlEmpty -> SLog.w("ParkingPayInfoViewModel", "[onLinkCardClick] url is empty")
                    }
                },
                { onError.value = it.mapError() }
            )
            .let { add(ID_LINK_CARD, it) }
    }

    /**
     * User can add missed info across this listener.
     * If all is numbers filled up and correct, we send to server
     * and check user's info again.
     */
    fun onAddInfoClick() {
        carNumberInternal.value?.let { notNullNumber ->
            if (notNullNumber.isBlank()) {
                // The blank check comes first, so a value of only spaces reports Empty rather than
                // Format.
                carNumberValidationInternal.setDistinctValue(CarNumberValidationEmpty)
            } else {
                // Accepts one letter, three digits, two letters, then two or three digits, with
                // letters only from the listed set. For example A123BC77 and A123BC777 pass, while
                // A123BC7 or lowercase a123bc77 give Format.
                if (notNullNumber.matches(carNumberRegex)) {
                    // The save uses the converted number, not the typed text; if the conversion
                    // returns null, nothing is saved and no error is shown.
                    notNullNumber.replaceLatinSymbolsWithCyrillicAnalog()?.also { number ->
                        val carCategory = selectedCategoryInternal.value
                        if (carCategory == null) {
                            SLog.w("ParkingPayInfoViewModel", "[onAddInfoClick] carCategory is null")
                            return
                        }

                        val about = aboutInternal.value
                        if (about is AboutImpl) {
                            // Without a cached device id the click does nothing, not even a log
                            // line.
                            deviceIdInternal.value?.let { deviceId ->
                                settingsInteractor.setAbout(
                                    deviceId = deviceId,
                                    about = about.copy(
                                        carNumber = number,
                                        category = carCategory.mapToDomain()
                                    )
                                )
                                    .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                                    .observeOn(uiScheduler)
                                    .doOnComplete { SLog.v("ParkingPayInfoViewModel", "[onAddInfoClick] completed") }
                                    .doOnError { SLog.e("ParkingPayInfoViewModel", "[onAddInfoClick] failed: %s", it) }
                                    .subscribe(
                                        {
                                            // The progress flag is cleared and then raised again
                                            // at once by getUserInfo, which reloads the status so
                                            // the screen can move on from ADD_INFO.
                                            inProgressInternal.setDistinctValue(false)
                                            onDeviceInfoAdded.call()
                                            getUserInfo(inProgressInternal)
                                        },
                                        {
                                            // A failed save fires both the add-error event and a
                                            // mapped error for the view.
                                            onDeviceInfoAddError.call()
                                            inProgressInternal.setDistinctValue(false)
                                            onError.value = it.mapError()
                                        }
                                    )
                                    .let { add(ID_ADD_INFO, it) }
                            }
                        } else SLog.w(
                            "ParkingPayInfoViewModel",
                            "[onAddInfoClick] about !is AboutImpl: %s",
                            aboutInternal.value
                        )
                    }
                } else {
                    carNumberValidationInternal.setDistinctValue(CarNumberValidationFormat)
                }
            }
        }
    }

    /**
     * Callback for every car category selected in autocomplete.
     */
    fun onCategorySelected(position: Int) {
        SLog.v("ParkingPayInfoViewModel", "[onCategorySelected] position: %s", position)
        selectedCategoryInternal.setDistinctValue(position)
    }

    /**
     * User is not interested in parking payments.
     * Disables the parking zone suggestion and the parking pay push, then emits the current parking info state.
     */
    fun onNotInterestingClick() {
        // Runs only with a cached device id. The suggestion is disabled first, then only the first
        // push config emitted is read. The push setting is written only when parkingPay is still
        // true, so an already disabled setting is not written again.
        deviceIdInternal.value?.also { deviceId ->
            parkingPayInteractor.setParkingZoneSuggestionEnabled(deviceId, false)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .andThen(settingsInteractor.getPushConfig(deviceId))
                .take(1)
                .flatMapCompletable { config ->
                    if (!config.parkingPay) Completable.complete()
                    else settingsInteractor.setPushConfig(deviceId, config = config.copy(parkingPay = false))
                }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v("ParkingPayInfoViewModel", "[onNotInterestingClick] completed") }
                .doOnError { SLog.e("ParkingPayInfoViewModel", "[onNotInterestingClick] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { onNotInteresting.value = parkingInfoState.value },
                    { onError.value = it.mapError() }
                )
                .let { add(ID_DISABLE_NOTIFICATIONS, it) }
        }
    }

    /**
     * The same load as onResume, but it drives the refreshing flag instead of inProgress.
     */
    fun onRefresh() {
        getUserInfo(refreshingInternal)
    }

    fun onResume() {
        // Reloads the status every time the screen resumes.
        getUserInfo(inProgressInternal)
    }

    /**
     * Fetching required user info.
     * At first we need user's device id.
     */
    private fun getUserInfo(publisher: MutableLiveData<Boolean>) {
        // The caller passes the indicator to show. Only the first AboutImpl from getAbout is used
        // and other About values are skipped; if the stream ends first, the chain fails with
        // NoSuchElementException. The about and the user info are then paired so both are handled
        // together on the UI scheduler.
        getDeviceId()
            .flatMapPublisher { deviceId ->
                settingsInteractor.getAbout(deviceId)
                    .filter { it is AboutImpl }
                    .map { it as AboutImpl }
            }
            .doOnSubscribe { publisher.setDistinctValue(true) }
            .take(1)
            .singleOrError()
            .flatMap { about -> parkingPayInteractor.getUserInfo().map { about to it } }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("ParkingPayInfoViewModel", "[getUserInfo] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayInfoViewModel", "[getUserInfo] failed: %s", it) }
            .subscribe(
                { (about, info) ->
                    aboutInternal.value = about
                    // The form is refilled from the stored values on each load, replacing anything
                    // typed but not saved.
                    carNumberInternal.value = about.carNumber
                    selectedCategoryInternal.value = about.category.mapToView()

                    publisher.setDistinctValue(false)

                    // car number or category is missing, so the user has to fill them in first
                    if (about.carNumber.isEmpty() || about.category == CarType.UNKNOWN) {
                        parkingInfoStateInternal.setDistinctValue(ItemParkingInfoState.ADD_INFO)
                    } else when (info) {
                        is UserAddInfo -> parkingInfoStateInternal.setDistinctValue(ItemParkingInfoState.LINK_CARD)
                        is UserInfoHasDebt -> navigator.navigateToParkingPayHasDebt(paymentData)
                        is UserInfoReady -> navigator.navigateToPaymentConfirmation(paymentData)
                    }
                },
                {
                    // On failure only the caller's flag is cleared; the parking info state keeps
                    // its last value.
                    publisher.setDistinctValue(false)
                    onError.value = it.mapError()
                }
            )
            .let { add(ID_GET_USER_INFO, it) }
    }
}

private const val TAG = "ParkingPayInfoViewModel"
private const val EMPTY = ""
private const val CAR_NUMBER_REGEX = "^([АВЕКМНОРСТУХABEKMHOCTYX]\\d{3}[АВЕКМНОРСТУХABEKMHOCTYX]{2}\\d{2,3})$"

// view state ids
private const val ID_ADD_INFO = 1
private const val ID_LINK_CARD = 2
private const val ID_DISABLE_NOTIFICATIONS = 3
private const val ID_GET_USER_INFO = 4

// view category indexes
private const val PASSENGER_CAR_INDEX = 0
private const val TRUCK_INDEX = 1
private const val BUS_INDEX = 2

/**
 * Converts a list position to the domain type. Any position other than 0, 1 or 2 throws
 * IllegalStateException; for example, 3 gives "incorrect car category index: 3".
 */
internal fun Int.mapToDomain(): CarType = when (this) {
    PASSENGER_CAR_INDEX -> CarType.CAR
    TRUCK_INDEX -> CarType.TRUCK
    BUS_INDEX -> CarType.BUS
    else -> error("incorrect car category index: $this")
}

/**
 * Reverse mapping for display. Every other CarType, such as UNKNOWN, falls back to position 0, so
 * the list shows a passenger car while getUserInfo still reports ADD_INFO for UNKNOWN.
 */
private fun CarType.mapToView(): Int = when (this) {
    CarType.CAR -> PASSENGER_CAR_INDEX
    CarType.TRUCK -> TRUCK_INDEX
    CarType.BUS -> BUS_INDEX
    else -> PASSENGER_CAR_INDEX
}

/**
 * There is no else branch, so this compiles only while these two are all the known subtypes of
 * CardLinkUrl.
 */
private fun CardLinkUrl.mapToView(): ItemCardLinkUrl = when (this) {
    is CardLinkUrlImpl -> ItemCardLinkUrlImpl(url)
    is CardLinkUrlEmpty -> ItemCardLinkUrlEmpty
}
