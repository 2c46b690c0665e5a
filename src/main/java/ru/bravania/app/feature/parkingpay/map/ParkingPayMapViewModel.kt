/*
 * Drives a map screen for paying for street parking. It follows the selected device from
 * deviceInteractor.state, loads the user's status and any active session, fetches parking zones
 * around the camera, and exposes the results to the view as LiveData and one-shot events.
 * parkingState selects one of two modes. With ItemNoActiveParkingSession, camera gestures and zone
 * taps pick a zone and an hour count whose price is fetched, and a pay click runs notification and
 * push checks before navigating with an ItemPaymentStartDTO. With ItemParkingSessionInProgress,
 * the screen locks to the session's zone, runs a countdown and offers prolonging or an early
 * finish. Each Rx subscription is registered with add under an integer id, so that remove can
 * cancel zone or price requests by the same id.
 */
package ru.bravania.app.feature.parkingpay.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.feature.parkingpay.ItemParkingPrice
import ru.bravania.app.feature.parkingpay.ItemParkingPriceEmpty
import ru.bravania.app.feature.parkingpay.ItemParkingPriceFailed
import ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading
import ru.bravania.app.feature.parkingpay.formatPrice
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentStartDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressEmpty
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressUnavailable
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.map.model.CameraMoveReason
import ru.bravania.app.feature.parkingpay.map.model.ItemCameraPosition
import ru.bravania.app.feature.parkingpay.map.model.ItemCameraPositionEmpty
import ru.bravania.app.feature.parkingpay.map.model.ItemCameraPositionImpl
import ru.bravania.app.feature.parkingpay.map.model.ItemCoordinate
import ru.bravania.app.feature.parkingpay.map.model.ItemFinishingParkingSession
import ru.bravania.app.feature.parkingpay.map.model.ItemGeo
import ru.bravania.app.feature.parkingpay.map.model.ItemGeoEmpty
import ru.bravania.app.feature.parkingpay.map.model.ItemGeoImpl
import ru.bravania.app.feature.parkingpay.map.model.ItemNoActiveParkingSession
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingPayBottomSheetType
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingSession
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingSessionIdle
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingSessionInProgress
import ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours
import ru.bravania.app.feature.parkingpay.map.model.ItemSessionTimer
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetected
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetectionFailed
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneGeometryEmpty
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneGeometryImpl
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneIdle
import ru.bravania.app.feature.parkingpay.map.model.ItemZonePriceDefined
import ru.bravania.app.feature.parkingpay.map.model.ItemZonePriceUndefined
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneUnavailable
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.map.mapToIconResources
import ru.bravania.app.map.MapIcons
import ru.bravania.app.rx.countdownTimer
import ru.bravania.app.util.ElapsedTimeFormatter
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceCategory
import ru.bravania.sdk.device.domain.model.DeviceState
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.RegistrationPlateImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessions
import ru.bravania.sdk.parkingpay.domain.model.ParkingZone
import ru.bravania.sdk.parkingpay.domain.model.ParkingZonePeriod
import ru.bravania.sdk.parkingpay.domain.model.TimestampImpl
import ru.bravania.sdk.parkingpay.domain.model.UserAddInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfoHasDebt
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.feature.parkingpay.ItemParkingPriceImpl
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPrice
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceEmpty
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceImpl

class ParkingPayMapViewModel(
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val timeFormatter: ElapsedTimeFormatter,
    private val timeProvider: TimeProvider,
    private val notificationManager: ParkingPayNotificationManager,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Filled by getSettings from the device's registration plate, or "" when the plate is not a
     * RegistrationPlateImpl. checkUserInfoAndNavigate reads it to choose between the info screen
     * and the payment confirmation.
     */
    private val carNumberInternal = MutableLiveData("")
    val carNumber: LiveData<String> = carNumberInternal

    /**
     * Vehicle category used to pick a zone's price period in periodForCarTypeOrNull. Changing it
     * therefore changes which zones count as available, so getSettings refetches zones when it
     * changes.
     */
    private val carTypeInternal = MutableLiveData(DeviceCategory.CAR)
    /**
     * Raised and lowered by several requests: pay checks, enabling push, finishing, loading user
     * info and checking sessions. Each request sets it on subscribe and clears it in doFinally.
     */
    private val inProgressInternal = MutableLiveData(false)
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * One-shot events for dialogs and messages. Each is raised with call() or by setting a value,
     * so an event is not replayed as state the way the LiveData fields are.
     */
    val onEarlyFinishConfirmationNeeded = SingleLiveEvent<Unit>()
    val onParkingZoneUnavailable = SingleLiveEvent<Unit>()
    val onParkingPayUnavailable = SingleLiveEvent<Unit>()
    val onParkingProlongUnavailable = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<ParkingPayError>()
    val onFinishParkingError = SingleLiveEvent<ParkingPayError>()
    val onParkingPayPushEnableError = SingleLiveEvent<Unit>()
    val onNotificationsDisabled = SingleLiveEvent<Unit>()
    val onNotificationChannelBlocked = SingleLiveEvent<Unit>()
    val onNotificationPermissionDenied = SingleLiveEvent<Unit>()
    val onServerPushSettingDisabled = SingleLiveEvent<Unit>()

    /**
     * Mode switch for almost every handler. It starts as ItemParkingSessionIdle, becomes
     * ItemNoActiveParkingSession or ItemParkingSessionInProgress through applyParkingSession or
     * getUserInfo, and becomes ItemFinishingParkingSession once finishParking succeeds. Most click
     * handlers do nothing in the Idle and Finishing states.
     */
    private val parkingStateInternal = MutableLiveData<ItemParkingSession>(ItemParkingSessionIdle)
    val parkingState: LiveData<ItemParkingSession> = parkingStateInternal

    /**
     * Has no value until the first StateSelected reaches listenState. Until then, every action
     * that needs a device returns early.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    /**
     * Stays ItemGeoEmpty until the first selected device arrives. listenState uses that emptiness
     * to centre the camera on the device only once.
     */
    private val deviceGeoInternal = MutableLiveData<ItemGeo>(ItemGeoEmpty)
    /**
     * Camera requests for the view. Zone clicks, finding the car, session start and the first
     * device fix write it with animated set to true or false. onCameraIdle writes back the
     * position the user reached by gesture.
     */
    private val cameraPositionInternal = MutableLiveData<ItemCameraPosition>(ItemCameraPositionEmpty)

    /**
     * Countdown text and progress percent for an active session. The value is reset to an empty
     * text and 0 by setTimerEmpty.
     */
    private val sessionTimerInternal = MutableLiveData(ItemSessionTimer("", DEFAULT_PROGRESS_VALUE))
    val sessionTimer: LiveData<ItemSessionTimer> = sessionTimerInternal

    /**
     * One hour count shared by the pay and prolong flows. It is reset to the default after a
     * payment is confirmed and when prolonging is cancelled.
     */
    private val selectedHoursInternal = MutableLiveData(defaultItemSelectedHours())
    val selectedHours: LiveData<ItemSelectedHours> = selectedHoursInternal

    /**
     * ItemParkingPriceLoading while a price request runs. onPayClick and onProlongClick refuse to
     * proceed in that state, so a stale price is never sent forward.
     */
    private val sessionPriceInternal = MutableLiveData<ItemParkingPrice>(ItemParkingPriceEmpty)
    val sessionPrice: LiveData<ItemParkingPrice> = sessionPriceInternal

    /**
     * Goes through ItemZoneIdle, ItemZoneDetected, ItemZoneUnavailable and
     * ItemZoneDetectionFailed. The pay flows require ItemZoneDetected, and an unavailable zone
     * disables every pay and prolong button.
     */
    private val selectedParkingZoneInternal = MutableLiveData<ItemZoneDetection>(ItemZoneIdle)
    val selectedParkingZone: LiveData<ItemZoneDetection> = selectedParkingZoneInternal

    /**
     * Written only by checkPayButtonsEnabled. onPayClick also reads it, so a false value blocks
     * paying even when the click reaches the view model.
     */
    private val payButtonEnabledInternal = MutableLiveData(false)
    val payButtonEnabled: LiveData<Boolean> = payButtonEnabledInternal

    private val payPlusButtonEnabledInternal = MutableLiveData(false)
    val payPlusButtonEnabled: LiveData<Boolean> = payPlusButtonEnabledInternal

    private val payMinusButtonEnabledInternal = MutableLiveData(false)
    val payMinusButtonEnabled: LiveData<Boolean> = payMinusButtonEnabledInternal

    /**
     * Written only by checkProlongButtonsEnabled, which derives the cap from the active session's
     * length.
     */
    private val prolongButtonEnabledInternal = MutableLiveData(false)
    val prolongButtonEnabled: LiveData<Boolean> = prolongButtonEnabledInternal

    private val prolongPlusButtonEnabledInternal = MutableLiveData(false)
    val prolongPlusButtonEnabled: LiveData<Boolean> = prolongPlusButtonEnabledInternal

    private val prolongMinusButtonEnabledInternal = MutableLiveData(false)
    val prolongMinusButtonEnabled: LiveData<Boolean> = prolongMinusButtonEnabledInternal

    /**
     * Starts as ItemZoneAddressUnavailable. It is fed by onZoneAddressReceived without a session,
     * or from the session data with one, and copied into both payment DTOs.
     */
    private val zoneAddressInternal = MutableLiveData<ItemZoneAddress>(ItemZoneAddressUnavailable)
    val zoneAddress: LiveData<ItemZoneAddress> = zoneAddressInternal

    /**
     * Reason reported by onCameraMoveStarted. onCameraIdle acts only when it is GESTURE. It is
     * cleared on cancel or after a handled idle.
     */
    private val cameraMoveReasonInternal = MutableLiveData<CameraMoveReason?>()
    /**
     * The state seen on the previous emission. listenState writes it after applyDeviceState has
     * run, so applyDeviceState compares against the earlier state.
     */
    private val lastDeviceState = MutableLiveData<State>(StateIdle)

    /**
     * Zones from the last successful getParkingZones call. With an active session this list holds
     * only the session's zone.
     */
    private val parkingZonesOnMapInternal = MutableLiveData<List<ItemZoneDetection>>(emptyList())
    val parkingZonesOnMap: LiveData<List<ItemZoneDetection>> = parkingZonesOnMapInternal

    val cameraPosition: LiveData<ItemCameraPosition> = cameraPositionInternal
    /**
     * Set by onMoveBegin and cleared by onMoveEnd. While true, onCameraIdle does not start a zone
     * request.
     */
    private val cameraMoveInProgressInternal = MutableLiveData(false)
    /**
     * Written by updateBottomSheetType, onProlongActionClick and re-emitted by
     * onZoneAddressReceived.
     */
    private val bottomSheetTypeInternal = MutableLiveData(ItemParkingPayBottomSheetType.NONE)
    val bottomSheetType: LiveData<ItemParkingPayBottomSheetType> = bottomSheetTypeInternal

    val deviceGeo: LiveData<ItemGeo> = deviceGeoInternal

    /**
     * Three icon URIs, filled in index order by loadMapIcons.
     */
    private val _mapIcons = MutableLiveData(MapIcons("", "", ""))
    val mapIcons: LiveData<MapIcons> = _mapIcons

    /**
     * Makes the automatic zoom after the first zone load in no-session mode happen once per view
     * model.
     */
    private val cameraAutoZoomCompletedInternal = MutableLiveData(false)

    /**
     * True between the subscription of a zone request and its result. It is also forced to false
     * when a request is cancelled by zoom or camera movement.
     */
    private val zoneDetectionInProgressInternal = MutableLiveData(false)
    val zoneDetectionInProgress: LiveData<Boolean> = zoneDetectionInProgressInternal

    /**
     * Both calls subscribe to deviceInteractor.state. listenState tracks every selection, while
     * getCombinedParkingPayData loads user data once per distinct device id.
     */
    init {
        listenState()
        getCombinedParkingPayData()
    }

    fun onPaymentStatusClick() {
        navigator.navigateToPaymentStatus()
    }

    fun onSessionDetailsClick() {
        (parkingState.value as? ItemParkingSessionInProgress)?.apply {
            navigator.navigateToActiveSessionDetails(
                ActiveSessionDetailsData(
                    zoneNumber,
                    (zoneAddress.value as? ItemZoneAddressImpl)?.address ?: "",
                    ((selectedParkingZone.value as? ItemZoneDetected)?.price as? ItemZonePriceDefined)?.price ?: 0.0
                )
            )
        }
    }

    fun onStyleLoaded() {
        // After the map style reloads, re-emitting the current zones, selection and device
        // position makes the view draw them again on the new style.
        parkingZonesOnMapInternal.fire()
        selectedParkingZoneInternal.fire()
        deviceGeoInternal.fire()
        loadMapIcons()
    }

    fun onZoneAddressReceived(address: ItemZoneAddress) {
        // Addresses arriving during or after a session are ignored; the session supplies its own
        // address.
        if (parkingState.value !is ItemNoActiveParkingSession) return
        SLog.v("ParkingPayMapViewModel", "[onZoneAddressReceived] address: %s", address)
        val currentAddress = zoneAddress.value
        // Keeps a known address when an empty reply comes for the same zone. For example, current
        // Impl(id 7) with incoming Empty(7) is kept, while incoming Empty(8) or any Impl replaces
        // it.
        if (currentAddress !is ItemZoneAddressImpl ||
            address !is ItemZoneAddressEmpty ||
            currentAddress.id != address.id
        ) {
            zoneAddressInternal.setDistinctValue(address)
        }
        // Re-emits the sheet type even when the address did not change, so the view refreshes the
        // sheet's content.
        bottomSheetTypeInternal.fire()
    }

    fun onBackPressed() {
        when (bottomSheetTypeInternal.value) {
            // Back from the prolong sheet returns to the in-progress sheet instead of leaving the
            // screen.
            ItemParkingPayBottomSheetType.PROLONG_SESSION -> cancelProlong()
            else -> navigator.navigateUp()
        }
    }

    private fun loadMapIcons() {
        observeIconResources()
            .observeOn(uiScheduler)
            .doOnNext { SLog.v("ParkingPayMapViewModel", "[getMapIcons] succeed: %s", it) }
            .subscribe(
                {
                    // The list always has MAP_ICONS_COUNT entries in index order, so these three
                    // lookups cannot go out of range.
                    _mapIcons.value = MapIcons(it[MAP_BUTTON_INDEX], it[LOCATION_GPS_INDEX], it[LOCATION_LBS_INDEX])
                },
                {
                    SLog.e("ParkingPayMapViewModel", "[getMapIcons] failed: %s", it)
                }
            )
            .let { add(ID_MAP_ICONS, it) }
    }

    /**
     * Each emission of icon resources becomes a Single list built by iterating indexes 0 to
     * MAP_ICONS_COUNT - 1, and flatMapSingle flattens them back into one stream. The position in
     * the list therefore equals the index constant.
     */
    private fun observeIconResources(): Flowable<List<String>> {
        return vehiclesInteractor.observeIconResources()
            .map { mapToIconResources(it) }
            .flatMapSingle { icons ->
                Flowable.range(0, MAP_ICONS_COUNT)
                    .map { index -> getUriByType(index, icons) }
                    .toList()
            }
    }

    private fun getUriByType(index: Int, icon: ItemIconsResources): String {
        // Undefined resources and unknown indexes both give "", so MapIcons always receives three
        // strings.
        return if (icon is ItemIconsResourcesDefined) {
            when (index) {
                MAP_BUTTON_INDEX -> icon.mapButton
                LOCATION_GPS_INDEX -> icon.locationGps
                LOCATION_LBS_INDEX -> icon.locationLbs
                else -> ""
            }
        } else ""
    }

    private fun setTimerEmpty() {
        sessionTimerInternal.value = ItemSessionTimer("", DEFAULT_PROGRESS_VALUE)
    }

    /**
     * Only StateSelected emissions update the device id, position and timer. Every emission, of
     * any kind, is stored as lastDeviceState.
     */
    private fun listenState() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .subscribeBy(onNext = { state ->
                if (state is StateSelected) {
                    applyDeviceState(state.device.state)
                    deviceIdInternal.value = state.device.id
                    val geo = state.device.geo.mapToView()
                    // Centres the camera, animated at zoom 15, only for the first known position.
                    // Later position updates move the marker but leave the camera where the user
                    // put it.
                    if (deviceGeo.value is ItemGeoEmpty) {
                        val itemGeoImpl = state.device.geo as? GeoImpl
                        itemGeoImpl?.apply {
                            cameraPositionInternal.setDistinctValue(
                                ItemCameraPositionImpl(
                                    latitude,
                                    longitude,
                                    15.0,
                                    true
                                )
                            )
                        }
                    }
                    deviceGeoInternal.value = geo
                }
                lastDeviceState.value = state
            }).let { add(ID_LISTEN_STATE, it) }
    }

    /**
     * Runs only while a session is in progress, and reads the parking timer of the device state.
     */
    private fun applyDeviceState(deviceState: DeviceState) {
        if (deviceState !is DeviceStateImpl) return

        (parkingState.value as? ItemParkingSessionInProgress)?.let { parkingSession ->
            (deviceState.parkingPayTimer as? TimerImpl)?.let { timer ->
                if (timer.seconds > 0) {
                    // offset is the session end as epoch milliseconds. For example, now =
                    // 1_000_000 ms with 600 seconds left gives 1_600_000 ms, passed to startTimer
                    // as 1600 seconds.
                    val offset = getTimestampWithOffsetInSeconds(timer.seconds)
                    startTimer(
                        timer.seconds,
                        offset.milliseconds.inWholeSeconds.toInt()
                    )
                } else setTimerEmpty()
            } ?: run {
                (lastDeviceState.value as? StateSelected)?.apply {
                    // With no TimerImpl, the screen goes to session info, but only if the previous
                    // state was already StateSelected, so the first emission after opening never
                    // triggers it.
                    navigator.navigateToSessionInfo(parkingSession.sessionId, true)
                }
            }
        }
    }

    fun cancelProlong() {
        // Outside an active session, cancelling is a no-op.
        if (parkingStateInternal.value is ItemParkingSessionInProgress) {
            // With an active session, the recomputed type is SESSION_IN_PROGRESS, which closes the
            // prolong sheet.
            updateBottomSheetType()
            // Drops a pending prolong price so a late result does not overwrite the price after
            // cancelling.
            remove(ID_GET_SESSION_PRICE)
            selectedHoursInternal.value = defaultItemSelectedHours()
            checkProlongButtonsEnabled()
        }
    }

    /**
     * Re-subscribed on each onResume and kept alive under ID_GET_SETTINGS. Every later selected
     * state refreshes the plate and category.
     */
    private fun getSettings() {
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .observeOn(uiScheduler)
            .doOnNext {
                SLog.v(
                    "ParkingPayMapViewModel",
                    "[getSettings] succeed: %s", it
                )
            }
            .doOnError { SLog.e("ParkingPayMapViewModel", "[getSettings] failed: %s", it) }
            .subscribe({ state ->
                carNumberInternal.value =
                    (state.device.registrationPlate as? RegistrationPlateImpl)?.registrationPlate
                        ?: ""
                // Read before the write below so that a category change can be detected.
                val previousCarCategory = carTypeInternal.value
                val newCategory = when (state.device.category) {
                    // UNKNOWN is treated as CAR for price matching.
                    DeviceCategory.UNKNOWN -> DeviceCategory.CAR
                    else -> state.device.category
                }
                carTypeInternal.value = newCategory
                // Zone availability depends on the category, so a change reloads zones at the
                // current camera position. This happens only when the camera holds a real
                // position.
                if (previousCarCategory != newCategory) {
                    (cameraPositionInternal.value as? ItemCameraPositionImpl)?.let {
                        getParkingZones(it.lat, it.lng)
                    }
                }
            }, { onError.value = it.mapError() })
            .let { add(ID_GET_SETTINGS, it) }
    }

    fun onResume() {
        getSettings()
    }

    fun onSettingsClick() {
        navigator.navigateToSettings()
    }

    fun onHistoryClick() {
        navigator.navigateToPaymentHistory()
    }

    fun onEnableNotificationsClick() {
        // Without a known device there is nothing to configure, and the click is ignored.
        deviceIdInternal.value?.let(::enableParkingPayPushNotifications)
    }

    private fun enableParkingPayPushNotifications(deviceId: Long) {
        // Reads one push config, sets parkingPay to true and saves it. take(1) limits the work to
        // a single read.
        settingsInteractor.getPushConfig(deviceId)
            .take(1)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.copy(parkingPay = true) }
            .flatMapCompletable { config -> settingsInteractor.setPushConfig(deviceId, config) }
            .doOnError {
                SLog.e(
                    "ParkingPayMapViewModel",
                    "[enableParkingPayPushNotifications] failed: %s", it
                )
            }
            .observeOn(uiScheduler)
            .doFinally {
                inProgressInternal.setDistinctValue(false)
                // Runs after success and after failure alike. The pay flow then continues with
                // skipPushCheck = true, so the server setting is not checked again.
                checkPayConditionsAndNavigate(deviceId, skipPushCheck = true)
            }
            .subscribe({
                SLog.v(
                    "ParkingPayMapViewModel",
                    "[enableParkingPayPushNotifications] completed"
                )
            }, { onParkingPayPushEnableError.call() })
            .let { add(ID_ENABLE_PUSH_NOTIFICATIONS, it) }
    }

    /**
     * force skips the three notification checks and the server push check. The remaining checks
     * run in a fixed order, and the first one that fails raises its own event and stops.
     */
    fun onPayClick(force: Boolean = false) {
        val deviceId = deviceIdInternal.value
        if (deviceId == null) {
            SLog.w("ParkingPayMapViewModel", "[onPayClick] rejected (deviceId is null)")
            return
        }
        if (sessionPriceInternal.value is ItemParkingPriceLoading) {
            SLog.w("ParkingPayMapViewModel", "[onPayClick] session price in progress")
            return
        }
        // Permission is checked before the system-wide switch, which is checked before the
        // channel, so the user gets one event per click for the first missing piece.
        if (!force && !notificationManager.isNotificationPermissionGranted()) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onPayCLick] notification permission not granted"
            )
            onNotificationPermissionDenied.call()
            return
        }
        if (!force && !notificationManager.areNotificationsEnabled()) {
            SLog.w("ParkingPayMapViewModel", "[onPayClick] notifications disabled")
            onNotificationsDisabled.call()
            return
        }
        if (!force && !notificationManager.isNotificationChannelEnabled()) {
            SLog.w("ParkingPayMapViewModel", "[onPayClick] notification channel blocked")
            onNotificationChannelBlocked.call()
            return
        }
        // Only an explicit false blocks here; a null value lets the click through.
        if (payButtonEnabledInternal.value?.not() == true) {
            SLog.w("ParkingPayMapViewModel", "[onPayClick] parking pay unavailable")
            onParkingPayUnavailable.call()
            return
        }
        if (selectedParkingZoneInternal.value is ItemZoneUnavailable) {
            SLog.w("ParkingPayMapViewModel", "[onPayClick] parking zone unavailable")
            onParkingZoneUnavailable.call()
            return
        }
        // A forced click also skips the server push check further down.
        checkPayConditionsAndNavigate(deviceId, skipPushCheck = force)
    }

    private fun checkPayConditionsAndNavigate(
        deviceId: Long,
        skipPushCheck: Boolean
    ) {
        // Each of the three requirements silently ends the flow: a real camera position, a
        // detected zone, and no active session.
        val position = cameraPositionInternal.value as? ItemCameraPositionImpl ?: return
        val zone = selectedParkingZoneInternal.value as? ItemZoneDetected ?: return
        val parkingSession = parkingStateInternal.value as? ItemNoActiveParkingSession ?: return

        // The start DTO takes its coordinates from the camera position, not from the zone centre.
        checkConditionsAndNavigate(
            deviceId,
            parkingSession.createPaymentDTO(zone, position),
            skipPushCheck
        )
    }

    /**
     * Prolonging has no notification checks, and the server push check is always skipped.
     */
    fun onProlongClick() {
        val deviceId = deviceIdInternal.value
        if (deviceId == null) {
            SLog.w("ParkingPayMapViewModel", "[onProlongClick] rejected (deviceId is null)")
            return
        }
        if (sessionPriceInternal.value is ItemParkingPriceLoading) {
            SLog.w("ParkingPayMapViewModel", "[onProlongClick] session price in progress")
            return
        }
        if (prolongButtonEnabledInternal.value?.not() == true) {
            SLog.w("ParkingPayMapViewModel", "[onProlongClick] prolong unavailable")
            onParkingProlongUnavailable.call()
            return
        }
        if (selectedParkingZoneInternal.value is ItemZoneUnavailable) {
            SLog.w("ParkingPayMapViewModel", "[onProlongClick] parking zone unavailable")
            onParkingZoneUnavailable.call()
            return
        }

        checkProlongConditionsAndNavigate(deviceId)
    }

    /**
     * Without an active session, nothing happens.
     */
    private fun checkProlongConditionsAndNavigate(deviceId: Long) {
        (parkingState.value as? ItemParkingSessionInProgress)
            ?.let { checkConditionsAndNavigate(deviceId, it.createPaymentDTO(), skipPushCheck = true) }
    }

    fun onRetryZoneLoadClick() {
        // Needs a real camera position. Resetting to ItemZoneIdle clears the FAILED sheet while
        // the zones reload.
        val position = cameraPositionInternal.value as? ItemCameraPositionImpl ?: return
        selectedParkingZoneInternal.value = ItemZoneIdle
        getParkingZones(position.lat, position.lng)
    }

    /**
     * Opens the prolong sheet and prices the currently selected hours. Two hours are sent as 120
     * minutes.
     */
    fun onProlongActionClick() {
        val deviceId = deviceIdInternal.value ?: return
        if (parkingState.value is ItemParkingSessionInProgress) {
            bottomSheetTypeInternal.value = ItemParkingPayBottomSheetType.PROLONG_SESSION

            (selectedParkingZone.value as? ItemZoneDetected)?.also {
                // With no value present, one hour is used.
                val hours = (selectedHours.value?.hours ?: 1)
                getSessionPrice(
                    deviceId,
                    it,
                    hours.hours.inWholeMinutes.toInt()
                )
            }
        }
    }

    /**
     * Finishing is not started here; the view must confirm first and then call
     * onConfirmEarlyFinish.
     */
    fun onEarlyFinishClick() {
        if (parkingState.value is ItemParkingSessionInProgress) {
            onEarlyFinishConfirmationNeeded.call()
        }
    }

    /**
     * Adds one hour to the prolong duration, fetches the new price and recomputes the prolong
     * buttons.
     */
    fun onProlongPlusClick() {
        val deviceId = deviceIdInternal.value ?: return
        val zone = selectedParkingZone.value as? ItemZoneDetected
        if (zone == null) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onProlongPlusClick] zoneDetection !is ItemZoneDetected: %s",
                selectedParkingZone.value
            )
            return
        }
        selectedHoursInternal.value?.also { selected ->
            val newHours = selected.hours + 1
            // No upper limit is checked in this method. The cap is applied through
            // prolongPlusButtonEnabled, computed in checkProlongButtonsEnabled.
            if (newHours < 1) {
                SLog.w("ParkingPayMapViewModel", "[onProlongPlusClick] rejected (hours < %s)", 1)
                return
            }
            selectedHoursInternal.value = selected.copy(hours = newHours)
            getSessionPrice(deviceId, zone, newHours.hours.inWholeMinutes.toInt())
        }
        checkProlongButtonsEnabled()
    }

    /**
     * Removes one hour from the prolong duration. From 1 hour the result 0 is rejected, so the
     * count stays at 1 and no price request is made.
     */
    fun onProlongMinusClick() {
        val deviceId = deviceIdInternal.value ?: return
        val zone = selectedParkingZone.value as? ItemZoneDetected
        if (zone == null) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onProlongMinusClick] zoneDetection !is ItemZoneDetected: %s",
                selectedParkingZone.value
            )
            return
        }
        selectedHoursInternal.value?.also { selected ->
            val newHours = selected.hours - 1
            if (newHours < 1) {
                SLog.w("ParkingPayMapViewModel", "[onProlongMinusClick] rejected (hours < %s)", 1)
                // This return leaves the whole method, so checkProlongButtonsEnabled is skipped as
                // well.
                return
            }
            selectedHoursInternal.value = selected.copy(hours = newHours)
            getSessionPrice(deviceId, zone, newHours.hours.inWholeMinutes.toInt())
        }
        checkProlongButtonsEnabled()
    }

    /**
     * Same as onProlongPlusClick but for a new session. Afterwards, checkPayButtonsEnabled applies
     * the MAX_HOURS_VALUE cap to the plus button.
     */
    fun onPayPlusClick() {
        val deviceId = deviceIdInternal.value ?: return
        val zone = selectedParkingZone.value as? ItemZoneDetected
        if (zone == null) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onPayPlusClick] zoneDetection !is ItemZoneDetected: %s",
                selectedParkingZone.value
            )
            return
        }
        selectedHoursInternal.value?.also { selected ->
            val newHours = selected.hours + 1
            if (newHours < 1) {
                SLog.w("ParkingPayMapViewModel", "[onPayPlusClick] rejected (hours < %s)", 1)
                return
            }
            selectedHoursInternal.value = selected.copy(hours = newHours)
            getSessionPrice(deviceId, zone, newHours.hours.inWholeMinutes.toInt())
        }
        checkPayButtonsEnabled()
    }

    /**
     * Decrements the hours for a new session. At 1 hour the request is rejected and the buttons
     * are left unchanged.
     */
    fun onPayMinusClick() {
        val deviceId = deviceIdInternal.value ?: return
        val zone = selectedParkingZone.value as? ItemZoneDetected
        if (zone == null) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onPayMinusClick] zoneDetection !is ItemZoneDetected: %s",
                selectedParkingZone.value
            )
            return
        }
        selectedHoursInternal.value?.also { selected ->
            val newHours = selected.hours - 1
            if (newHours < 1) {
                SLog.w("ParkingPayMapViewModel", "[onPayMinusClick] rejected (hours < %s)", 1)
                return
            }
            selectedHoursInternal.value = selected.copy(hours = newHours)
            getSessionPrice(deviceId, zone, newHours.hours.inWholeMinutes.toInt())
        }
        checkPayButtonsEnabled()
    }

    /**
     * Repeats the price request for the current zone and hours after ItemParkingPriceFailed.
     */
    fun onRetryLoadPrice() {
        SLog.v("ParkingPayMapViewModel", "[onRetryLoadPrice] no args")
        val deviceId = deviceIdInternal.value ?: return
        val zone = selectedParkingZone.value as? ItemZoneDetected
        if (zone == null) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onRetryLoadPrice] zoneDetection !is ItemZoneDetected: %s",
                selectedParkingZone.value
            )
            return
        }
        // When selectedHours has no value, no request is made.
        selectedHours.value?.hours?.hours?.also {
            getSessionPrice(deviceId, zone, it.inWholeMinutes.toInt())
        }
    }

    fun onCameraMoveStarted(cameraMoveReason: CameraMoveReason) {
        SLog.v(
            "ParkingPayMapViewModel",
            "[onCameraMoveStarted] cameraMoveReason: %s",
            cameraMoveReason
        )
        // Remembered until onCameraIdle or onCameraMoveCanceled, so idle can tell user gestures
        // from programmatic moves.
        cameraMoveReasonInternal.value = cameraMoveReason
    }

    fun onCameraMoveCanceled() {
        SLog.v("ParkingPayMapViewModel", "[onCameraMoveCanceled] no args")
        cameraMoveReasonInternal.value = null
    }

    /**
     * Camera moves from zone clicks, finding the car or session start are not GESTURE, so they
     * never trigger a zone fetch through this path.
     */
    fun onCameraIdle(lat: Double, lng: Double, zoom: Double) {
        val moveReason = cameraMoveReasonInternal.value
        if (moveReason != CameraMoveReason.GESTURE) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onCameraIdle] rejected (moveReason != GESTURE): %s",
                moveReason
            )
            return
        }
        // Stores where the user looked, not animated, so that retry, pay and later category
        // changes use this position.
        cameraPositionInternal.setDistinctValue(
            ItemCameraPositionImpl(
                lat,
                lng,
                zoom,
                false,
                true
            )
        )
        if (parkingState.value !is ItemNoActiveParkingSession) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onCameraIdle] rejected (parkingState !is ItemNoActiveParkingSession): %s",
                parkingState.value
            )
            return
        }
        // Below zoom 15, zones are not requested and any running request is cancelled. For
        // example, zoom 14.9 stops here, while 15.0 continues.
        if (zoom < 15.0) {
            remove(ID_GET_PARKING_ZONES)
            zoneDetectionInProgressInternal.setDistinctValue(false)
            SLog.w(
                "ParkingPayMapViewModel",
                "[onCameraIdle] rejected (zoom < %s): %s",
                15.0f,
                zoom
            )
            return
        }
        SLog.v(
            "ParkingPayMapViewModel",
            "[onCameraIdle] lat: %s, lng: %s, zoom: %s, moveReason: %s",
            lat,
            lng,
            zoom,
            moveReason
        )
        // No fetch while a drag is still in progress according to onMoveBegin and onMoveEnd.
        if (!(cameraMoveInProgressInternal.value ?: false) &&
            parkingState.value is ItemNoActiveParkingSession
        ) {
            getParkingZones(lat, lng)
        }
        // Clearing the reason means a later idle without a new gesture start does nothing.
        cameraMoveReasonInternal.value = null
    }

    fun onMoveBegin() {
        SLog.v("ParkingPayMapViewModel", "[onMoveBegin] no args")
        if (parkingState.value !is ItemNoActiveParkingSession) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onMoveBegin] rejected (parkingState !is ItemNoActiveParkingSession): %s",
                parkingState.value
            )
            return
        }
        // With a zone selected, a pending zone request is left running. Otherwise the request is
        // cancelled and the move is marked so that onCameraIdle waits.
        if (selectedParkingZone.value !is ItemZoneDetected) {
            remove(ID_GET_PARKING_ZONES)
            zoneDetectionInProgressInternal.setDistinctValue(false)
            cameraMoveInProgressInternal.setDistinctValue(true)
        }
    }

    fun onMoveEnd() {
        SLog.v("ParkingPayMapViewModel", "[onMoveEnd] no args")
        // Cleared unconditionally, even when onMoveBegin did not set it.
        cameraMoveInProgressInternal.setDistinctValue(false)
    }

    /**
     * Only zones already loaded and detected can be selected. Unavailable zones and unknown ids
     * leave the selection unchanged but still refresh the sheet.
     */
    fun onZoneClick(zoneId: Long) {
        if (parkingState.value !is ItemNoActiveParkingSession) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[onZoneClick] rejected (parkingState !is ItemNoActiveParkingSession): %s",
                parkingState.value
            )
            return
        }
        val deviceId = deviceIdInternal.value ?: return
        parkingZonesOnMapInternal.value?.run {
            filterIsInstance<ItemZoneDetected>()
                .firstOrNull { it.id == zoneId }
                ?.also { zone ->
                    if (selectedParkingZoneInternal.value == zone) {
                        SLog.w(
                            "ParkingPayMapViewModel",
                            "[onZoneClick] rejected (zone %s already selected)",
                            zone
                        )
                        // This return leaves onZoneClick itself, so tapping the selected zone
                        // again skips updateBottomSheetType.
                        return
                    }
                    // Centres on the zone's averaged coordinate at HAS_ZONES_CAMERA_ZOOM,
                    // animated.
                    cameraPositionInternal.setDistinctValue(
                        ItemCameraPositionImpl(
                            zone.coordinate.lat,
                            zone.coordinate.lng,
                            17.5,
                            true
                        )
                    )
                    // The price is requested before the zone is stored as selected. The request is
                    // based on the zone passed in, not on selectedParkingZone.
                    getSessionPrice(
                        deviceId,
                        zone,
                        (selectedHours.value?.hours ?: 1).hours.inWholeMinutes.toInt()
                    )
                    selectedParkingZoneInternal.value = zone
                }
        }
        updateBottomSheetType()
    }

    fun onConfirmEarlyFinish() {
        SLog.v("ParkingPayMapViewModel", "[onConfirmEarlyFinish] no args")
        // The view has already confirmed the early finish at this point.
        finishParking()
    }

    fun onParkingPayConfirmed() {
        SLog.v("ParkingPayMapViewModel", "[onParkingPayConfirmed] no args")
        // After payment, the hour count returns to the default, and the sessions are reloaded so
        // the screen can switch to the in-progress mode.
        selectedHoursInternal.value = defaultItemSelectedHours()
        checkActiveSessions()
    }

    fun clearSelectedZone() {
        // During a session the zone is fixed by selectZone and cannot be cleared.
        if (parkingStateInternal.value !is ItemNoActiveParkingSession) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[clearSelectedZone] rejected (parkingState !is ItemNoActiveParkingSession): %s",
                parkingStateInternal.value
            )
            return
        }
        SLog.v("ParkingPayMapViewModel", "[clearSelectedZone] no args")
        selectedParkingZoneInternal.value = ItemZoneIdle
        updateBottomSheetType()
    }

    /**
     * Centres on the last known device position, at zoom 15 when no zones are loaded and 17.5
     * otherwise. Zones are refetched there only when no session is active.
     */
    fun onFindCarClick() {
        SLog.v("ParkingPayMapViewModel", "[onFindCarClick] no args")
        (deviceGeo.value as? ItemGeoImpl)?.also {
            cameraPositionInternal.setDistinctValue(
                ItemCameraPositionImpl(
                    it.lat,
                    it.lng,
                    if (parkingZonesOnMap.value.isNullOrEmpty()) NO_ZONES_CAMERA_ZOOM else HAS_ZONES_CAMERA_ZOOM,
                    true
                )
            )
            if (parkingState.value is ItemNoActiveParkingSession) {
                getParkingZones(it.lat, it.lng)
            }
        }
    }

    /**
     * Branches are tested in order. For example, with zones [Unavailable 1, Detected 2]: a
     * selected Detected 2 with the same price gives ZONE_SELECTED, an Idle selection gives
     * ZONE_NOT_SELECTED, and zones [Unavailable 1] alone give NO_AVAILABLE_ZONES.
     */
    private fun updateBottomSheetType() {
        val zone = selectedParkingZone.value
        val zones = parkingZonesOnMap.value
        bottomSheetTypeInternal.value = when {
            parkingState.value is ItemParkingSessionInProgress -> ItemParkingPayBottomSheetType.SESSION_IN_PROGRESS
            // A selection counts only if the loaded list still holds a detected zone with the same
            // id and price. After a reload without it, the sheet changes while the selection
            // stays.
            zone is ItemZoneDetected && zones?.any { mapZone ->
                (mapZone as? ItemZoneDetected)
                    ?.let { it.id == zone.id && it.price == zone.price } ?: false
            } == true -> ItemParkingPayBottomSheetType.ZONE_SELECTED
            zone is ItemZoneDetectionFailed -> ItemParkingPayBottomSheetType.FAILED
            // NO_ZONES covers both an unset list and a search that returned nothing.
            zones.isNullOrEmpty() -> ItemParkingPayBottomSheetType.NO_ZONES
            zones.filterIsInstance<ItemZoneDetected>().isEmpty() -> ItemParkingPayBottomSheetType.NO_AVAILABLE_ZONES
            zones.isNotEmpty() -> ItemParkingPayBottomSheetType.ZONE_NOT_SELECTED
            else -> ItemParkingPayBottomSheetType.NONE
        }
    }

    /**
     * Stops the active session on the server. The local state switches only after the server call
     * completes.
     */
    private fun finishParking() {
        val deviceId = deviceIdInternal.value ?: return
        (parkingState.value as? ItemParkingSessionInProgress)
            ?.also { currentSession ->
                parkingPayInteractor.stopParkingSession(deviceId, currentSession.sessionId)
                    .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                    .observeOn(uiScheduler)
                    .doOnComplete { SLog.v("ParkingPayMapViewModel", "[finishParking] completed") }
                    .doOnError { SLog.e("ParkingPayMapViewModel", "[finishParking] failed: %s", it) }
                    .doFinally { inProgressInternal.setDistinctValue(false) }
                    .subscribe({
                        // Finishing blocks the handlers that need a no-session or in-progress
                        // state. navigateToSessionInfo then shows the result of the finished
                        // session.
                        parkingStateInternal.value = ItemFinishingParkingSession
                        navigator.navigateToSessionInfo(currentSession.sessionId, true)
                    }, { onFinishParkingError.value = it.mapError() })
                    .let { add(ID_FINISH_PARKING, it) }
            }
    }

    /**
     * Loads the user info and navigates based on it. Unless skipPushCheck is set, the server's
     * parkingPay push setting must be true first.
     */
    private fun checkConditionsAndNavigate(
        deviceId: Long,
        item: ItemPaymentDTO,
        skipPushCheck: Boolean
    ) {
        (if (skipPushCheck) {
            parkingPayInteractor.getUserInfo().toFlowable()
        } else {
            // A false setting becomes ServerPushDisabledException, which the error handler below
            // turns into onServerPushSettingDisabled instead of a generic error.
            isParkingPayPushEnabled(deviceId)
                .flatMap { isEnabled ->
                    if (isEnabled) parkingPayInteractor.getUserInfo().toFlowable()
                    else Flowable.error<UserInfo>(ServerPushDisabledException())
                }
        })
            .doOnSubscribe {
                SLog.v(
                    "ParkingPayMapViewModel",
                    "[checkConditionsAndNavigate] deviceId: %s, item: %s, skipPushCheck: %s",
                    deviceId, item, skipPushCheck
                )
            }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnNext {
                SLog.v(
                    "ParkingPayMapViewModel",
                    "[checkConditionsAndNavigate] succeed: %s",
                    it
                )
            }
            .doOnError {
                SLog.e(
                    "ParkingPayMapViewModel",
                    "[checkConditionsAndNavigate] failed: %s",
                    it
                )
            }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ userInfo ->
                checkUserInfoAndNavigate(userInfo, item)
            }, { throwable ->
                if (throwable is ServerPushDisabledException) {
                    onServerPushSettingDisabled.call()
                } else {
                    onError.value = throwable.mapError()
                }
            }).let { add(ID_CONDITIONS, it) }
    }

    /**
     * Read errors become false, so a failed read is reported as push being disabled, not as an
     * error.
     */
    private fun isParkingPayPushEnabled(deviceId: Long): Flowable<Boolean> {
        return settingsInteractor.getPushConfig(deviceId)
            .map { it.parkingPay }
            .distinctUntilChanged()
            .onErrorReturn { false }
    }

    /**
     * Routes by user status. Ready users with a blank car number still go to the info screen,
     * because confirmation needs a plate.
     */
    private fun checkUserInfoAndNavigate(userInfo: UserInfo, item: ItemPaymentDTO) {
        when (userInfo) {
            is UserInfoReady -> {
                if (carNumberInternal.value.isNullOrBlank()) {
                    navigator.navigateToParkingPayInfo(item)
                } else {
                    navigator.navigateToPaymentConfirmation(item)
                }
            }
            is UserAddInfo -> navigator.navigateToParkingPayInfo(item)
            is UserInfoHasDebt -> navigator.navigateToParkingPayHasDebt(item)
        }
    }

    /**
     * Runs once per selected device id. distinct compares against every id seen so far, so
     * switching back to an earlier device does not reload.
     */
    private fun getCombinedParkingPayData() {
        deviceInteractor.state
            .doOnSubscribe { SLog.v("ParkingPayMapViewModel", "[getCombinedParkingPayData] no args") }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .distinct { it.device.id }
            .observeOn(uiScheduler)
            .flatMapSingle { deviceState ->
                getUserInfo(deviceState.device.id)
                    .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                    .zipWith(isAutoStopEnabled(deviceState.device))
                    .observeOn(uiScheduler)
                    .doFinally { inProgressInternal.setDistinctValue(false) }
            }
            .doOnNext { SLog.v("ParkingPayMapViewModel", "[getCombinedParkingPayData] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayMapViewModel", "[getCombinedParkingPayData] failed: %s", it) }
            .subscribe({
                // Only the session, the first element of the zipped pair, is applied.
                val (parkingSession) = it
                applyParkingSession(parkingSession)
            }, { onError.value = it.mapError() })
            .let { add(ID_GET_USER_INFO, it) }
    }

    /**
     * Returns the session mode for the device. Only a Ready user is checked for active sessions.
     */
    private fun getUserInfo(deviceId: Long): Single<ItemParkingSession> {
        return parkingPayInteractor.getUserInfo()
            .doOnSubscribe { SLog.v("ParkingPayMapViewModel", "[getUserInfo] deviceId: %s", deviceId) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("ParkingPayMapViewModel", "[getUserInfo] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayMapViewModel", "[getUserInfo] failed: %s", it) }
            .flatMap {
                if (it is UserInfoReady) {
                    parkingPayInteractor.checkActiveParkingSessions(deviceId)
                        .map { parkingSession -> parkingSession.mapToView() }
                } else {
                    // For users who are not Ready, the state and pay buttons are set here, on
                    // uiScheduler, before applyParkingSession sets the same state again.
                    parkingStateInternal.value = ItemNoActiveParkingSession
                    checkPayButtonsEnabled()
                    Single.just<ItemParkingSession>(ItemNoActiveParkingSession)
                }
            }
    }

    /**
     * Devices without the parkingPayAutoStop feature are reported as false without a request.
     */
    private fun isAutoStopEnabled(device: Device): Single<Boolean> {
        return (if (device.supportedFeatures.parkingPayAutoStop) {
            parkingPayInteractor.isAutoStopEnabled(device.id)
        } else {
            Single.just(false)
        })
            .observeOn(uiScheduler)
    }

    /**
     * Takes the first selected device id and loads its active sessions once. take(1).singleOrError
     * fails only if the state stream completes without any StateSelected.
     */
    private fun checkActiveSessions() {
        deviceInteractor.state
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.v("ParkingPayMapViewModel", "[checkActiveSessions] no args") }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .take(1)
            .singleOrError()
            .flatMap { parkingPayInteractor.checkActiveParkingSessions(it) }
            .map { it.mapToView() }
            .doOnSuccess { SLog.v("ParkingPayMapViewModel", "[checkActiveSessions] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayMapViewModel", "[checkActiveSessions] failed: %s", it) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ parkingSession ->
                applyParkingSession(parkingSession)
            }, { onError.value = it.mapError() })
            .let { add(ID_ACTIVE_SESSIONS, it) }
    }

    private fun applyParkingSession(session: ItemParkingSession) {
        // Set first, because checkProlongButtonsEnabled and updateBottomSheetType read
        // parkingState.
        parkingStateInternal.value = session
        when (session) {
            is ItemNoActiveParkingSession -> {
                checkPayButtonsEnabled()
                (deviceGeo.value as? ItemGeoImpl)?.also {
                    // Without a known device position, no zones are loaded for a new session.
                    getParkingZones(it.lat, it.lng)
                }
            }
            is ItemParkingSessionInProgress -> {
                // Order matters: selectZone sets a provisional zone and starts the zone fetch,
                // then the camera moves to the zone or the device.
                checkProlongButtonsEnabled()
                session.selectZone()
                session.moveCameraToSelectedZone()
                zoneAddressInternal.setDistinctValue(session.address)
            }
            else -> {}
        }
        updateBottomSheetType()
    }

    /**
     * duration is in minutes. The subscription is stored under ID_GET_SESSION_PRICE so that
     * cancelProlong can drop it. A failure shows ItemParkingPriceFailed, and onRetryLoadPrice can
     * repeat the request.
     */
    private fun getSessionPrice(deviceId: Long, zone: ItemZoneDetected, duration: Int) {
        parkingPayInteractor.getSessionPrice(deviceId, zone.id, duration)
            .doOnSubscribe {
                SLog.v(
                    "ParkingPayMapViewModel",
                    "[getSessionPrice] deviceId: %s, zone: %s, durationMinutes: %s",
                    deviceId,
                    zone,
                    duration
                )
            }
            .doOnSubscribe { sessionPriceInternal.setDistinctValue(ItemParkingPriceLoading) }
            .map { it.mapToView() }
            .doOnSuccess { SLog.v("ParkingPayMapViewModel", "[getSessionPrice] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayMapViewModel", "[getSessionPrice] failed: %s", it) }
            .observeOn(uiScheduler)
            .subscribe({ sessionPriceInternal.value = it },
                { sessionPriceInternal.setDistinctValue(ItemParkingPriceFailed) })
            .let { add(ID_GET_SESSION_PRICE, it) }
    }

    /**
     * For example, 1 hour gives minus false and plus true, and 18 hours gives minus true and plus
     * false. An unavailable selected zone turns off all three buttons at once.
     */
    private fun checkPayButtonsEnabled() {
        val hours = selectedHours.value
        if (hours == null) {
            SLog.w("ParkingPayMapViewModel", "[checkPayButtonsEnabled] selectedHours is null")
            return
        }
        payMinusButtonEnabledInternal.value = selectedParkingZone.value !is ItemZoneUnavailable &&
            hours.hours > 1
        payPlusButtonEnabledInternal.value = selectedParkingZone.value !is ItemZoneUnavailable &&
            hours.hours < MAX_HOURS_VALUE
        payButtonEnabledInternal.value = selectedParkingZone.value !is ItemZoneUnavailable
    }

    /**
     * The prolong cap is 18 hours minus the session's current length, rounded up. For example, 2.5
     * hours already paid rounds to 3, so the cap is 15: at 15 the plus button is off, and a
     * session of 18 hours or more disables prolonging entirely.
     */
    private fun checkProlongButtonsEnabled() {
        val parkingSession = parkingState.value as? ItemParkingSessionInProgress
        if (parkingSession == null) {
            SLog.w(
                "ParkingPayMapViewModel",
                "[checkProlongButtonsEnabled] parkingState !is ItemParkingSessionInProgress: %s",
                parkingState.value
            )
            return
        }
        val hours = selectedHours.value
        if (hours == null) {
            SLog.w("ParkingPayMapViewModel", "[checkProlongButtonsEnabled] selectedHours is null")
            return
        }
        prolongMinusButtonEnabledInternal.value =
            selectedParkingZone.value !is ItemZoneUnavailable && hours.hours > 1
        // A fresh Calendar is used because getNextHourFromDiff overwrites the calendar's time.
        // coerceAtLeast applies to the rounded length, so a stop before the start counts as 0.
        val maxHourRounded = MAX_HOURS_VALUE - Calendar.getInstance().getNextHourFromDiff(
            parkingSession.startedAt.time,
            parkingSession.potentialStopAt.time
        ).coerceAtLeast(0)
        prolongPlusButtonEnabledInternal.value =
            selectedParkingZone.value !is ItemZoneUnavailable && hours.hours < maxHourRounded
        prolongButtonEnabledInternal.value =
            selectedParkingZone.value !is ItemZoneUnavailable && maxHourRounded > 0
    }

    private fun getTimestampWithOffsetInHours(offsetHours: Int): Long {
        // Used for the end time of a new session. For example, 2 hours adds 7_200_000 ms to now.
        return timeProvider.now + offsetHours.hours.inWholeMilliseconds
    }

    private fun getTimestampWithOffsetInSeconds(offsetSeconds: Int): Long {
        return timeProvider.now + offsetSeconds.seconds.inWholeMilliseconds
    }

    /**
     * Searches within MULTI_ZONE_SEARCH_RADIUS_METERS of the point and maps each zone with the
     * current car category. On failure, the selection becomes ItemZoneDetectionFailed, which shows
     * the FAILED sheet.
     */
    private fun getParkingZones(lat: Double, lng: Double) {
        parkingPayInteractor.getParkingZones(lat, lng, MULTI_ZONE_SEARCH_RADIUS_METERS)
            .doOnSubscribe {
                // The sheet is recomputed both at subscription and in doFinally, so it reflects
                // both the start and the end of the request.
                zoneDetectionInProgressInternal.setDistinctValue(true)
                updateBottomSheetType()
            }
            .map { zones ->
                zones
                    .map { zone -> zone.mapToView() }
                    .let {
                        // Filter zones for InProgress parking session
                        val state = parkingStateInternal.value
                        // During a session, only the session's own zone is kept, and only if it is
                        // detected for the current category.
                        if (state is ItemParkingSessionInProgress) {
                            it.filterIsInstance<ItemZoneDetected>()
                                .filter { zone -> zone.id == state.zoneId }
                        } else it
                    }
            }
            .observeOn(uiScheduler)
            .doFinally {
                updateBottomSheetType()
            }
            .subscribe({ zones ->
                zoneDetectionInProgressInternal.setDistinctValue(false)
                // Remember fetched zones on map
                parkingZonesOnMapInternal.value = zones
                // The list is stored before applyParkingZones, because the bottom sheet check in
                // doFinally compares the selection against it.
                applyParkingZones(zones)
            }, {
                SLog.e("ParkingPayMapViewModel", "[getParkingZones] failed: %s", it)
                zoneDetectionInProgressInternal.setDistinctValue(false)
                selectedParkingZoneInternal.setDistinctValue(ItemZoneDetectionFailed)
            }).let { add(ID_GET_PARKING_ZONES, it) }
    }

    /**
     * Dispatches to the handler for the current mode; the other modes ignore the zones.
     */
    private fun applyParkingZones(zones: List<ItemZoneDetection>) {
        when (val state = parkingState.value) {
            is ItemNoActiveParkingSession -> state.applyParkingZones(zones)
            is ItemParkingSessionInProgress -> state.applyParkingZones(zones)
            else -> return
        }
    }

    private fun ItemNoActiveParkingSession.applyParkingZones(zones: List<ItemZoneDetection>) {
        // Zooms only after the first zone load: to 15 when nothing was found, otherwise to 17.5,
        // at the same coordinates. The flag is set even without a real camera position, so this
        // runs at most once.
        if (cameraAutoZoomCompletedInternal.value != true) {
            (cameraPositionInternal.value as? ItemCameraPositionImpl)?.let {
                cameraPositionInternal.setDistinctValue(
                    it.copy(
                        zoom = if (zones.isEmpty()) NO_ZONES_CAMERA_ZOOM else HAS_ZONES_CAMERA_ZOOM,
                        animated = true
                    )
                )
            }
            cameraAutoZoomCompletedInternal.value = true
        }
    }

    /**
     * Replaces the provisional selection from selectZone with the loaded zone. The loaded zone
     * brings the real price and averaged coordinate, while the zone number comes from the session.
     */
    private fun ItemParkingSessionInProgress.applyParkingZones(zones: List<ItemZoneDetection>) {
        zones.filterIsInstance<ItemZoneDetected>()
            .firstOrNull()
            ?.also { zone ->
                selectedParkingZoneInternal.value =
                    zone.copy(
                        id = zone.id,
                        zoneNumber = zoneNumber,
                        price = zone.price,
                        coordinate = zone.coordinate
                    )
            }
    }

    /**
     * Ticks once a second for timeout seconds. The value received by each tick is formatted as the
     * remaining time and turned into a progress percent against toSeconds.
     */
    private fun startTimer(timeout: Int, toSeconds: Int) {
        countdownTimer(period = 1, timeout = timeout.toLong(), unit = TimeUnit.SECONDS)
            .observeOn(uiScheduler)
            .doOnNext { SLog.v("ParkingPayMapViewModel", "[startTimer] timeLeft: %s", it) }
            .subscribe({ timeLeft ->
                sessionTimerInternal.value = ItemSessionTimer(
                    timeFormatter.formatElapsedTime(timeLeft),
                    timeLeft.getProgress(toSeconds)
                )
            }, { SLog.e("ParkingPayMapViewModel", "[startTimer] failed: %s", it) }).let { add(ID_PARKING_SESSION_TIMER, it) }
    }

    // Share of the session time that is left, in percent
    private fun Long.getProgress(toSeconds: Int): Int {
        // For example, toSeconds = 1600 and startedAt = 400_000 ms (400 s) give a session length
        // of 1200 s. With 600 s left the result is 50. Without an active session the result is 0.
        return (parkingStateInternal.value as? ItemParkingSessionInProgress)?.let { parkingSession ->
            val sessionDurationSeconds =
                (toSeconds - parkingSession.startedAt.time.milliseconds.inWholeSeconds).toFloat()
            return ((this.toFloat() / sessionDurationSeconds) * MAX_PROGRESS_VALUE).toInt()
        } ?: DEFAULT_PROGRESS_VALUE
    }

    /**
     * Starts now and ends after the selected hours, one hour by default. When no zone address is
     * known, an empty address for the zone id is used.
     */
    private fun ItemNoActiveParkingSession.createPaymentDTO(
        zone: ItemZoneDetected,
        coordinate: ItemCameraPositionImpl,
    ): ItemPaymentStartDTO {
        val hours = selectedHoursInternal.value?.hours ?: 1

        return ItemPaymentStartDTO(
            zone.id,
            zone.zoneNumber,
            hours,
            timeProvider.now,
            getTimestampWithOffsetInHours(hours),
            zoneAddressInternal.value ?: ItemZoneAddressEmpty(zone.id),
            coordinate.lat,
            coordinate.lng
        )
    }

    /**
     * Extends from the current potential stop. For example, 2 hours adds 7_200_000 ms to
     * potentialStopAt.
     */
    private fun ItemParkingSessionInProgress.createPaymentDTO(): ItemPaymentProlongDTO {
        val hours = selectedHoursInternal.value?.hours ?: 1
        return ItemPaymentProlongDTO(
            sessionId,
            zoneId,
            zoneNumber,
            hours,
            potentialStopAt.time,
            potentialStopAt.time + hours.hours.inWholeMilliseconds,
            zoneAddressInternal.value ?: ItemZoneAddressEmpty(zoneId)
        )
    }

    private fun ParkingZone.mapToView(): ItemZoneDetection {
        val mapCoordinatesList = geometry.coordinates
        // The marker point is the mean of all vertices. For example, (0,0), (0,2), (2,2) and (2,0)
        // give (1,1). A zone without vertices averages to NaN.
        val coordinate = ItemCoordinate(
            mapCoordinatesList.map { it.latitude }.average(),
            mapCoordinatesList.map { it.longitude }.average()
        )
        // A zone with a price period for the current category becomes detected with that price;
        // any other zone is unavailable.
        return periodForCarTypeOrNull()?.let { period ->
            ItemZoneDetected(
                id,
                number,
                ItemZonePriceDefined(
                    period.price.formatPrice(),
                    period.price
                ),
                coordinate
            )
        } ?: ItemZoneUnavailable(
            id,
            number,
            coordinate
        )
    }

    private fun ParkingZone.periodForCarTypeOrNull(): ParkingZonePeriod? {
        // Compares enum names across two different enum types, so the categories match only when
        // their names are identical.
        return periods.firstOrNull { it.type.name == carTypeInternal.value?.name }
    }

    /**
     * Shows the session zone immediately with an undefined price. It then fetches zones at the
     * geometry centre so that the priced entry can replace it in applyParkingZones.
     */
    private fun ItemParkingSessionInProgress.selectZone() {
        (zoneGeometry as? ItemZoneGeometryImpl)?.also {
            selectedParkingZoneInternal.value =
                ItemZoneDetected(
                    zoneId,
                    zoneNumber,
                    ItemZonePriceUndefined,
                    it.center
                )
            getParkingZones(it.center.lat, it.center.lng)
        }
    }

    private fun ItemParkingSessionInProgress.moveCameraToSelectedZone() {
        // Not animated, at zoom 15. The camera falls back to the device when the session's zone
        // has no geometry, and stays put when neither is known.
        when (val geometry = zoneGeometry) {
            is ItemZoneGeometryImpl -> {
                cameraPositionInternal.setDistinctValue(
                    ItemCameraPositionImpl(
                        geometry.center.lat,
                        geometry.center.lng,
                        15.0,
                        false
                    )
                )
            }
            is ItemZoneGeometryEmpty -> {
                (deviceGeoInternal.value as? ItemGeoImpl)?.also {
                    cameraPositionInternal.setDistinctValue(
                        ItemCameraPositionImpl(
                            it.lat,
                            it.lng,
                            15.0,
                            false
                        )
                    )
                }
            }
        }
    }

    private fun ParkingSessions.mapToView(): ItemParkingSession {
        // No sessions means the no-session mode. Otherwise only the first session in the list is
        // used.
        if (parkingSessions.isEmpty()) return ItemNoActiveParkingSession

        return parkingSessions.first()
            .run {
                ItemParkingSessionInProgress(
                    sessionId = id,
                    zoneId = zone.id,
                    zoneNumber = zone.number,
                    zoneGeometry = zone.geometry.coordinates
                        .let {
                            // The geometry keeps only the first and last vertex. With no vertices,
                            // it becomes ItemZoneGeometryEmpty, and the camera then falls back to
                            // the device position.
                            val start = it.firstOrNull()
                            val end = it.lastOrNull()
                            if (start != null && end != null) {
                                ItemZoneGeometryImpl(
                                    ItemCoordinate(
                                        start.latitude,
                                        start.longitude
                                    ),
                                    ItemCoordinate(
                                        end.latitude,
                                        end.longitude
                                    )
                                )
                            } else ItemZoneGeometryEmpty
                        },
                    startedAt = (startedAt as? TimestampImpl)?.date ?: Date(timeProvider.now),
                    potentialStopAt = (potentialStopAt as? TimestampImpl)?.date ?: Date(timeProvider.now),
                    address = zone.address
                        .takeIf { it.isNotBlank() }
                        ?.let {
                            // A blank address becomes ItemZoneAddressEmpty with the zone id.
                            ItemZoneAddressImpl(
                                id = zone.id,
                                address = it
                            )
                        } ?: ItemZoneAddressEmpty(zone.id)
                )
            }
    }
}

/**
 * The initial hour count for both flows; the pay and prolong handlers fall back to 1 when the
 * hours value is missing.
 */
private fun defaultItemSelectedHours() = ItemSelectedHours()

private const val MAX_PROGRESS_VALUE = 100

private const val DEFAULT_PROGRESS_VALUE = 0

/**
 * Upper limit in hours for a new session, and for a session's total length including prolongation.
 */
private const val MAX_HOURS_VALUE = 18

/**
 * Keys for add and remove. Each stream has its own id so that one can be cancelled without
 * touching the others.
 */
private const val ID_GET_SETTINGS = 1

private const val ID_LISTEN_STATE = 3

private const val ID_FINISH_PARKING = 4

private const val ID_PARKING_SESSION_TIMER = 5

private const val ID_ACTIVE_SESSIONS = 6

private const val ID_GET_USER_INFO = 7

private const val ID_GET_PARKING_ZONES = 8

private const val ID_MAP_ICONS = 9

private const val ID_CONDITIONS = 12
private const val ID_ENABLE_PUSH_NOTIFICATIONS = 13
private const val ID_GET_SESSION_PRICE = 14

private const val TAG = "ParkingPayMapViewModel"
/**
 * Camera zoom when no zones were found near the point.
 */
private const val NO_ZONES_CAMERA_ZOOM = 15.0
/**
 * Camera zoom when zones are present or when a zone is tapped.
 */
private const val HAS_ZONES_CAMERA_ZOOM = 17.5
/**
 * Search radius in metres passed to getParkingZones.
 */
private const val MULTI_ZONE_SEARCH_RADIUS_METERS = 400
private const val DEFAULT_PRICE_PER_HOUR = 0.0

private const val EMPTY = ""
private const val ZERO = 0

/**
 * Positions in the icon list built by observeIconResources; they must stay below MAP_ICONS_COUNT.
 */
private const val MAP_BUTTON_INDEX = 0
private const val LOCATION_GPS_INDEX = 1
private const val LOCATION_LBS_INDEX = 2
private const val MAP_ICONS_COUNT = 3

/**
 * Maps the domain price to its view model: no price stays empty, and a full price keeps total,
 * origin and fee.
 */
private fun ParkingSessionPrice.mapToView(): ItemParkingPrice {
    return when (this) {
        is ParkingSessionPriceEmpty -> ItemParkingPriceEmpty
        is ParkingSessionPriceImpl -> ItemParkingPriceImpl(totalPrice, originPrice, fee)
    }
}

/**
 * Maps the domain position to the view type, keeping latitude, longitude and radius.
 */
private fun Geo.mapToView(): ItemGeo {
    return when (this) {
        is GeoEmpty -> ItemGeoEmpty
        is GeoImpl -> ItemGeoImpl(latitude, longitude, radius)
    }
}

/** Разница между endMs и startMs в часах, округлённая вверх до целого часа. */
internal fun Calendar.getNextHourFromDiff(startMs: Long, endMs: Long): Int {
    // Overwrites the receiver's time with the difference treated as an instant, then clears the
    // minutes, seconds and milliseconds. This truncates the value to an hour in the calendar's
    // time zone.
    val diffInMillis = endMs - startMs
    timeInMillis = diffInMillis

    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)

    val calendarInHours = diffInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeHours

    // A remainder after truncation means a partial hour, so one hour is added to the whole hours.
    // For example, 2 h 30 m gives 2 + 1 = 3, while exactly 2 h gives 2.
    val normalizedHours = if (diffInMillis > timeInMillis) {
        calendarInHours + 1
    } else {
        timeInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeHours
    }

    return normalizedHours.toInt()
}

/**
 * Assigning the same value again makes LiveData notify active observers. It must run on the main
 * thread, like any LiveData setValue.
 */
internal fun <T> MutableLiveData<T>.fire() {
    value = value
}
