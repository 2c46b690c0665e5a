/*
 * Drives an edit screen where the user sorts the selected device's telemetry indicators into a
 * visible list and a hidden list, plus a parking-pay indicator. Three subscriptions to
 * deviceInteractor.state start at construction: one tracks the device id and parking-pay flags,
 * one tracks the parking-zone suggestion flag per device, and one loads settings and the stored
 * order for each new device and builds the items from its telemetry. Every path ends in
 * setTelemetry, which decides whether a parking-pay item is put at the head of one list. The
 * onRemove and onItemsOrderChanged handlers edit the two lists in place. onBackPressed saves them
 * through updateOrder, which navigates up only after the save succeeds.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.Scheduler

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt

import ru.bravania.app.AppConfig
import ru.bravania.app.R
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemParkingPayIndicatorStatus
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.control.item.unique
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.indicators.IndicatorsMapper
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceOk
import ru.bravania.sdk.device.domain.model.BalanceValueEmpty
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValue
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DistanceToEmpty
import ru.bravania.sdk.device.domain.model.DistanceToEmptyBlank
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.ElectricBattery
import ru.bravania.sdk.device.domain.model.ElectricBatteryImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryValuePercent
import ru.bravania.sdk.device.domain.model.ElectricBatteryValueWatt
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.SatelliteCount
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SignalLevel
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.telemetry.domain.model.TelemetryType
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes
import ru.bravania.sdk.utils.convertIfNeeded
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

/**
 * Log tag used by every SLog call in this view model.
 */
private const val TAG = "EditTelemetryViewModel"

/**
 * Every subscription switches to uiScheduler before it writes a MutableLiveData or navigates.
 * Setting MutableLiveData.value requires the main thread, so uiScheduler has to run there. Each
 * disposable is passed to add with its own numeric key, from 1 to 7.
 */
class EditTelemetryViewModel(
    private val obdNameProvider: ObdNameProvider,
    private val telemetryInteractor: TelemetryInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Set to true when getSettings, updateOrder or onShowInOneRowClick subscribes, and back to
     * false in their doFinally.
     */
    private val inProgressInternal = MutableLiveData(false)
    /**
     * Current visible items in display order. setTelemetry, the onRemove handlers and
     * onItemsOrderChanged write this list, and updateOrder saves it.
     */
    private val visibleItemsList = MutableLiveData<List<ItemEditableTelemetry>>(emptyList())
    /**
     * Current hidden items. It is written by the same methods as visibleItemsList and saved beside
     * it as the hidden order.
     */
    private val hiddenItemsList = MutableLiveData<List<ItemEditableTelemetry>>(emptyList())
    /**
     * Starts as false and is filled by getSettings. onShowInOneRowClick changes it only after the
     * server write completes.
     */
    private val oneRawEnabledInternal = MutableLiveData(false)
    /**
     * True when the selected device's state is a DeviceStateImpl that reports a parking-pay city.
     */
    private val inParkingPayCityInternal = MutableLiveData(false)
    /**
     * Requires both the device's parkingPay support and the app-level parkingPayEnabled switch.
     */
    private val hasParkingPayFeatureInternal = MutableLiveData(false)
    /**
     * Derived value, recomputed in updateParkingPayCityInd as hasParkingPayFeature AND
     * inParkingPayCity. updateOrder reads it to decide whether to save the suggestion flag.
     */
    private val parkingPayCityIndVisibleInternal = MutableLiveData(false)
    /**
     * Holds no value until the suggestion flag first arrives. While it is null,
     * isAbleToAddParkingPayIndicator compares null with true and with false and gets false both
     * times, so neither list receives a parking-pay item.
     */
    private val showParkingPayCityIndInternal = MutableLiveData<Boolean>()

    /**
     * Stays null until the first StateSelected arrives. onShowInOneRowClick and onBackPressed do
     * nothing while it is null.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val visible: LiveData<List<ItemEditableTelemetry>> = visibleItemsList
    val hidden: LiveData<List<ItemEditableTelemetry>> = hiddenItemsList
    val oneRawEnabled: LiveData<Boolean> = oneRawEnabledInternal

    /**
     * Carries a load error from getSettings and a save error from updateOrder or
     * onShowInOneRowClick.
     */
    val command = SingleLiveEvent<ErrorResult>()

    /**
     * Emitted by onRemoveHiddenItem instead of moving a parking-pay item. The move happens only
     * when the handler is called again with force = true.
     */
    val onParkingPayIndicatorShow = SingleLiveEvent<ItemEditableTelemetry>()
    /**
     * Emitted by onRemoveVisibleItem instead of moving a parking-pay item. The handler must be
     * called again with force = true to move it.
     */
    val onParkingPayIndicatorHide = SingleLiveEvent<ItemEditableTelemetry>()

    /**
     * The pattern keeps at most one fraction digit, and RoundingMode.DOWN truncates the rest. For
     * example, 12.87 becomes "12.8" and 12.0 becomes "12". The English locale fixes the decimal
     * separator as a dot whatever the device locale is.
     */
    private val decimalFormat: DecimalFormat by lazy {
        (NumberFormat.getNumberInstance(Locale("en", "UK")) as DecimalFormat).apply {
            applyPattern("##.#")
            roundingMode = RoundingMode.DOWN
        }
    }

    /**
     * All three methods subscribe to deviceInteractor.state, and each can call setTelemetry. The
     * lists are therefore rebuilt whenever any of the streams delivers a value on the ui
     * scheduler.
     */
    init {
        observeDeviceState()
        observeParkingPayCityIndVisible()
        getTelemetry()
    }

    /**
     * Reacts to every StateSelected emission, not only to a change of device. It refreshes the id
     * and the parking-pay flags, then re-runs setTelemetry with the current lists so the
     * parking-pay item can be added to match the new flags.
     */
    private fun observeDeviceState() {
        deviceInteractor.state
            .filter { it is StateSelected }.map { it as StateSelected }
            .observeOn(uiScheduler)
            .subscribe { state ->
                deviceIdInternal.value = state.device.id
                // A state that is not a DeviceStateImpl counts as being outside a parking-pay
                // city.
                inParkingPayCityInternal.value = (state.device.state as? DeviceStateImpl)?.parkingPayCity ?: false
                // Both conditions must hold. For example, a device that supports parking pay in an
                // app where the feature is switched off gives false.
                hasParkingPayFeatureInternal.value =
                    state.device.supportedFeatures.parkingPay && appConfig.featuresConfig.parkingPayEnabled
                setTelemetry(
                    visibleItemsList.value ?: emptyList(),
                    hiddenItemsList.value ?: emptyList()
                )
            }.let { add(7, it) }
    }

    /**
     * distinctUntilChanged restarts the inner stream only when the device id changes, not on every
     * state emission. switchMap then drops the previous device's stream. For each device the
     * current flag is emitted once, and its later updates follow through concatWith.
     */
    private fun observeParkingPayCityIndVisible() {
        deviceInteractor.state
            .filter { it is StateSelected }.map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .switchMap { deviceId ->
                parkingPayInteractor.isParkingZoneSuggestionEnabled(deviceId).toFlowable()
                    .concatWith(parkingPayInteractor.observeParkingZoneSuggestionEnabled(deviceId))
            }
            .observeOn(uiScheduler)
            .doOnNext {
                // Logs each suggestion flag after the switch to the ui scheduler.
                SLog.v(TAG, "[observeParkingPayCityIndVisible] visible: %s", it)
            }
            .subscribe({
                // Setting the flag alone does not change the lists. setTelemetry must run again so
                // the parking-pay item can be inserted into the list that matches the new flag.
                showParkingPayCityIndInternal.value = it
                setTelemetry(
                    visibleItemsList.value ?: emptyList(),
                    hiddenItemsList.value ?: emptyList()
                )
            }, {
                // An error ends this subscription, so the flag keeps its last value for the rest
                // of this view model's life.
                SLog.e(TAG, "[observeParkingPayCityIndVisible] failed: %s", it)
            }).let { add(6, it) }
    }

    /**
     * distinct keeps every device id it has seen. A device is handled only the first time it is
     * selected during this view model's life, even if it is selected again later.
     */
    private fun getTelemetry() {
        deviceInteractor.state
            .filter { it is StateSelected }.map { it as StateSelected }
            .distinct { it.device.id }
            .observeOn(uiScheduler)
            .subscribe({ state ->
                getSettings(state.device.id)

                // Taken from the state snapshot that selected the device. The stored order is
                // combined later with a fresh snapshot.
                val telemetry = state.device.telemetry
                // Uses the same fallback as observeDeviceState: a state that is not a
                // DeviceStateImpl counts as false.
                val parkingPayCity = (state.device.state as? DeviceStateImpl)?.parkingPayCity ?: false
                // The screen closes only when there is neither real telemetry nor a parking-pay
                // city. With a parking-pay city alone it stays open and may show just the
                // parking-pay item.
                if (telemetry !is TelemetryImpl && !parkingPayCity) {
                    // Records the telemetry and the parking-pay flag that caused the rejection.
                    SLog.w(TAG, "[getTelemetry] rejected; telemetry: %s, parkingPayCity: %s", telemetry, parkingPayCity)
                    // Navigating up happens before getTelemetry(deviceId) is reached, so the
                    // stored order is never requested for a rejected device.
                    navigator.navigateUp()
                    return@subscribe
                }

                // Redraws the current lists straight away, so a parking-pay item can appear before
                // the stored order has loaded.
                setTelemetry(
                    visibleItemsList.value ?: emptyList(),
                    hiddenItemsList.value ?: emptyList()
                )

                // Loads the stored order and builds the telemetry items for this device
                // asynchronously.
                getTelemetry(state.device.id)
            }, {
                // An error in the device-state stream closes the screen.
                navigator.navigateUp()
            }).let { add(1, it) }
    }

    /**
     * Loads the stored visible and hidden order once, then combines it with a telemetry snapshot,
     * the unit settings, the icon resources and the fuel settings. combineLatest emits only after
     * all four sources have emitted. The first three are limited to one value, so any later
     * emission can only come from fuelSettings.
     */
    private fun getTelemetry(deviceId: Long) {
        telemetryInteractor.getTelemetry(deviceId)
            .doOnSubscribe {
                // Logged when the stored order request is subscribed to.
                SLog.d(TAG, "[getTelemetry] %s", deviceId)
            }
            .flatMapPublisher { types ->
                val telemetry = deviceInteractor.state
                    .filter { it is StateSelected }.map { it as StateSelected }
                    .map { it.device.telemetry }.take(1)
                // Only the first unit value is used. A later change of units does not rebuild the
                // items.
                val unitType = settingsInteractor.observeUnits(deviceId).take(1)
                // Only the first set of icon resources is used, by applyIcons further down.
                val iconResources = vehiclesInteractor.observeIconResources().take(1)
                // Not limited to one value, so each fuel-settings emission rebuilds both lists.
                val fuelSettings = settingsInteractor.getFuelSettings(deviceId)

                // EditTelemetryCombinedData is destructured below into its four parts in this same
                // order.
                Flowable.combineLatest(telemetry, unitType, iconResources, fuelSettings, ::EditTelemetryCombinedData)
                    .map {
                        // unitInfo is still the domain value here. It is mapped for display below.
                        val (telemetry, unitInfo, iconResources, fuelSettings) = it
                        // Telemetry that is not a TelemetryImpl produces two empty lists.
                        // setTelemetry may still add the parking-pay item to them.
                        if (telemetry is TelemetryImpl) {
                            // Logs the stored order that is about to be applied.
                            SLog.d(TAG, "[getTelemetry] types = %s", types)
                            // Maps each type's unique view key to its position in the stored
                            // hidden order. distinct drops repeated wrappers. If two entries still
                            // share a unique key, toMap keeps the index of the later one.
                            val hidden =
                                types.hidden.distinct()
                                    .mapIndexed { index, wrapper -> IndicatorsMapper.toUniqueView(wrapper.type) to index }
                                    .toMap()
                            // Same mapping for the stored visible order. For example, [GSM, Fuel]
                            // gives GSM to 0 and Fuel to 1.
                            val visible =
                                types.visible.distinct()
                                    .mapIndexed { index, wrapper -> IndicatorsMapper.toUniqueView(wrapper.type) to index }
                                    .toMap()
                            // The mapped value becomes the unit argument used by convertedUnit for
                            // mileage, distance to empty and electric battery range.
                            val unit = UnitsMapper.mapToView(unitInfo)
                            // Builds one list of every item the telemetry currently has, in the
                            // fixed order of mapTelemetryToItems.
                            val items = telemetry.mapTelemetryToItems(types, unit, fuelSettings, telemetry.fuelConversion)

                            // Keeps items whose unique key is in the hidden order, one per type,
                            // and sorts them by their stored position. For example, items [Fuel,
                            // GSM] with hidden order [GSM, Fuel] become [GSM, Fuel].
                            val sortedHiddenItems = items
                                .filter { hidden.containsKey(it.type.unique()) }
                                .distinctBy { it.type }
                                .sortedBy { hidden[it.type.unique()] }

                            // Builds the visible list the same way as the hidden one, using the
                            // visible order map.
                            val sortedVisibleItems = items
                                .filter { visible.containsKey(it.type.unique()) }
                                .distinctBy { it.type }
                                .sortedBy { visible[it.type.unique()] }
                            // Logs both order maps, all items and the two sorted lists.
                            SLog.d(
                                TAG,
                                "[getTelemetry] hidden = %s, visible = %s, items = %s, sortedHiddenItems = %s, sortedVisibleItems = %s",
                                hidden,
                                visible,
                                items,
                                sortedHiddenItems,
                                sortedVisibleItems
                            )

                            // minus removes every element equal to one in the other list. What is
                            // left are items stored in neither order, such as a newly reported
                            // indicator. For example, items [Fuel, Mileage, GSM] with visible
                            // [Mileage] and hidden [GSM] leave [Fuel].
                            val newItems = items - sortedHiddenItems - sortedVisibleItems
                            // Unknown items are added to the end of the visible list, so the
                            // example above gives visible [Mileage, Fuel].
                            val finalSortedVisibleItems = sortedVisibleItems + (newItems)
                            // Logs the unknown items and the final visible list.
                            SLog.d(TAG, "[getTelemetry] newItems = %s, finalSortedVisibleItems = %s", newItems, finalSortedVisibleItems)
                            // Both lists go through applyIcons with the loaded icon resources.
                            // They are delivered as a pair of visible and hidden, which the
                            // subscriber destructures in that order.
                            finalSortedVisibleItems.applyIcons(iconResources) to sortedHiddenItems.applyIcons(
                                iconResources
                            )
                        } else {
                            // The type arguments give the empty pair the same element type as the
                            // branch above.
                            emptyList<ItemEditableTelemetry>() to emptyList()
                        }
                    }
            }
            .observeOn(uiScheduler)
            .subscribe({ (sortedVisibleItems, sortedHiddenItems) ->
                setTelemetry(sortedVisibleItems, sortedHiddenItems)
                // Logged after the lists have been handed to setTelemetry.
                SLog.d(
                    TAG,
                    "[getTelemetry] completed deviceId: %s, sortedVisibleItems: %s, sortedHiddenItems: %s",
                    deviceId, sortedVisibleItems, sortedHiddenItems
                )
            }, {
                // A failure leaves both lists as they were.
                SLog.e(TAG, "[getTelemetry] failed: %s", it)
            }).let { add(2, it) }
    }

    /**
     * This is the only place that inserts the parking-pay item, always at the head of a list. For
     * example, with the indicator available and the suggestion flag true, [Fuel] becomes
     * [ParkingPay, Fuel] on the visible side. With the flag false, the item goes to the head of
     * the hidden list instead.
     */
    private fun setTelemetry(visible: List<ItemEditableTelemetry>, hidden: List<ItemEditableTelemetry>) {
        // Logs the incoming lists and the suggestion flag before the availability is recomputed.
        SLog.v(TAG, "[setTelemetry] first visible: %s, hidden: %s, showParkingPayCityIndInternal: %s", visible, hidden, showParkingPayCityIndInternal.value)

        // Must run before the checks below, because isAbleToAddParkingPayIndicator reads the value
        // this call computes.
        updateParkingPayCityInd()

        // Logs the same values again after the availability has been recomputed.
        SLog.v(TAG, "[setTelemetry] visible: %s, hidden: %s, showParkingPayCityIndInternal: %s", visible, hidden, showParkingPayCityIndInternal.value)

        // Passing true means the visible list gets the item only when the suggestion flag is true.
        visibleItemsList.value = if (isAbleToAddParkingPayIndicator(visible, hidden, true)) {
            // The inserted item has status NONE and empty text.
            listOf(ItemEditableTelemetryImmutable(ItemTelemetryType.ParkingPay(ItemParkingPayIndicatorStatus.NONE), "")) + visible
        } else {
            visible
        }
        // Passing false means the hidden list gets the item only when the suggestion flag is
        // false. The two calls therefore never place the item in both lists.
        hiddenItemsList.value = if (isAbleToAddParkingPayIndicator(hidden, visible, false)) {
            listOf(ItemEditableTelemetryImmutable(ItemTelemetryType.ParkingPay(ItemParkingPayIndicatorStatus.NONE), "")) + hidden
        } else {
            hidden
        }
    }

    /**
     * Saves both lists as domain orders. ParkingPay has no domain type, so it is dropped from the
     * order. Its placement is saved through setParkingZoneSuggestionEnabled, which runs only while
     * the indicator is available.
     */
    private fun updateOrder(deviceId: Long) {
        val visible = visibleItemsList.value ?: emptyList()
        val hidden = hiddenItemsList.value ?: emptyList()
        // distinct drops wrappers that repeat both the type and showFirstValue.
        val visibleOrder = visible.toTelemetryTypes().distinct()
        val hiddenOrder = hidden.toTelemetryTypes().distinct()
        val order = TelemetryTypes(visibleOrder, hiddenOrder)
        // The saved suggestion flag is true exactly when a parking-pay item is in the visible
        // list.
        val parkingPayIndicatorVisible = visible.any { it.type is ItemTelemetryType.ParkingPay }

        // If setParkingZoneSuggestionEnabled is merged in, both saves run together. The result
        // completes only when both complete and fails if either fails.
        telemetryInteractor.setTelemetry(deviceId, order)
            .doOnSubscribe {
                // Logs the device, the order being saved and the suggestion flag.
                SLog.d(TAG, "[updateOrder] order[%s]: %s; parkingPayIndicatorVisible: %s", deviceId, order, parkingPayIndicatorVisible)
            }
            .doOnSubscribe {
                // Runs on the thread that subscribes. onBackPressed calls updateOrder, so this is
                // the caller's thread.
                inProgressInternal.setDistinctValue(true)
            }
            .let {
                // When the indicator is not available, the suggestion flag is left untouched.
                if (parkingPayCityIndVisibleInternal.value == true) {
                    // Merged into the order save, so one completion covers both writes.
                    it.mergeWith(parkingPayInteractor.setParkingZoneSuggestionEnabled(deviceId, parkingPayIndicatorVisible))
                } else {
                    it
                }
            }
            .observeOn(uiScheduler)
            .doFinally {
                // Cleared on the ui scheduler whether the save completed or failed.
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe({
                // Logged once every merged write has completed.
                SLog.d(TAG, "[updateOrder] completed order[%s]: %s", deviceId, order)
                // The screen closes only after a successful save. After a failure it stays open
                // with the error message.
                navigator.navigateUp()
            }, {
                // Logs the failing device id and the order that was not saved.
                SLog.e(TAG, "[updateOrder] failed: %s, order= %s", deviceId, order)
                // The user sees a save error and can press back again to retry.
                command.value = ErrorResult.Error(R.string.error_save_msg)
            }).let { add(3, it) }
    }

    /**
     * Reads the one-row setting once for each newly handled device. A failure shows a load error
     * and leaves the flag unchanged.
     */
    private fun getSettings(deviceId: Long) {
        telemetryInteractor.getSettings(deviceId)
            .doOnSubscribe {
                // Logged when the settings request is subscribed to.
                SLog.v(TAG, "[getSettings] deviceId: %s", deviceId)
            }
            .doOnSubscribe {
                // Shows progress while the settings load.
                inProgressInternal.setDistinctValue(true)
            }
            .observeOn(uiScheduler)
            .doFinally {
                // Cleared on the ui scheduler on success and on failure.
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe({
                // Logs the loaded settings.
                SLog.v(TAG, "[getSettings] succeed: %s", it)
                // Only the one-row flag is kept from the loaded settings.
                oneRawEnabledInternal.value = it.oneRawEnabled
            }, {
                SLog.e(TAG, "[getSettings] failed: %s", it)
                // Shown when the settings could not be loaded.
                command.value = ErrorResult.Error(R.string.error_load_msg)
            }).let { add(4, it) }
    }

    /**
     * Flips the flag shown on screen, not the one fetched from the server. For example, if the
     * screen shows false while the server holds true, true is written. The fetched settings keep
     * all their other fields through copy.
     */
    fun onShowInOneRowClick() {
        // Does nothing until a device has been selected.
        val deviceId = deviceIdInternal.value ?: return
        // The value starts as false and is only replaced by loaded settings, so the non-null
        // assertion relies on those settings.
        val oneRawEnabled = !oneRawEnabledInternal.value!!
        telemetryInteractor.getSettings(deviceId)
            .doOnSubscribe {
                // Logs the device and the value about to be written.
                SLog.v(TAG, "[onShowInOneRowClick] deviceId: %s, oneRawEnabled: %s", deviceId, oneRawEnabled)
            }
            .doOnSubscribe {
                // Shows progress for the whole read-then-write sequence.
                inProgressInternal.setDistinctValue(true)
            }
            .map {
                // copy changes only the one-row flag and keeps every other setting as fetched.
                it.copy(oneRawEnabled = oneRawEnabled)
            }
            .flatMapCompletable { settings ->
                telemetryInteractor.setSettings(deviceId, settings)
                    .observeOn(uiScheduler)
                    .doOnComplete {
                        // Runs on the ui scheduler because of the observeOn just above. The switch
                        // on screen changes only after the write has completed.
                        oneRawEnabledInternal.value = settings.oneRawEnabled
                    }
            }
            .observeOn(uiScheduler)
            .doFinally {
                // Cleared on the ui scheduler whether the toggle succeeded or failed.
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe({
                // Logged after the new setting has been written.
                SLog.v(TAG, "[onShowInOneRowClick] completed")
            }, {
                SLog.e(TAG, "[onShowInOneRowClick] failed: %s", it)
                // Shown when either the read or the write fails. The flag on screen keeps its old
                // value.
                command.value = ErrorResult.Error(R.string.error_save_msg)
            }).let { add(5, it) }
    }

    /**
     * The order of concatenation is the default order in which unknown items are appended to the
     * visible list. Each converter adds at most one item, except balances, which add one item for
     * each balance that passes their filter.
     */
    private fun TelemetryImpl.mapTelemetryToItems(
        types: TelemetryTypes,
        unitInfo: UnitInfo,
        fuelSettings: FuelSettings,
        fuelConversion: FuelConversion
    ): List<ItemEditableTelemetry> {
        return cabin.toCabinItems() +
                engine.toEngineItems() +
                heaterAir.toHeaterAirItems() +
                heaterLiquid.toHeaterLiquidItems() +
                carBattery.toCarBatteryItems() +
                deviceBattery.toDeviceBatteryItems() +
                mileage.toMileageItems(unitInfo) +
                fuel.toFuelItems(fuelConversion, fuelSettings) +
                distanceToEmpty.toDistanceToEmptyItems(unitInfo) +
                electricBattery.toElectricBatteryItems(distanceToEmpty, types, unitInfo) +
                gps.toGPSItems() +
                gsm.toGSMItems() +
                balance.toBalanceItems() +
                motorHours.toMotorHoursItems()
    }

    /**
     * Saving happens on back navigation. Navigating up then depends on updateOrder succeeding, and
     * before a device is selected nothing happens at all.
     */
    fun onBackPressed() {
        deviceIdInternal.value?.let {
            updateOrder(it)
        }
    }

    /**
     * Moves an item from visible to hidden. A parking-pay item without force only emits
     * onParkingPayIndicatorHide. With force it is moved as it is, with no re-sorting.
     */
    fun onRemoveVisibleItem(item: ItemEditableTelemetry, force: Boolean = false) {
        // A parking-pay item needs a second call with force = true to be moved.
        if (!force && item.type is ItemTelemetryType.ParkingPay) {
            // The view is expected to react to this event. The lists stay unchanged for now.
            onParkingPayIndicatorHide.value = item
            return
        }
        // Reads both lists as they are at the moment of the call.
        val visible = visibleItemsList.value ?: emptyList()
        val hidden = hiddenItemsList.value ?: emptyList()

        // Membership uses item equality, so a repeated or stale request is ignored after logging.
        if (item !in visible) {
            // Logs the ignored request.
            SLog.w(TAG, "[onRemoveVisibleItem] item %s has been already removed", item)
            return
        }

        // Reached only with force = true. The item is moved without any sorting.
        if (item.type is ItemTelemetryType.ParkingPay) {
            // The forced parking-pay item is taken out of the visible list.
            visibleItemsList.value = visible - item
            // The forced item is placed at the head of the hidden list.
            hiddenItemsList.value = listOf(item) + hidden
            // Returns before the general path below, which would also sort the lists.
            return
        }

        // Removes every visible item with an equal type, not only the given one.
        val newVisibleItems = visible.filter { it.type != item.type }
        // The moved item goes to the head of the hidden list before the sort below.
        val newHiddenItems = listOf(item) + hidden

        // The stable sort puts parking-pay items first and keeps every other item in its order.
        visibleItemsList.value = newVisibleItems.sortedByDescending { it.type is ItemTelemetryType.ParkingPay }
        // For example, hidden [ParkingPay, Fuel] after moving GSM becomes [GSM, ParkingPay, Fuel],
        // and the sort turns it into [ParkingPay, GSM, Fuel].
        hiddenItemsList.value = newHiddenItems.sortedByDescending { it.type is ItemTelemetryType.ParkingPay }
    }

    /**
     * Mirror of onRemoveVisibleItem: moves an item from hidden to visible. A parking-pay item
     * without force only emits onParkingPayIndicatorShow.
     */
    fun onRemoveHiddenItem(item: ItemEditableTelemetry, force: Boolean = false) {
        // A parking-pay item needs a second call with force = true to be moved.
        if (!force && item.type is ItemTelemetryType.ParkingPay) {
            // The lists stay unchanged until the forced call.
            onParkingPayIndicatorShow.value = item
            return
        }
        // Reads both lists as they are at the moment of the call.
        val visible = visibleItemsList.value ?: emptyList()
        val hidden = hiddenItemsList.value ?: emptyList()

        // A stale or repeated request is logged and ignored.
        if (item !in hidden) {
            // Logs the ignored request.
            SLog.w(TAG, "[onRemoveHiddenItem] item %s has been already removed", item)
            return
        }

        // Reached only with force = true. The parking-pay item is moved without sorting.
        if (item.type is ItemTelemetryType.ParkingPay) {
            // The forced item is placed at the head of the visible list.
            visibleItemsList.value = listOf(item) + visible
            // The forced item is taken out of the hidden list.
            hiddenItemsList.value = hidden - item
            // Returns before the general path below, which would also sort the lists.
            return
        }

        // The moved item goes to the head of the visible list. The sort below then keeps a
        // parking-pay item ahead of it.
        val newVisibleItems = listOf(item) + visible
        // Removes every hidden item with an equal type, not only the given one.
        val newHiddenItems = hidden.filter { it.type != item.type }

        // The stable sort keeps parking-pay items first in the visible list.
        visibleItemsList.value = newVisibleItems.sortedByDescending { it.type is ItemTelemetryType.ParkingPay }
        // The stable sort keeps parking-pay items first in the hidden list.
        hiddenItemsList.value = newHiddenItems.sortedByDescending { it.type is ItemTelemetryType.ParkingPay }
    }

    /**
     * Replaces the visible list with the reordered list exactly as given. The hidden list is
     * untouched, and the new order is saved only by onBackPressed.
     */
    fun onItemsOrderChanged(items: List<ItemEditableTelemetry>) {
        visibleItemsList.value = items
    }

    /**
     * Items whose type has no domain mapping, such as ParkingPay, are dropped. Only mutable items
     * carry their own showFirstValue, and every other item is saved with true.
     */
    private fun List<ItemEditableTelemetry>.toTelemetryTypes(): List<TelemetryTypeWrapper> {
        return mapNotNull { item ->
            item.type.toDomain()?.let {
                TelemetryTypeWrapper(it, (item as? ItemEditableTelemetryMutable)?.showFirstValue ?: true)
            }
        }
    }

    /**
     * Matches by class, so a type that carries data, such as GSM with its strength, maps to a
     * single domain value whatever that data is. Any type not listed, including ParkingPay, yields
     * null.
     */
    private fun ItemTelemetryType.toDomain(): TelemetryType? {
        return when (this) {
            is ItemTelemetryType.BalanceActiveOk -> TelemetryType.BALANCE_ACTIVE_OK
            is ItemTelemetryType.BalanceActiveLow -> TelemetryType.BALANCE_ACTIVE_LOW
            is ItemTelemetryType.BalanceStandByOk -> TelemetryType.BALANCE_STAND_BY_OK
            is ItemTelemetryType.BalanceStandByLow -> TelemetryType.BALANCE_STAND_BY_LOW
            is ItemTelemetryType.CarBatteryVoltOk -> TelemetryType.CAR_BATTERY_VOLT_OK
            is ItemTelemetryType.CarBatteryVoltLow -> TelemetryType.CAR_BATTERY_VOLT_LOW
            is ItemTelemetryType.CarBatteryPercentOk -> TelemetryType.CAR_BATTERY_PERCENT_OK
            is ItemTelemetryType.CarBatteryPercentLow -> TelemetryType.CAR_BATTERY_PERCENT_LOW
            is ItemTelemetryType.DeviceBatteryVoltOk -> TelemetryType.DEVICE_BATTERY_VOLT_OK
            is ItemTelemetryType.DeviceBatteryVoltLow -> TelemetryType.DEVICE_BATTERY_VOLT_LOW
            is ItemTelemetryType.DeviceBatteryPercentOk -> TelemetryType.DEVICE_BATTERY_PERCENT_OK
            is ItemTelemetryType.DeviceBatteryPercentLow -> TelemetryType.DEVICE_BATTERY_PERCENT_LOW
            is ItemTelemetryType.Temperature -> TelemetryType.TEMPERATURE
            is ItemTelemetryType.EngineTemperature -> TelemetryType.ENGINE_TEMPERATURE
            is ItemTelemetryType.HeaterAirTemperature -> TelemetryType.HEATER_AIR_TEMPERATURE
            is ItemTelemetryType.HeaterLiquidTemperature -> TelemetryType.HEATER_LIQUID_TEMPERATURE
            is ItemTelemetryType.Fuel -> TelemetryType.FUEL
            is ItemTelemetryType.DistanceToEmpty -> TelemetryType.DISTANCE_TO_EMPTY
            is ItemTelemetryType.ElectricBatteryPercentNotCharging -> TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING
            is ItemTelemetryType.ElectricBatteryPercentCharging -> TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING
            is ItemTelemetryType.ElectricBatteryWattNotCharging -> TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING
            is ItemTelemetryType.ElectricBatteryWattCharging -> TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING
            is ItemTelemetryType.Mileage -> TelemetryType.MILEAGE
            is ItemTelemetryType.MotorHours -> TelemetryType.MOTORHOURS
            is ItemTelemetryType.GPS -> TelemetryType.GPS_LEVEL
            is ItemTelemetryType.GSM -> TelemetryType.GSM_LEVEL
            else -> null
        }
    }

    /**
     * An empty mileage adds no item. Otherwise the distance is formatted through convertedUnit.
     */
    private fun Mileage.toMileageItems(unitInfo: UnitInfo): List<ItemEditableTelemetry> {
        return when (this) {
            is MileageEmpty -> emptyList()
            is MileageImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.Mileage,
                    convertedUnit(mileage, unitInfo)
                )
            )
        }
    }

    // Formats a distance in the configured unit, converting between kilometers and miles when required
    private fun convertedUnit(mileage: Int, unitInfo: UnitInfo): String {
        // Selects which formatter to use, and with convert set also the direction of the
        // conversion.
        val isKm = unitInfo.unit == UnitType.KM
        // Without convert the value is formatted in the chosen unit unchanged.
        return if (unitInfo.convert) {
            if (isKm) {
                // Divides by the factor and rounds to the nearest whole number. For example, 100
                // gives 160.93, shown as 161.
                return (mileage / 0.62137119).roundToInt()
                    .let(obdNameProvider::formatMileageKm)
            } else {
                // Multiplies by the factor and rounds. For example, 100 gives 62.14, shown as 62.
                return (mileage * 0.62137119).roundToInt()
                    .let(obdNameProvider::formatMileageMl)
            }
        } else {
            if (isKm) {
                // No conversion: the raw value is formatted as kilometres.
                obdNameProvider.formatMileageKm(mileage)
            } else {
                // No conversion: the raw value is formatted as miles.
                obdNameProvider.formatMileageMl(mileage)
            }
        }
    }

    /**
     * An empty battery adds no item. The text is built the same way as for the device battery, and
     * only the indicator type differs.
     */
    private fun Battery.toCarBatteryItems(): List<ItemEditableTelemetry> =
        when (this) {
            is BatteryEmpty -> emptyList()
            is BatteryImpl -> listOf(ItemEditableTelemetryImmutable(carBatteryType, value.batteryText))
        }

    /**
     * Same as the car battery items, but typed through deviceBatteryType.
     */
    private fun Battery.toDeviceBatteryItems(): List<ItemEditableTelemetry> =
        when (this) {
            is BatteryEmpty -> emptyList()
            is BatteryImpl -> listOf(ItemEditableTelemetryImmutable(deviceBatteryType, value.batteryText))
        }

    /**
     * A percentage of 33 or less is Low, so 33 is Low and 34 is Ok. A voltage of 11.5 or less is
     * Low, so 11.5 is Low and 11.6 is Ok.
     */
    private val BatteryImpl.carBatteryType: ItemTelemetryType
        get() =
            when (val value = value) {
                is BatteryValuePercent ->
                    if (value.value <= 33) {
                        ItemTelemetryType.CarBatteryPercentLow
                    } else {
                        ItemTelemetryType.CarBatteryPercentOk
                    }
                is BatteryValueVolt ->
                    if (value.value <= 11.5) {
                        ItemTelemetryType.CarBatteryVoltLow
                    } else {
                        ItemTelemetryType.CarBatteryVoltOk
                    }
            }

    /**
     * Uses the same thresholds as the car battery, mapped to the device battery types.
     */
    private val BatteryImpl.deviceBatteryType: ItemTelemetryType
        get() =
            when (val value = value) {
                is BatteryValuePercent ->
                    if (value.value <= 33) {
                        ItemTelemetryType.DeviceBatteryPercentLow
                    } else {
                        ItemTelemetryType.DeviceBatteryPercentOk
                    }
                is BatteryValueVolt ->
                    if (value.value <= 11.5) {
                        ItemTelemetryType.DeviceBatteryVoltLow
                    } else {
                        ItemTelemetryType.DeviceBatteryVoltOk
                    }
            }

    /**
     * Both units pass through decimalFormat first. For example, 12.68 volts becomes "12.6" before
     * formatVoltage.
     */
    private val BatteryValue.batteryText: String
        get() =
            when (this) {
                is BatteryValuePercent ->
                    decimalFormat.format(value)
                        .let(obdNameProvider::formatPercent)
                is BatteryValueVolt ->
                    decimalFormat.format(value)
                        .let(obdNameProvider::formatVoltage)
            }

    /**
     * An empty engine temperature adds no item. Otherwise the value is formatted with formatTemp.
     */
    private fun Temperature.toEngineItems(): List<ItemEditableTelemetry> =
        when (this) {
            is TemperatureEmpty -> emptyList()
            is TemperatureImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.EngineTemperature,
                    obdNameProvider.formatTemp(value)
                )
            )
        }

    /**
     * The cabin temperature is the one mapped to the plain Temperature indicator type.
     */
    private fun Temperature.toCabinItems(): List<ItemEditableTelemetry> =
        when (this) {
            is TemperatureEmpty -> emptyList()
            is TemperatureImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.Temperature,
                    obdNameProvider.formatTemp(value)
                )
            )
        }

    /**
     * An empty reading adds no item. Otherwise it becomes a HeaterAirTemperature item.
     */
    private fun Temperature.toHeaterAirItems(): List<ItemEditableTelemetry> =
        when (this) {
            is TemperatureEmpty -> emptyList()
            is TemperatureImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.HeaterAirTemperature,
                    obdNameProvider.formatTemp(value)
                )
            )
        }

    /**
     * An empty reading adds no item. Otherwise it becomes a HeaterLiquidTemperature item.
     */
    private fun Temperature.toHeaterLiquidItems(): List<ItemEditableTelemetry> =
        when (this) {
            is TemperatureEmpty -> emptyList()
            is TemperatureImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.HeaterLiquidTemperature,
                    obdNameProvider.formatTemp(value)
                )
            )
        }

    /**
     * The value passed to formatHours is the minutes field.
     */
    private fun MotorHours.toMotorHoursItems(): List<ItemEditableTelemetry> =
        when (this) {
            is MotorHoursEmpty -> emptyList()
            is MotorHoursImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.MotorHours,
                    obdNameProvider.formatHours(minutes)
                )
            )
        }

    /**
     * The type carries the strength level mapped by IndicatorsMapper, and the text is the raw
     * signal value.
     */
    private fun SignalLevel.toGSMItems(): List<ItemEditableTelemetry> =
        when (this) {
            is SignalLevelEmpty -> emptyList()
            is SignalLevelImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.GSM(IndicatorsMapper.toItemSignalStrength(getStrength())),
                    value.toString()
                )
            )
        }

    /**
     * Same pattern as GSM: the type carries the satellite strength, and the text is the raw count.
     */
    private fun SatelliteCount.toGPSItems(): List<ItemEditableTelemetry> =
        when (this) {
            is SatelliteCountEmpty -> emptyList()
            is SatelliteCountImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.GPS(IndicatorsMapper.toItemSatelliteStrength(getStrength())),
                    value.toString()
                )
            )
        }

    /**
     * Uses the same unit conversion as mileage. A blank value adds no item.
     */
    private fun DistanceToEmpty.toDistanceToEmptyItems(unitInfo: UnitInfo): List<ItemEditableTelemetry> =
        when (this) {
            is DistanceToEmptyBlank -> emptyList()
            is DistanceToEmptyImpl -> listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.DistanceToEmpty,
                    convertedUnit(value, unitInfo)
                )
            )
        }

    /**
     * Adds no item when convertIfNeeded returns null. Otherwise the fuel is formatted as litres or
     * as a percentage, depending on which kind the conversion returned.
     */
    private fun List<Fuel>.toFuelItems(fuelConversion: FuelConversion, fuelSettings: FuelSettings): List<ItemEditableTelemetry> {
        // The choice between litres and percent is left to convertIfNeeded, using the vehicle's
        // conversion and the user's fuel settings.
        val fuel = convertIfNeeded(fuelConversion, fuelSettings)
        // A null result means there is no fuel value to show.
        return if (fuel != null) {
            // Exactly one fuel item is added when a value exists.
            listOf(
                ItemEditableTelemetryImmutable(
                    ItemTelemetryType.Fuel,
                    when (fuel) {
                        is FuelLiters -> obdNameProvider.formatLiters(fuel.liters)
                        is FuelPercent -> obdNameProvider.formatPercent(fuel.percent.toString())
                    }
                )
            )
        } else {
            // No fuel item when there is no value.
            emptyList()
        }
    }

    // With a known distance to empty the battery item becomes mutable and shows both the charge and the distance
    private fun ElectricBattery.toElectricBatteryItems(
        distanceToEmpty: DistanceToEmpty,
        types: TelemetryTypes,
        unitInfo: UnitInfo
    ): List<ItemEditableTelemetry> =
        when (this) {
            is ElectricBatteryImpl -> listOf(
                (distanceToEmpty as? DistanceToEmptyImpl)?.let { convertedUnit(it.value, unitInfo) }?.let { title ->
                    when (val value = value) {
                        is ElectricBatteryValuePercent -> {
                            // The charging state chooses between two separate indicator types.
                            val type = if (isCharging) ItemTelemetryType.ElectricBatteryPercentCharging
                            else ItemTelemetryType.ElectricBatteryPercentNotCharging
                            // This is the domain type for the same state, used to look up the
                            // stored order.
                            val telemetryType = if (isCharging) TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING
                            else TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING
                            // Only the stored visible order is searched. For a type that is hidden
                            // or not yet stored, the value defaults to true.
                            val showFirstInPreviewOnly = types.visible.find { it.type == telemetryType }?.showFirstValue ?: true
                            // The title is the converted distance to empty. It sits alongside the
                            // percentage text.
                            ItemEditableTelemetryMutable(type, obdNameProvider.formatPercent(value.value), title, showFirstInPreviewOnly)
                        }

                        is ElectricBatteryValueWatt -> {
                            // The charging state chooses between the two watt indicator types.
                            val type = if (isCharging) ItemTelemetryType.ElectricBatteryWattCharging
                            else ItemTelemetryType.ElectricBatteryWattNotCharging
                            // This is the matching domain type, used for the lookup below.
                            val telemetryType = if (isCharging) TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING
                            else TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING
                            // The lookup follows the same rules as in the percent branch.
                            val showFirstInPreviewOnly = types.visible.find { it.type == telemetryType }?.showFirstValue ?: true
                            // The watt value is formatted as kilowatts, with the distance to empty
                            // as its title.
                            ItemEditableTelemetryMutable(type, obdNameProvider.formatKilowatts(value.value), title, showFirstInPreviewOnly)
                        }
                    }
                } ?: when (val value = value) {
                    is ElectricBatteryValuePercent -> {
                        // Reached when there is no DistanceToEmptyImpl. The item then shows only
                        // the charge.
                        val type = if (isCharging) ItemTelemetryType.ElectricBatteryPercentCharging
                        else ItemTelemetryType.ElectricBatteryPercentNotCharging
                        // Without a distance the item is immutable, so it is saved with
                        // showFirstValue true.
                        ItemEditableTelemetryImmutable(type, obdNameProvider.formatPercent(value.value))
                    }

                    is ElectricBatteryValueWatt -> {
                        // The watt variant of the fallback with no distance.
                        val type = if (isCharging) ItemTelemetryType.ElectricBatteryWattCharging
                        else ItemTelemetryType.ElectricBatteryWattNotCharging
                        // The watt value is formatted as kilowatts, with no title.
                        ItemEditableTelemetryImmutable(type, obdNameProvider.formatKilowatts(value.value))
                    }
                }
            )
            else -> emptyList()
        }

    /**
     * The filter drops balances without an integer value and those of type UNEXPECTED. The error
     * branches below therefore cannot be reached through this function.
     */
    private fun List<Balance>.toBalanceItems(): List<ItemEditableTelemetry> =
        filter { it.value is BalanceValueInt && it.type != Balance.Type.UNEXPECTED }
            .map {
                // Each remaining balance becomes one item. Its type carries the operator mapped
                // for display.
                ItemEditableTelemetryImmutable(
                    with(it) {
                        // OK and Low balances map to separate indicator types for the active and
                        // the stand-by slot.
                        when (this) {
                            is BalanceOk ->
                                when (type) {
                                    // The operator is mapped by IndicatorsMapper and stored in the
                                    // type.
                                    Balance.Type.ACTIVE -> ItemTelemetryType.BalanceActiveOk(IndicatorsMapper.mapOperatorToView(operator))
                                    // The stand-by slot uses the same operator mapping.
                                    Balance.Type.STAND_BY -> ItemTelemetryType.BalanceStandByOk(IndicatorsMapper.mapOperatorToView(operator))
                                    // Excluded by the filter above.
                                    Balance.Type.UNEXPECTED -> error("unexpected Balance.Type: $type")
                                }
                            is BalanceLow ->
                                when (type) {
                                    // Low balances use the Low variants of the same two slots.
                                    Balance.Type.ACTIVE -> ItemTelemetryType.BalanceActiveLow(IndicatorsMapper.mapOperatorToView(operator))
                                    // Stand-by slot of a Low balance.
                                    Balance.Type.STAND_BY -> ItemTelemetryType.BalanceStandByLow(IndicatorsMapper.mapOperatorToView(operator))
                                    // Excluded by the filter above.
                                    Balance.Type.UNEXPECTED -> error("unexpected Balance.Type: $type")
                                }
                        }
                    },
                    asText(it)
                )
            }

    /**
     * Balances with an integer value are formatted with their currency. An empty value gives an
     * empty string.
     */
    private fun asText(balance: Balance): String {
        return when (val value = balance.value) {
            is BalanceValueInt ->
                obdNameProvider.formatBalance(value.value, balance.currency)
            is BalanceValueEmpty ->
                ""
        }
    }

    /**
     * A null value in either flag counts as false.
     */
    private fun updateParkingPayCityInd() {
        // The indicator is available only when the feature is enabled and the device is in a
        // parking-pay city.
        parkingPayCityIndVisibleInternal.value = hasParkingPayFeatureInternal.value == true && inParkingPayCityInternal.value == true
    }

    /**
     * Refuses when either list already holds a parking-pay item, so the item is never duplicated
     * and a placement the user chose is kept. Otherwise it agrees only when the indicator is
     * available and the suggestion flag equals the target. For example, flag false with target
     * true gives false.
     */
    private fun isAbleToAddParkingPayIndicator(
        toAddList: List<ItemEditableTelemetry>,
        toRemoveList: List<ItemEditableTelemetry>,
        parkingPayCityIndShouldBeVisible: Boolean
    ): Boolean {
        // The target list already has a parking-pay item.
        if (toAddList.any { it.type is ItemTelemetryType.ParkingPay }) {
            return false.also { SLog.v(TAG, "[isAbleToAddParkingPayIndicator] %s", it) }
        }

        // The other list already has a parking-pay item.
        if (toRemoveList.any { it.type is ItemTelemetryType.ParkingPay }) {
            return false.also { SLog.v(TAG, "[isAbleToAddParkingPayIndicator] %s", it) }
        }

        // A flag that has not arrived yet is null and equals neither target.
        return (showParkingPayCityIndInternal.value == parkingPayCityIndShouldBeVisible && parkingPayCityIndVisibleInternal.value == true).also {
            SLog.v(TAG, "[isAbleToAddParkingPayIndicator] %s", it)
        }
    }
}
