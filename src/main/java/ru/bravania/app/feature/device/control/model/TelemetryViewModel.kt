/*
 * Builds the list of telemetry indicators for the currently selected device and publishes it, plus
 * a visible/hidden split of that list, as LiveData. Each time the selected device id changes,
 * getTelemetry combines nine streams (stored indicator layout, device telemetry, units, commands,
 * icon resources, parking pay flags and fuel settings) and maps every combined emission to a fresh
 * list. Raw telemetry becomes items through the fill* helpers, is ordered by the stored layout,
 * gets command keys and icons, and gains or loses a parking pay indicator. The visible/hidden
 * split is kept in latestAvailableTelemetry and patched by the parking pay helpers before each
 * repost. Device state emissions separately update the parking flags and the device field that the
 * click handlers and fillMotorHours read.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.device.control.item.ItemAvailableTelemetry
import ru.bravania.app.feature.device.control.item.ItemParkingPayIndicatorStatus
import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryLoading
import ru.bravania.app.feature.device.control.item.ItemTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.control.item.unique
import ru.bravania.app.feature.device.settings.indicators.IndicatorsMapper
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.CommandsData
import ru.bravania.sdk.cmd.domain.model.CommandsDataImpl
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceOk
import ru.bravania.sdk.device.domain.model.BalanceValueEmpty
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryValuePercent
import ru.bravania.sdk.device.domain.model.ElectricBatteryValueWatt
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.telemetry.domain.model.TelemetryType
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes
import ru.bravania.sdk.utils.convertIfNeeded
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.feature.device.control.item.ItemTelemetryTypeUnique
import ru.bravania.app.map.mapToIconResources
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

private const val TAG = "TelemetryViewModel"

private const val ID_STATE = 1
private const val ID_GET_TELEMETRY = 3
private const val ID_GET_SETTINGS = 4
private const val ID_UPDATE_TELEMETRY_STATUS = 5
private const val ID_DEVICE_ID = 6
private const val ID_FUEL_SETTINGS = 7

private const val EMPTY = ""

/**
 * Percent readings at or below this count as low: 33 maps to a Low type, 34 to an Ok type. Used by
 * both carBatteryType and deviceBatteryType.
 */
private const val BATTERY_THRESHOLD_PERCENT = 33
/**
 * Voltage readings at or below this count as low: 11.5 V is Low, 11.6 V is Ok.
 */
private const val BATTERY_THRESHOLD_VOLT = 11.5

/**
 * Re-attaches command keys after getTelemetry has sorted the items: battery and temperature items
 * get the "update_info" command, MotorHours gets "motohours_reset", and every other type is
 * returned unchanged. An item keeps its existing key when the device's command list has no
 * matching entry.
 */
internal fun List<ItemTelemetryImpl>.copyCmdKey(commands: CommandsData): List<ItemTelemetryImpl> =
    map { item ->
        when (item.type) {
            is ItemTelemetryType.CarBatteryVoltOk,
            is ItemTelemetryType.CarBatteryVoltLow,
            is ItemTelemetryType.CarBatteryPercentOk,
            is ItemTelemetryType.CarBatteryPercentLow,
            is ItemTelemetryType.DeviceBatteryVoltOk,
            is ItemTelemetryType.DeviceBatteryVoltLow,
            is ItemTelemetryType.DeviceBatteryPercentOk,
            is ItemTelemetryType.DeviceBatteryPercentLow,
            is ItemTelemetryType.HeaterLiquidTemperature,
            is ItemTelemetryType.HeaterAirTemperature,
            is ItemTelemetryType.EngineTemperature,
            is ItemTelemetryType.Temperature -> copyCmdKey(commands, item, "update_info")
            is ItemTelemetryType.MotorHours -> copyCmdKey(commands, item, "motohours_reset")
            else -> item
        }
    }

// Attaches the key of the matching command to the item, if the device supports it.
private fun copyCmdKey(commands: CommandsData, item: ItemTelemetryImpl, cmdKey: String): ItemTelemetryImpl {
    // Only a CommandsDataImpl carries a command list; any other CommandsData, or a list without
    // cmdKey, gives null and the item comes back as it was. The first command with that key wins.
    val cmd: Cmd? = (commands as? CommandsDataImpl)?.commands?.commands?.firstOrNull { it.key == cmdKey }
    return cmd?.let {
        // The when has no else branch, so these two subtypes cover every ItemTelemetryImpl; each
        // provides its own copy, which is why the same change is written twice.
        when (item) {
            is ItemTelemetryImmutable -> item.copy(
                cmdKey = it.key
            )
            is ItemTelemetryMutable -> item.copy(
                cmdKey = it.key
            )
        }
    } ?: item
}

/**
 * Last step of the getTelemetry mapping; it also runs when the list is empty.
 */
private fun List<ItemTelemetryImpl>.applyIcons(resources: VehicleResources): List<ItemTelemetryImpl> =
    map { it.applyIcons(resources) }

/**
 * Only the cabin Temperature item gets the vehicle's indicator icon, and only when
 * mapToIconResources returns an ItemIconsResourcesDefined. Any other resource result, and every
 * other item type, leaves iconPath as it was.
 */
private fun ItemTelemetryImpl.applyIcons(resources: VehicleResources): ItemTelemetryImpl {
    return when (type) {
        is ItemTelemetryType.Temperature -> {
            when (val iconsResources: ItemIconsResources = mapToIconResources(resources)) {
                is ItemIconsResourcesDefined -> when (this) {
                    is ItemTelemetryImmutable -> copy(
                        iconPath = iconsResources.indicator
                    )
                    is ItemTelemetryMutable -> copy(
                        iconPath = iconsResources.indicator
                    )
                }
                else -> this
            }
        }
        else -> this
    }
}

/**
 * Translates a UI item type to the domain TelemetryType stored in the indicator settings. GPS, GSM
 * and the balance variants map whatever strength or operator they carry. Types without a domain
 * counterpart, such as DistanceToEmpty and ParkingPay, give null, so changeShowValue cannot match
 * them to a stored wrapper.
 */
internal fun ItemTelemetryType.toDomain(): TelemetryType? =
    when (this) {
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

/**
 * Maps each stored wrapper's unique view key to its position in the list, so the position can
 * serve as a sort key. For [GSM, Fuel] this gives {GSM:0, Fuel:1}. If two wrappers map to the same
 * key, toMap keeps the later index.
 */
internal val List<TelemetryTypeWrapper>.uniqueItems: Map<ItemTelemetryTypeUnique, Int>
    get() = mapIndexed { index, item -> IndicatorsMapper.toUniqueView(item.type) to index }
        .toMap()

/**
 * Every stream hops to uiScheduler before it calls setValue or setDistinctValue on its LiveData.
 * The getTelemetry mapping step runs before that hop, so it only writes the split through
 * postValue. Each Rx subscription is handed to add with one of the companion tags.
 */
internal class TelemetryViewModel(
        private val obdNameProvider: ObdNameProvider,
        private val telemetryInteractor: TelemetryInteractor,
        private val settingsInteractor: SettingsInteractor,
        private val deviceInteractor: DeviceInteractor,
        private val cmdInteractor: CmdInteractor,
        private val vehiclesInteractor: VehiclesInteractor,
        private val parkingPayInteractor: ParkingPayInteractor,
        private val appConfig: AppConfig,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    // Starts empty. It holds the ItemTelemetryLoading placeholder while the first combined
    // emission is pending, then the mapped items. It is emptied again on every device id change
    // and on a getTelemetry error.
    private val telemetryList = MutableLiveData<List<ItemTelemetry>>()
            .apply { value = emptyList() }
    // Mirrors oneRawEnabled from the telemetry settings stream started in observeSettings.
    private val oneRawEnabledInternal = MutableLiveData<Boolean>().apply { setValue(false) }
    // True when the device state's parkingPayTimer is a TimerImpl. createParkingPayIndicator reads
    // it to choose the EXTEND status.
    private val parkingSessionActiveInternal = MutableLiveData<Boolean>().apply { setValue(false) }
    // Taken from DeviceStateImpl.inParkingZone. createParkingPayIndicator reads it to choose the
    // START status when no session is active.
    private val inParkingZoneInternal = MutableLiveData<Boolean>().apply { setValue(false) }
    // Makes onTelemetryScrollNeeded fire once per getTelemetry subscription. It is reset in
    // doOnSubscribe and set after the first delivered list.
    private val telemetryAutoScrollInitiated = MutableLiveData<Boolean>().apply { setValue(false) }
    // True only while onFuelItemClick waits for the fuel settings. Both the success and the error
    // path clear it.
    private val inProgressInternal = MutableLiveData<Boolean>().apply { setValue(false) }

    val telemetry: LiveData<List<ItemTelemetry>> = telemetryList
    val oneRawEnabled: LiveData<Boolean> = oneRawEnabledInternal
    val inProgress: LiveData<Boolean> = inProgressInternal

    // Fired before the first list of each getTelemetry subscription is published.
    val onTelemetryScrollNeeded = SingleLiveEvent<Unit>()

    // onFuelItemClick fires this when the stored units are NO_CONVERSION and fires
    // showResetFuelSettingsDialog for any other units value.
    val showFuelSettingsDialog = SingleLiveEvent<Unit>()
    val showResetFuelSettingsDialog = SingleLiveEvent<Unit>()

    // Formats the motor-hours reset timestamp as day.month.year hours:minutes in the device's
    // default locale.
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    // The visible/hidden split posted from the mapping step and from the parking pay helpers.
    // collectIndicatorsViewEvent reads it.
    private val availableTelemetryInternal = MutableLiveData<ItemAvailableTelemetry>()
    // Volatile because the mapping thread writes it in getTelemetry and the parking pay helpers
    // then read and replace it. It stays null until the first TelemetryImpl emission, and until
    // then their copy calls leave it null.
    @Volatile
    private var latestAvailableTelemetry: ItemAvailableTelemetry? = null

    // Truncates to at most one decimal with '.' as the separator: 12.68 becomes "12.6", 12.0
    // becomes "12" and 0.05 becomes "0". It is created on first use, by batteryText.
    private val decimalFormat: DecimalFormat by lazy {
        (NumberFormat.getNumberInstance(Locale("en", "UK")) as DecimalFormat).apply {
            // No grouping separator in the pattern, so 1234.5 stays "1234.5".
            applyPattern("##.#")
            roundingMode = RoundingMode.DOWN
        }
    }

    // Both device-state subscriptions start at construction. listenState reacts to every state
    // emission; observeDeviceId reacts only when the selected id changes.
    init {
        listenState()
        observeDeviceId()
    }

    // Does nothing until a split has been posted and delivered. postValue hands the value to the
    // main thread later, so a call straight after the first mapping may still see null.
    fun collectIndicatorsViewEvent() {
        val indicators: ItemAvailableTelemetry? = availableTelemetryInternal.value
        if (indicators != null) {
            DeviceStatisticsManager.collectIndicatorsViewEvent(indicators.visible, indicators.hidden)
        }
    }

    // Ignored when no device is selected yet or the device is shared. Only the first emission of
    // the fuel settings stream is used; singleOrError turns a stream that completes without
    // emitting into an error.
    fun onFuelItemClick() {
        device?.takeIf { it.shared == Shared.FALSE }?.let { actualDevice ->
            settingsInteractor.getFuelSettings(actualDevice.id)
                    .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                    .take(1)
                    .singleOrError()
                    .observeOn(uiScheduler)
                    .subscribe({
                        inProgressInternal.setDistinctValue(false)
                        // The choice depends only on whether conversion is configured:
                        // NO_CONVERSION opens the settings dialog, and any other units value opens
                        // the reset dialog.
                        when (it.units) {
                            FuelSettingsConversionUnits.NO_CONVERSION -> showFuelSettingsDialog.call()
                            else -> showResetFuelSettingsDialog.call()
                        }
                    }, {
                        inProgressInternal.setDistinctValue(false)
                        SLog.e(TAG, "[onFuelItemClick] failed: %s", it)
                    }).let { add(ADD_TAG_7, it) }
        }
    }

    // Applies every device state on uiScheduler. An error is only logged, and because it ends the
    // Rx stream, later states are no longer applied.
    private fun listenState() {
        deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribe({
                    applyState(it)
                }, {
                    SLog.e(TAG, "[listenState] failed")
                }).let { add(ADD_TAG_1, it) }
    }

    // Only StateSelected changes anything; the idle, undefined and empty states leave the flags
    // and the device field as they were.
    private fun applyState(state: State) {
        return when (state) {
            is StateIdle -> Unit
            is StateUndefined -> Unit
            is StateEmpty -> Unit
            is StateSelected -> {

                // A state that is not a DeviceStateImpl counts as being outside a parking zone.
                inParkingZoneInternal.value = (state.device.state as? DeviceStateImpl)?.inParkingZone ?: false
                // A parking session counts as active only when the timer is a TimerImpl; any other
                // timer value counts as inactive.
                parkingSessionActiveInternal.value = (state.device.state as? DeviceStateImpl)?.parkingPayTimer is TimerImpl

                // Runs on every StateSelected emission, not only on id changes, so a new settings
                // subscription is registered under ADD_TAG_4 each time.
                observeSettings(state.device.id)
                // Assigned after observeSettings is started. onFuelItemClick, onChangeValueClick
                // and fillMotorHours read this field.
                device = state.device
            }
        }
    }

    // Filters to selected states and emits only when the device id differs from the previous one.
    // For each new id it clears the list and starts a new combined subscription.
    private fun observeDeviceId() {
        deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .distinctUntilChanged()
                .observeOn(uiScheduler)
                .subscribe {
                    // Clears the previous device's items first; doOnSubscribe in getTelemetry then
                    // replaces them with the loading placeholder.
                    telemetryList.setDistinctValue(emptyList())
                    getTelemetry(deviceId = it)
                }.let { add(ADD_TAG_6, it) }
    }

    // combineLatest waits until each of the nine sources has emitted at least once before
    // producing the first list. After that, any emission from any source rebuilds the whole list.
    // TelemetryCombinedData is the combiner, and the map step destructures it in the same order as
    // the sources.
    private fun getTelemetry(deviceId: Long) {
        Flowable.combineLatest(
                telemetryInteractor.observeTelemetry(deviceId),
                observeDeviceTelemetry(),
                settingsInteractor.observeUnits(deviceId).distinctUntilChanged(),
                cmdInteractor.observeCommands(deviceId).distinctUntilChanged(),
                vehiclesInteractor.observeIconResources().distinctUntilChanged(),
                observeParkingPayCityIndVisible(deviceId),
                observeInParkingPayCity(),
                observeParkingPaySuggestionEnabled(deviceId),
                settingsInteractor.getFuelSettings(deviceId),
                ::TelemetryCombinedData
        )
                .doOnSubscribe {
                    // The loading placeholder stays until the first mapped list arrives. Resetting
                    // the scroll flag makes that first list trigger onTelemetryScrollNeeded again.
                    telemetryList.setDistinctValue(listOf(ItemTelemetryLoading))
                    telemetryAutoScrollInitiated.value = false
                }
                .map { (telemetryTypes,
                               telemetry,
                               unitsData,
                               commands,
                               vehiclesResources,
                               parkingPayCityIndVisible,
                               inParkingPayCity,
                               suggestionEnabled,
                               fuelSettings) ->
                    var items: List<ItemTelemetryImpl> = emptyList()

                    // If the telemetry is anything other than a TelemetryImpl, the result is an
                    // empty list and the split is not updated.
                    if (telemetry is TelemetryImpl) {
                        SLog.d(TAG, "[getTelemetry] types: %s, parkingPayCityIndVisible: %s, inParkingPayCity: %s, fuelSettings: %s",
                                telemetryTypes, parkingPayCityIndVisible, inParkingPayCity, fuelSettings)

                        // Position maps of the stored hidden and visible layouts, used as sort
                        // keys below.
                        val hidden = telemetryTypes.hidden.uniqueItems
                        val visible = telemetryTypes.visible.uniqueItems
                        val unitsInfo = UnitsMapper.mapToView(unitsData)
                        // The items come back in the fixed fill order of mapTelemetryToItems,
                        // before any layout is applied.
                        val mappedItems = mapTelemetryToItems(telemetry, telemetryTypes, unitsInfo, commands, fuelSettings, telemetry.fuelConversion)
                        // Keeps only items whose unique type is in the hidden layout and orders
                        // them by position there. The visible list below works the same way: with
                        // visible {GSM:0, Fuel:1} and mapped [Temperature, Fuel, GSM],
                        // sortedVisibleItems is [GSM, Fuel].
                        val sortedHiddenItems = mappedItems
                                .filter { hidden.containsKey(it.type.unique()) }
                                .sortedBy { hidden[it.type.unique()] }
                        val sortedVisibleItems = mappedItems
                                .filter { visible.containsKey(it.type.unique()) }
                                .sortedBy { visible[it.type.unique()] }
                        SLog.d(
                                TAG, "[getTelemetry] hidden: %s, visible: %s, items: %s, " +
                                "sortedHiddenItems: %s, sortedVisibleItems: %s",
                                hidden, visible, mappedItems, sortedHiddenItems, sortedVisibleItems
                        )
                        // The split is stored before the parking pay decision, so
                        // createParkingPayIndicator or addParkingPayToHiddenIndicators patch this
                        // value and repost it.
                        latestAvailableTelemetry = ItemAvailableTelemetry(sortedVisibleItems, sortedHiddenItems)
                        // postValue, because this map step runs before observeOn(uiScheduler).
                        availableTelemetryInternal.postValue(latestAvailableTelemetry)
                        // List minus removes every element equal to one in the subtracted lists.
                        // That leaves the items that are in neither layout. Continuing the
                        // example, Temperature is left over, so the shown list becomes [GSM, Fuel,
                        // Temperature]. Hidden items are never shown.
                        val otherNotSortedItems: List<ItemTelemetryImpl> = mappedItems - sortedHiddenItems - sortedVisibleItems
                        // Visible items come first in layout order, followed by the remaining
                        // items in fill order.
                        items = sortedVisibleItems.plus(otherNotSortedItems).copyCmdKey(commands)

                        // The two checks are exclusive here: removal is checked only when adding
                        // is not possible. isAbleToRemoveParkingPayIndicator also updates the
                        // hidden split whenever it returns true.
                        if (isAbleToAddParkingPayIndicator(items, parkingPayCityIndVisible, inParkingPayCity)) {
                            // The indicator is put in front of every other item.
                            items = listOf(createParkingPayIndicator(suggestionEnabled)) + items
                        } else if (isAbleToRemoveParkingPayIndicator(items, parkingPayCityIndVisible, inParkingPayCity)) {

                            // Drops every ParkingPay item, whatever its status.
                            items = items
                                    .filter { (it as ItemTelemetryImpl).type !is ItemTelemetryType.ParkingPay }
                        }
                    }

                    // Icons are applied last, after command keys and the parking pay indicator.
                    return@map items.applyIcons(vehiclesResources)
                }
                .observeOn(uiScheduler)
                .doOnNext {
                    SLog.v(TAG, "[getTelemetry] succeed: %s", it)
                }
                .subscribe({ uiTelemetry ->
                    SLog.v(TAG, "[getTelemetry] telemetry: %s", uiTelemetry)
                    // Fires the scroll event once per subscription, before the first list is
                    // published.
                    if (telemetryAutoScrollInitiated.value != true) {
                        onTelemetryScrollNeeded.call()
                        telemetryAutoScrollInitiated.value = true
                    }
                    telemetryList.setDistinctValue(uiTelemetry)
                }, {
                    SLog.e(TAG, "[getTelemetry] failed: %s", it)
                    // The error ends the combined subscription, so the list stays empty until the
                    // selected device id changes and getTelemetry runs again.
                    telemetryList.setDistinctValue(emptyList())
                }).let { add(ADD_TAG_3, it) }
    }

    // Emits the selected device's telemetry only when it differs, by equality, from the previous
    // emission.
    private fun observeDeviceTelemetry(): Flowable<Telemetry> {
        return deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.telemetry }
                .distinctUntilChanged()
    }

    // Emits the current suggestion setting first, then live changes, with repeats removed.
    // concatWith subscribes to the live stream only after the initial Single has succeeded.
    private fun observeParkingPayCityIndVisible(deviceId: Long): Flowable<Boolean> {
        return parkingPayInteractor
                .isParkingZoneSuggestionEnabled(deviceId)
                .toFlowable()
                .concatWith(parkingPayInteractor.observeParkingZoneSuggestionEnabled(deviceId))
                .distinctUntilChanged()
                .doOnNext {
                    SLog.v(TAG, "[observeParkingPayCityIndVisible] visible: %s", it)
                }
    }

    // True only when the device supports parking pay, the app config enables the feature, and the
    // device state is a DeviceStateImpl with parkingPayCity set. The dedup runs on whole states
    // before this map, so the same boolean can be emitted several times.
    private fun observeInParkingPayCity(): Flowable<Boolean> {
        return deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .distinctUntilChanged()
                .map { it.device.supportedFeatures.parkingPay && appConfig.featuresConfig.parkingPayEnabled && ((it.device.state as? DeviceStateImpl)?.parkingPayCity ?: false) }
    }

    // Same sources as observeParkingPayCityIndVisible but without dedup. Each one becomes its own
    // combineLatest input, so every change to the setting passes through the mapping step.
    private fun observeParkingPaySuggestionEnabled(deviceId: Long): Flowable<Boolean> {
        return parkingPayInteractor.isParkingZoneSuggestionEnabled(deviceId).toFlowable()
                .concatWith(parkingPayInteractor.observeParkingZoneSuggestionEnabled(deviceId))
    }

    // Updates only oneRawEnabled; errors are logged and end this stream.
    private fun observeSettings(deviceId: Long) {
        telemetryInteractor.observeSettings(deviceId)
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.v(TAG, "[observeSettings] succeed: %s", it)
                    oneRawEnabledInternal.setDistinctValue(it.oneRawEnabled)
                }, {
                    SLog.e(TAG, "[observeSettings] failed: %s", it)
                }).let { add(ADD_TAG_4, it) }
    }

    // The order of these calls fixes the order of items that are not in any stored layout. Each
    // helper adds nothing when its value is missing or of an unexpected type, so the list may be
    // empty.
    private fun mapTelemetryToItems(
            impl: TelemetryImpl,
            types: TelemetryTypes,
            units: UnitInfo,
            commands: CommandsData,
            fuelSettings: FuelSettings,
            fuelConversion: FuelConversion
    ): List<ItemTelemetryImpl> {
        val items = mutableListOf<ItemTelemetryImpl>()
        impl.fillCabin(commands, items)
        impl.fillEngine(commands, items)
        impl.fillHeaterAir(commands, items)
        impl.fillHeaterLiquid(commands, items)
        impl.fillCarBattery(commands, items)
        impl.fillDeviceBattery(commands, items)
        impl.fillMileage(units, items)
        impl.fillFuel(fuelSettings, fuelConversion, items)
        impl.fillDistanceToEmpty(units, items)
        impl.fillElectricBattery(types, units, items)
        impl.fillGps(items)
        impl.fillGsm(items)
        impl.fillBalance(commands, items)
        impl.fillMotorHours(commands, items)
        return items
    }

    // Returns the requested key itself when the device's command list contains it, and an empty
    // string otherwise, including when commands is not a CommandsDataImpl.
    private fun commandKey(commands: CommandsData, name: String): String {
        val data = commands as? CommandsDataImpl
        return data?.commands?.commands
                ?.find { item -> item.key == name }
                ?.key ?: ""
    }


    // Adds an item only when the cabin reading is a TemperatureImpl with a non-null value.
    private fun TelemetryImpl.fillCabin(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (this.cabin as? TemperatureImpl)?.value?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.Temperature,
                    firstText = obdNameProvider.formatTemp(it),
                    cmdKey = commandKey(commands, "update_info")
            )
        }
    }

    // Same rule as fillCabin, applied to the engine reading.
    private fun TelemetryImpl.fillEngine(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (this.engine as? TemperatureImpl)?.value?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.EngineTemperature,
                    firstText = obdNameProvider.formatTemp(it),
                    cmdKey = commandKey(commands, "update_info")
            )
        }
    }

    // Same rule as fillCabin, applied to the heater air reading.
    private fun TelemetryImpl.fillHeaterAir(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (this.heaterAir as? TemperatureImpl)?.value?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.HeaterAirTemperature,
                    firstText = obdNameProvider.formatTemp(it),
                    cmdKey = commandKey(commands, "update_info")
            )
        }
    }

    // Same rule as fillCabin, applied to the heater liquid reading.
    private fun TelemetryImpl.fillHeaterLiquid(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (this.heaterLiquid as? TemperatureImpl)?.value?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.HeaterLiquidTemperature,
                    firstText = obdNameProvider.formatTemp(it),
                    cmdKey = commandKey(commands, "update_info")
            )
        }
    }

    // The Low or Ok and Volt or Percent variant comes from carBatteryType; the text is the
    // truncated reading.
    private fun TelemetryImpl.fillCarBattery(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (this.carBattery as? BatteryImpl)?.let {
            out += ItemTelemetryImmutable(
                    type = it.carBatteryType,
                    firstText = it.batteryText,
                    cmdKey = commandKey(commands, "update_info")
            )
        }
    }

    // Same as fillCarBattery, but the item type comes from the device-battery variants.
    private fun TelemetryImpl.fillDeviceBattery(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (this.deviceBattery as? BatteryImpl)?.let {
            out += ItemTelemetryImmutable(
                    type = it.deviceBatteryType,
                    firstText = it.batteryText,
                    cmdKey = commandKey(commands, "update_info")
            )
        }
    }

    // Chooses the variant from the unit of the reading and from the matching threshold: 33% gives
    // CarBatteryPercentLow, and 12.4 V gives CarBatteryVoltOk.
    private val BatteryImpl.carBatteryType: ItemTelemetryType
        get() {
            return when (val batteryValue = value) {
                is BatteryValuePercent -> if (batteryValue.value <= BATTERY_THRESHOLD_PERCENT) ItemTelemetryType.CarBatteryPercentLow else ItemTelemetryType.CarBatteryPercentOk
                is BatteryValueVolt -> if (batteryValue.value <= BATTERY_THRESHOLD_VOLT) ItemTelemetryType.CarBatteryVoltLow else ItemTelemetryType.CarBatteryVoltOk
            }
        }

    // Uses the same thresholds as carBatteryType, but returns the device-battery types.
    private val BatteryImpl.deviceBatteryType: ItemTelemetryType
        get() {
            return when (val batteryValue = value) {
                is BatteryValuePercent -> if (batteryValue.value <= BATTERY_THRESHOLD_PERCENT) ItemTelemetryType.DeviceBatteryPercentLow else ItemTelemetryType.DeviceBatteryPercentOk
                is BatteryValueVolt -> if (batteryValue.value <= BATTERY_THRESHOLD_VOLT) ItemTelemetryType.DeviceBatteryVoltLow else ItemTelemetryType.DeviceBatteryVoltOk
            }
        }

    // The reading is truncated by decimalFormat before formatting, so 12.68 V is passed to
    // formatVoltage as "12.6".
    private val BatteryImpl.batteryText: String
        get() {
            return when (val batteryValue = value) {
                is BatteryValuePercent -> obdNameProvider.formatPercent(decimalFormat.format(batteryValue.value))
                is BatteryValueVolt -> obdNameProvider.formatVoltage(decimalFormat.format(batteryValue.value))
            }
        }

    // Converts between kilometres and miles through convertedUnit, according to the unit settings.
    private fun TelemetryImpl.fillMileage(units: UnitInfo, out: MutableList<ItemTelemetryImpl>) {
        (this.mileage as? MileageImpl)?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.Mileage,
                    firstText = convertedUnit(it.mileage, units)
            )
        }
    }

    // No item is added when convertIfNeeded returns null. Otherwise the text depends on the
    // result: liters for FuelLiters, and a percent for FuelPercent.
    private fun TelemetryImpl.fillFuel(
            fuelSettings: FuelSettings,
            fuelConversion: FuelConversion,
            out: MutableList<ItemTelemetryImpl>
    ) {
        fuel.convertIfNeeded(fuelConversion, fuelSettings)?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.Fuel,
                    firstText = when (it) {
                        is FuelLiters -> obdNameProvider.formatLiters(it.liters)
                        is FuelPercent -> obdNameProvider.formatPercent(it.percent.toString())
                    }
            )
        }
    }

    // This item is independent of fillElectricBattery, which may show the same distance as its
    // second text.
    private fun TelemetryImpl.fillDistanceToEmpty(units: UnitInfo, out: MutableList<ItemTelemetryImpl>) {
        (this.distanceToEmpty as? DistanceToEmptyImpl)?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.DistanceToEmpty,
                    firstText = convertedUnit(it.value, units)
            )
        }
    }

    // When a distance to empty is known, the battery item is mutable and carries two texts. Its
    // showFirstValue comes from the visible layout entry of the same charging and unit variant,
    // and defaults to true when no such entry exists, including when that entry sits in the hidden
    // layout. Without a distance, the item is immutable and shows only the battery value.
    private fun TelemetryImpl.fillElectricBattery(types: TelemetryTypes, units: UnitInfo, out: MutableList<ItemTelemetryImpl>) {
        val distanceToEmptyText = (distanceToEmpty as? DistanceToEmptyImpl)?.let {
            convertedUnit(it.value, units)
        }
        (this.electricBattery as? ElectricBatteryImpl)?.let {
            if (distanceToEmptyText != null) {
                out += when (val batteryValue = it.value) {
                    is ElectricBatteryValuePercent -> ItemTelemetryMutable(
                            type = (if (it.isCharging) ItemTelemetryType.ElectricBatteryPercentCharging else ItemTelemetryType.ElectricBatteryPercentNotCharging),
                            firstText = obdNameProvider.formatPercent(batteryValue.value),
                            secondText = distanceToEmptyText,
                            showFirstValue = types.visible.firstOrNull { wrapper ->
                                wrapper.type == (if (it.isCharging) TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING else TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING)
                            }?.showFirstValue ?: true
                    )
                    is ElectricBatteryValueWatt -> ItemTelemetryMutable(
                            type = (if (it.isCharging) ItemTelemetryType.ElectricBatteryWattCharging else ItemTelemetryType.ElectricBatteryWattNotCharging),
                            firstText = obdNameProvider.formatKilowatts(batteryValue.value),
                            secondText = distanceToEmptyText,
                            showFirstValue = types.visible.firstOrNull { wrapper ->
                                wrapper.type == (if (it.isCharging) TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING else TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING)
                            }?.showFirstValue ?: true
                    )
                }
            } else {
                out += when (val batteryValue = it.value) {
                    is ElectricBatteryValuePercent -> ItemTelemetryImmutable(
                            type = (if (it.isCharging) ItemTelemetryType.ElectricBatteryPercentCharging else ItemTelemetryType.ElectricBatteryPercentNotCharging),
                            firstText = obdNameProvider.formatPercent(batteryValue.value)
                    )
                    is ElectricBatteryValueWatt -> ItemTelemetryImmutable(
                            type = (if (it.isCharging) ItemTelemetryType.ElectricBatteryWattCharging else ItemTelemetryType.ElectricBatteryWattNotCharging),
                            firstText = obdNameProvider.formatKilowatts(batteryValue.value)
                    )
                }
            }
        }
    }

    // The strength class is built into the GPS item type; the text is the raw satellite count.
    private fun TelemetryImpl.fillGps(out: MutableList<ItemTelemetryImpl>) {
        (this.gps as? SatelliteCountImpl)?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.GPS(IndicatorsMapper.toItemSatelliteStrength(it.getStrength())),
                    firstText = it.value.toString()
            )
        }
    }

    // The strength class is built into the GSM item type; the text is the raw signal value.
    private fun TelemetryImpl.fillGsm(out: MutableList<ItemTelemetryImpl>) {
        (this.gsm as? SignalLevelImpl)?.let {
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.GSM(IndicatorsMapper.toItemSignalStrength(it.getStrength())),
                    firstText = it.value.toString()
            )
        }
    }

    // Adds one item per balance entry with an integer value. Each item uses the "getbalance"
    // command key, or an empty string when the device lacks that command.
    private fun TelemetryImpl.fillBalance(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        out += balance.filter { it.value is BalanceValueInt }
                .map { ItemTelemetryImmutable(it.mapToType(), it.asText(), commandKey(commands, "getbalance")) }
    }

    // The reset key is set only when the selected device reports motorhoursReset support. The
    // reset timestamp is shown when it is a TimestampImpl, and is an empty string otherwise.
    private fun TelemetryImpl.fillMotorHours(commands: CommandsData, out: MutableList<ItemTelemetryImpl>) {
        (motorHours as? MotorHoursImpl)?.let { time ->
            out += ItemTelemetryImmutable(
                    type = ItemTelemetryType.MotorHours,
                    firstText = obdNameProvider.formatHours(time.minutes),
                    cmdKey =
                    if (device?.supportedFeatures?.motorhoursReset == true) commandKey(commands, "motohours_reset") else "",
                    timestamp =
                    (motorHoursResetTimestamp as? TimestampImpl)?.date?.let(dateFormat::format) ?: ""
            )
        }
    }

    // Picks the variant from the low or ok class and from the active or stand-by SIM type; each
    // variant carries the operator's view mapping.
    private fun Balance.mapToType(): ItemTelemetryType.Balance {
        return when (this) {
            is BalanceLow -> {
                when (type) {
                    Balance.Type.ACTIVE -> ItemTelemetryType.BalanceActiveLow(IndicatorsMapper.mapOperatorToView(operator))
                    Balance.Type.STAND_BY -> ItemTelemetryType.BalanceStandByLow(IndicatorsMapper.mapOperatorToView(operator))
                    Balance.Type.UNEXPECTED -> TODO()
                }
            }
            is BalanceOk -> {
                when (type) {
                    Balance.Type.ACTIVE -> ItemTelemetryType.BalanceActiveOk(IndicatorsMapper.mapOperatorToView(operator))
                    Balance.Type.STAND_BY -> ItemTelemetryType.BalanceStandByOk(IndicatorsMapper.mapOperatorToView(operator))
                    Balance.Type.UNEXPECTED -> TODO()
                }
            }
        }
    }

    // An integer balance is formatted together with its currency.
    private fun Balance.asText(): String {
        return when (val balanceValue = value) {
            is BalanceValueEmpty -> ""
            is BalanceValueInt -> obdNameProvider.formatBalance(balanceValue.value, currency)
        }
    }

    // 0.62137119 miles per kilometre; the value is converted when the device reports the other unit
    private fun convertedUnit(mileage: Int, units: UnitInfo): String {
        // For example, with the unit set to km and conversion on, 100 becomes 100 / 0.62137119 =
        // 160.93, which roundToInt turns into 161 km. With miles and conversion on, 100 *
        // 0.62137119 = 62.14 becomes 62.
        return if (units.unit == UnitType.KM) {
            if (units.convert) {
                obdNameProvider.formatMileageKm((mileage / 0.62137119).roundToInt())
            } else {
                obdNameProvider.formatMileageKm(mileage)
            }
        } else {
            if (units.convert) {
                obdNameProvider.formatMileageMl((mileage * 0.62137119).roundToInt())
            } else {
                obdNameProvider.formatMileageMl(mileage)
            }
        }
    }

    // Toggles which of the two texts a mutable item shows, then saves the change to the stored
    // layout for the selected device. The list shown here is not touched; it changes only when a
    // combined source emits again.
    fun onChangeValueClick(type: ItemTelemetryType) {
        device?.let { actualDevice ->
            val id = actualDevice.id
            // The new value is the negation of the current one: an item showing its first value
            // (true) is saved as false. When no mutable item of this type is shown, true is saved.
            val showFirstValue = (telemetryList.value ?: emptyList()).firstOrNull {
                it is ItemTelemetryMutable && it.type == type
            }?.let { !(it as ItemTelemetryMutable).showFirstValue } ?: true
            // Both layouts are rewritten, so the flag follows the type whether it is currently
            // visible or hidden.
            telemetryInteractor.getTelemetry(id)
                    .flatMapCompletable {
                        telemetryInteractor.setTelemetry(
                                deviceId = id,
                                telemetry = it.copy(
                                        visible = it.visible.changeShowValue(type, showFirstValue),
                                        hidden = it.hidden.changeShowValue(type, showFirstValue)
                                )
                        )
                    }
                    .observeOn(uiScheduler)
                    .subscribe({
                        SLog.v(TAG, "[onChangeValueClick] completed")
                    }, {
                        SLog.e(TAG, "[onChangeValueClick] failed: %s", it)
                    }).let { add(ADD_TAG_5, it) }
        }
    }

    // The status is NONE when suggestions are off. Otherwise an active session gives EXTEND even
    // inside a zone, being in a zone gives START, and anything else gives NONE. This runs on the
    // mapping thread and only reads the LiveData flags.
    private fun createParkingPayIndicator(parkingPaySuggestionVisible: Boolean): ItemTelemetryImmutable {
        val parkingPayIndicatorType = when {
            !parkingPaySuggestionVisible -> ItemParkingPayIndicatorStatus.NONE
            parkingSessionActiveInternal.value == true -> ItemParkingPayIndicatorStatus.EXTEND
            inParkingZoneInternal.value == true -> ItemParkingPayIndicatorStatus.START
            else -> ItemParkingPayIndicatorStatus.NONE
        }

        val indicator = ItemTelemetryImmutable(type = ItemTelemetryType.ParkingPay(parkingPayIndicatorType), firstText = "")

        // Appends the indicator to the visible split unless a ParkingPay item is already there.
        // When the split is still null, it stays null and null is posted.
        latestAvailableTelemetry = latestAvailableTelemetry?.copy(
                        visible = latestAvailableTelemetry?.visible?.let {
                            if (it.none { telemetryItem -> telemetryItem.type is ItemTelemetryType.ParkingPay }) {
                                it + indicator
                            } else {
                                it
                            }
                        } ?: emptyList(),
                        hidden = latestAvailableTelemetry?.hidden ?: emptyList()
                )
        availableTelemetryInternal.postValue(latestAvailableTelemetry)

        return indicator
    }

    // True only when the suggestion is enabled, the device is in a parking pay city, the list is
    // not the loading placeholder, and no ParkingPay item is present yet.
    private fun isAbleToAddParkingPayIndicator(
            items: List<ItemTelemetry>,
            parkingPaySuggestionEnabled: Boolean,
            inParkingPayCity: Boolean
    ): Boolean {
        val res = parkingPaySuggestionEnabled && inParkingPayCity
                && !items.contains(ItemTelemetryLoading)
                && !items.filterIsInstance<ItemTelemetryImpl>()
                .any { it.type is ItemTelemetryType.ParkingPay }
        SLog.v(TAG, "[isAbleToAddParkingPayIndicator] %s", res)
        return res
    }

    // True when either flag is off, or when both are on, the list is not loading and a ParkingPay
    // item is already present.
    private fun isAbleToRemoveParkingPayIndicator(
            items: List<ItemTelemetry>,
            parkingPaySuggestionEnabled: Boolean,
            inParkingPayCity: Boolean
    ): Boolean {

        val res = (!parkingPaySuggestionEnabled || !inParkingPayCity)
                || (!items.contains(ItemTelemetryLoading)
                && items.filterIsInstance<ItemTelemetryImpl>()
                .any { it.type is ItemTelemetryType.ParkingPay })
        SLog.v(TAG, "[isAbleToRemoveParkingPayIndicator] %s", res)

        // Whenever removal applies, a NONE indicator is also added to the hidden split.
        if (res) {
            addParkingPayToHiddenIndicators()
        }

        return res
    }

    // Mirrors the split update in createParkingPayIndicator for the hidden side: the NONE
    // indicator is appended only if the hidden list has no ParkingPay item, and the visible list
    // is kept as it is.
    private fun addParkingPayToHiddenIndicators(): ItemTelemetryImmutable {
        val indicator = ItemTelemetryImmutable(
                type = ItemTelemetryType.ParkingPay(ItemParkingPayIndicatorStatus.NONE),
                firstText = ""
        )

        latestAvailableTelemetry = latestAvailableTelemetry?.copy(
                        visible = latestAvailableTelemetry?.visible ?: emptyList(),
                        hidden = latestAvailableTelemetry?.hidden?.let {
                            if (it.none { telemetryItem -> telemetryItem.type is ItemTelemetryType.ParkingPay }) {
                                it + indicator
                            } else {
                                it
                            }
                        } ?: emptyList()
                )
        availableTelemetryInternal.postValue(latestAvailableTelemetry)

        return indicator
    }

    // Null until the first StateSelected is applied, and replaced on every later one.
    private var device: Device? = null

    private fun List<TelemetryTypeWrapper>.changeShowValue(type: ItemTelemetryType, newValue: Boolean): List<TelemetryTypeWrapper> {
        return map {
            if (it.type == type.toDomain()) {
                it.copy(showFirstValue = newValue)
            } else {
                it
            }
        }
    }

    // Tags passed to add when registering each subscription; ADD_TAG_3, ADD_TAG_4 and ADD_TAG_6
    // are reused on every new device or settings subscription.
    companion object {
        private const val TAG = "TelemetryViewModel"
        private const val ADD_TAG_1 = 1
        private const val ADD_TAG_3 = 3
        private const val ADD_TAG_4 = 4
        private const val ADD_TAG_5 = 5
        private const val ADD_TAG_6 = 6
        private const val ADD_TAG_7 = 7
    }
}
