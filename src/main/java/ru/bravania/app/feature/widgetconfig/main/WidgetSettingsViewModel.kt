/*
 * Loads one home-screen widget's settings together with its device's commands, telemetry and app
 * settings, exposes them to the settings screen as LiveData, applies the user's edits and writes
 * them back. Construction starts everything: init runs the one-off combined load plus two streams
 * on deviceInteractor.state that fill in the vehicle's resources and state. Edits touch only
 * widgetSettingsInternal, while widgetSettingsOriginInternal keeps the loaded copy, so
 * onBackPressed can tell whether anything changed. Saving depends on deviceIdInternal, which
 * getDeviceId sets during the load. Outcomes reach the fragment through the SingleLiveEvent
 * fields.
 */
package ru.bravania.app.feature.widgetconfig.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ItemGuard
import ru.bravania.app.device.ItemVehicle
import ru.bravania.app.device.ItemVehicleResources
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.ItemVehicleState
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.device.toItemResources
import ru.bravania.app.device.toItemState
import ru.bravania.app.feature.widgetconfig.commands.dialog.CommandItem
import ru.bravania.app.feature.widgetconfig.model.ConfigMode
import ru.bravania.app.feature.widgetconfig.model.Custom
import ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig
import ru.bravania.app.feature.widgetconfig.model.Default
import ru.bravania.app.feature.widgetconfig.model.IndicatorsMapper
import ru.bravania.app.feature.widgetconfig.model.ItemTelemetry
import ru.bravania.app.feature.widgetconfig.model.ItemTelemetryType
import ru.bravania.app.feature.widgetconfig.model.ItemTelemetryTypeUnique
import ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings
import ru.bravania.app.feature.widgetconfig.model.SyncWithApp
import ru.bravania.app.feature.widgetconfig.model.TelemetryConfig
import ru.bravania.app.feature.widgetconfig.model.unique
import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.Cmd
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
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.utils.convertIfNeeded
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.widget.domain.model.CmdButtonSetting
import ru.bravania.sdk.widget.domain.model.TelemetrySetting
import ru.bravania.sdk.widget.domain.model.TelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp
import ru.bravania.sdk.widget.domain.model.WidgetSettings

private const val TAG = "WidgetSettingsViewModel"
private const val EMPTY = ""
/**
 * Number of preview slots; the custom and synced indicator lists are cut to this many.
 */
private const val INDICATORS_COUNT = 3

/**
 * Keys passed to add with each subscription, one per kind of work.
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
private const val ID_OBSERVE_RESOURCES = 3
private const val ID_OBSERVE_STATE = 4

private const val GPS_VALUE = "GPS"
private const val GSM_VALUE = "GSM"

/**
 * Readings at or below these values count as low: 33% is low and 34% is ok; 11.5 V is low and 11.6
 * V is ok.
 */
private const val BATTERY_THRESHOLD_PERCENT = 33
private const val BATTERY_THRESHOLD_VOLT = 11.5

internal class WidgetSettingsViewModel(
    val appConfig: AppConfig,
    val widgetId: Int,
    val configMode: ConfigMode,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val widgetInteractor: WidgetInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val securityInteractor: SecurityInteractor,
    private val telemetryInteractor: TelemetryInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val allowedCommandsProvider: AllowedCommandsProvider,
    private val widgetSizeManager: WidgetSizeManager,
    private val navigator: WidgetConfigFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Number format for battery text: at most one fraction digit, cut rather than rounded, so
     * 12.78 becomes 12.7 and 12.0 becomes 12.
     */
    private val decimalFormat by lazy {
        val formatSymbols: DecimalFormat = NumberFormat
            .getNumberInstance(Locale("en", "UK")) as DecimalFormat
        formatSymbols.applyPattern("##.#")
        formatSymbols.roundingMode = RoundingMode.DOWN
        formatSymbols
    }

    /**
     * Set once getDeviceId succeeds and cleared if the load fails; saveWidgetSettings needs it.
     */
    private val deviceIdInternal: MutableLiveData<Long> = MutableLiveData()

    /**
     * The settings as loaded. Only loadWidgetSettings sets this, and onBackPressed compares it
     * with the working copy.
     */
    private val widgetSettingsOriginInternal: MutableLiveData<ItemWidgetSettings> =
        MutableLiveData<ItemWidgetSettings>().apply { value = ItemWidgetSettings() }
    /**
     * The working copy, changed by the user's edits and written by saveWidgetSettings.
     */
    private val widgetSettingsInternal: MutableLiveData<ItemWidgetSettings> =
        MutableLiveData<ItemWidgetSettings>().apply { value = ItemWidgetSettings() }
    /**
     * Allowed commands offered by the picker, each marked selected or not. Rebuilt on load and
     * changed by onSelectCmd and cancelCmdSelect.
     */
    private val deviceCommandsInternal: MutableLiveData<List<CommandItem>> =
        MutableLiveData<List<CommandItem>>().apply { value = listOf() }
    /**
     * Telemetry types for the indicator picker, in display order; onIndicatorsSelected replaces
     * this with the user's ordered choice.
     */
    private val availableTelemetryTypesInternal: MutableLiveData<List<TelemetryType>> =
        MutableLiveData<List<TelemetryType>>().apply { value = listOf() }
    /**
     * Maps each type the app shows to its position in the app's order; the SyncWithApp mode sorts
     * by it.
     */
    private val visibleTelemetryTypesInternal: MutableLiveData<Map<ItemTelemetryTypeUnique, Int>> =
        MutableLiveData<Map<ItemTelemetryTypeUnique, Int>>().apply { value = mapOf() }
    /**
     * Every telemetry item built from the device; updateTelemetry chooses the preview items from
     * this list.
     */
    private val allTelemetryItems: MutableLiveData<List<ItemTelemetry>> =
        MutableLiveData<List<ItemTelemetry>>().apply { value = listOf() }
    /**
     * Items shown in the preview, as chosen by updateTelemetry for the current mode.
     */
    private val telemetryItemsInternal: MutableLiveData<List<ItemTelemetry>> =
        MutableLiveData<List<ItemTelemetry>>().apply { value = listOf() }

    /**
     * True while the combined load runs; the fragment shows a progress dialog during that time.
     */
    private val inProgressInternal: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    /**
     * Fallback with everything off, used whenever no selected device state is available.
     */
    private val defaultState = ItemVehicleState(
        engine = false,
        trunk = false,
        hood = false,
        door = false,
        alarm = false
    )
    /**
     * Read once, when the view model is created.
     */
    private val widgetSizeInternal: MutableLiveData<WidgetSize> =
        MutableLiveData<WidgetSize>().apply { value = widgetSizeManager.widgetSize }
    val widgetSize: LiveData<WidgetSize> = widgetSizeInternal

    /**
     * Holds both resources and state; observeState and observeResources each replace only their
     * own part by copying.
     */
    private val vehicleInternal: MutableLiveData<ItemVehicle> =
        MutableLiveData<ItemVehicle>().apply {
            value = ItemVehicle(state = defaultState, resources = ItemVehicleResourcesDefault)
        }

    /**
     * Starts visible with no alarm until the first state arrives.
     */
    private val guardInternal: MutableLiveData<ItemGuard> =
        MutableLiveData<ItemGuard>().apply {
            value = ItemGuard(visibility = true, alarm = false)
        }

    val widgetSettings: LiveData<ItemWidgetSettings> = widgetSettingsInternal
    val deviceCommands: LiveData<List<CommandItem>> = deviceCommandsInternal
    val availableTelemetryTypes: LiveData<List<TelemetryType>> = availableTelemetryTypesInternal
    val telemetryItems: LiveData<List<ItemTelemetry>> = telemetryItemsInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val vehicle: LiveData<ItemVehicle> = vehicleInternal
    val guard: LiveData<ItemGuard> = guardInternal

    /**
     * One-shot signals to the fragment. Saved and device-not-selected both close the screen with
     * RESULT_OK, onExit and onCommandsUnavailable close it, onShowExitDialog asks about unsaved
     * changes, and onCloseSelectCommandDialog closes the picker.
     */
    val onWidgetSettingsSaved: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onCloseSelectCommandDialog: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onDeviceNotSelected: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onShowExitDialog: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onExit: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onCommandsUnavailable: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Starts the load and both state streams as soon as the view model exists; the screen has to
     * call nothing first.
     */
    init {
        loadWidgetSettings()
        observeResources()
        observeState()
    }

    /**
     * Keeps the vehicle state and guard in step with the device state. Anything other than a
     * selected device with a DeviceStateImpl falls back to defaultState. The guard then counts as
     * visible, because null differs from DISARMED, and alarm is false.
     */
    private fun observeState() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .subscribe({ vehicleState ->
                val deviceStateImpl =
                    (vehicleState as? StateSelected)
                        ?.device
                        ?.state
                        ?.let { it as? DeviceStateImpl }

                val state = deviceStateImpl
                    ?.toItemState()
                    ?: defaultState

                vehicleInternal.value = vehicleInternal.value?.copy(
                    state = state
                )

                // True in every case except DISARMED, ALARM included.
                val guard = deviceStateImpl?.guard != Guard.DISARMED

                val guardAlarm = deviceStateImpl?.guard == Guard.ALARM

                guardInternal.value = ItemGuard(guard, guardAlarm)
            }, { e ->
                SLog.e(TAG, e, "[observeState] failed: %s", e)
            }).let { add(ID_OBSERVE_STATE, it) }
    }

    /**
     * Loads resources for whichever device is selected. Each new device id first triggers
     * refreshConfig, and a failed refresh is turned back into the id so resources still load.
     * switchMap then drops the previous device's resource stream, so only the latest device
     * updates the vehicle.
     */
    private fun observeResources() {
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { (it as StateSelected).device.id }
            .flatMapSingle { deviceId ->
                vehiclesInteractor.refreshConfig(deviceId)
                    .map { deviceId }
                    .onErrorResumeNext { Single.just(deviceId) }
            }
            .switchMap { deviceId -> vehiclesInteractor.getResources(deviceId) }
            .observeOn(uiScheduler)
            .subscribe({ resources ->
                vehicleInternal.value = vehicleInternal.value?.copy(
                    resources = mapToResources(resources)
                )
            }, { e ->
                SLog.e(TAG, e, "[observeResources] failed: %s", e)
            }).let { add(ID_OBSERVE_RESOURCES, it) }
    }

    /**
     * Default resources become the shared default item; defined resources are converted.
     */
    private fun mapToResources(resources: VehicleResources): ItemVehicleResources {
        return when (resources) {
            is VehicleResourcesDefault -> ItemVehicleResourcesDefault
            is VehicleResourcesDefined -> resources.toItemResources()
        }
    }

    /**
     * Any difference between the working and loaded settings asks before leaving; equal settings
     * exit at once.
     */
    fun onBackPressed() {
        when {
            widgetSettingsOriginInternal.value != widgetSettingsInternal.value -> onShowExitDialog.call()
            else -> onExit.call()
        }
    }

    fun setAllCommandsConfig() = setThirdButtonConfig(CustomButtonConfig.AllCommands)

    fun setEmptyButtonConfig() = setThirdButtonConfig(CustomButtonConfig.Empty)

    /**
     * Marks every item whose key equals key and unmarks the rest; the button config changes only
     * in confirmCmdSelect.
     */
    fun onSelectCmd(key: String) {
        deviceCommandsInternal.value = deviceCommandsInternal.value?.map {
            it.copy(selected = it.key == key)
        } ?: listOf()
    }

    /**
     * Closes the picker first, then applies the marked command. With nothing marked, the button
     * config stays as it was.
     */
    fun confirmCmdSelect() {
        onCloseSelectCommandDialog.call()
        deviceCommandsInternal.value?.firstOrNull { it.selected }?.let {
            setThirdButtonConfig(CustomButtonConfig.Cmd(cmdKey = it.key, cmdName = it.name))
        }
    }

    /**
     * Throws away the picker's changes by recomputing the marks from the current button config.
     */
    fun cancelCmdSelect() {
        onCloseSelectCommandDialog.call()
        deviceCommandsInternal.value = deviceCommandsInternal.value?.mapSelected()
    }

    fun setDefaultConfig() = setIndicatorsConfig(Default)

    fun setSyncWithAppConfig() = setIndicatorsConfig(SyncWithApp)

    /**
     * Stores the picker's ordered choice in place of the available list; nothing is applied until
     * onIndicatorsSelectionConfirmed.
     */
    fun onIndicatorsSelected(indicators: List<TelemetryType>) {
        availableTelemetryTypesInternal.value = indicators
    }

    /**
     * Applies the first three chosen types as a Custom config: FUEL, GPS, GSM, MILEAGE becomes
     * Custom of FUEL, GPS, GSM. Navigation up happens even when the list is null.
     */
    fun onIndicatorsSelectionConfirmed() {
        availableTelemetryTypesInternal.value?.let { indicators ->
            setIndicatorsConfig(Custom(indicators.take(n = INDICATORS_COUNT)))
        }
        navigator.navigateUp()
    }

    fun navigateToThirdButtonConfig() {
        navigator.navigateToCommandSettings()
    }

    fun navigateToIndicatorsConfig() {
        navigator.navigateToIndicatorsSettings()
    }

    fun navigateToIndicatorsList() {
        navigator.navigateToIndicatorsList()
    }

    fun saveConfig() {
        saveWidgetSettings()
    }

    /**
     * Does nothing while the working settings are null; otherwise replaces only the button part.
     */
    private fun setThirdButtonConfig(thirdButtonConfig: CustomButtonConfig) =
        widgetSettingsInternal.value?.let {
            widgetSettingsInternal.value = it.copy(customButton = thirdButtonConfig)
        }

    /**
     * Updates the config and the preview together, so the preview always matches the chosen mode.
     */
    private fun setIndicatorsConfig(telemetryConfig: TelemetryConfig) =
        widgetSettingsInternal.value?.let {
            widgetSettingsInternal.value = it.copy(telemetry = telemetryConfig)
            updateTelemetry(telemetryConfig)
        }

    /**
     * Picks the preview items from allTelemetryItems. Default takes the first balance, the car
     * battery or else the device battery, and a temperature, dropping any that are missing, so it
     * gives zero to three items. Custom keeps the configured order and skips types the device
     * lacks. SyncWithApp keeps the items the app shows, ordered by the app's positions and cut to
     * three: with positions GPS 0, FUEL 1, MILEAGE 2, GSM 3, the result is GPS, FUEL, MILEAGE.
     */
    private fun updateTelemetry(config: TelemetryConfig) {
        telemetryItemsInternal.value = when (config) {
            is Default -> {
                val default = allTelemetryItems.value ?: listOf()
                arrayOf(
                    default.firstOrNull { it.type.toWidget() == TelemetryType.BALANCE },
                    default.firstOrNull { it.type.toWidget() == TelemetryType.CAR_BATTERY }
                        ?: default.firstOrNull { it.type.toWidget() == TelemetryType.DEVICE_BATTERY },
                    default.firstOrNull {
                        // Matches either type. mapToItems lists the cabin before the engine, so
                        // the cabin wins when the device reports both.
                        listOf(
                            TelemetryType.CABIN_TEMPERATURE,
                            TelemetryType.ENGINE_TEMPERATURE
                        ).contains(
                            it.type.toWidget()
                        )
                    }
                ).filterNotNull()
            }
            is Custom -> {
                val all = allTelemetryItems.value ?: listOf()

                config.items.mapNotNull { widgetType ->
                    all.firstOrNull { it.type.toWidget() == widgetType }
                }
            }
            is SyncWithApp -> {
                val selected = visibleTelemetryTypesInternal.value.orEmpty()

                allTelemetryItems.value
                    ?.filter { selected.containsKey(it.type.unique()) }
                    ?.sortedBy { selected[it.type.unique()] }
                    ?.take(n = INDICATORS_COUNT)
                    .orEmpty()
            }
        }
    }

    /**
     * Collapses the value-specific variants (ok or low, percent or volt, charging or not) into the
     * one widget type used by configs, so matching by widget type covers every variant.
     */
    private fun ItemTelemetryType.toWidget(): TelemetryType {
        return when (this) {
            is ItemTelemetryType.BalanceActiveOk,
            is ItemTelemetryType.BalanceActiveLow,
            is ItemTelemetryType.BalanceStandByOk,
            is ItemTelemetryType.BalanceStandByLow -> TelemetryType.BALANCE
            is ItemTelemetryType.CarBatteryPercentOk,
            is ItemTelemetryType.CarBatteryPercentLow,
            is ItemTelemetryType.CarBatteryVoltOk,
            is ItemTelemetryType.CarBatteryVoltLow -> TelemetryType.CAR_BATTERY
            is ItemTelemetryType.DeviceBatteryPercentOk,
            is ItemTelemetryType.DeviceBatteryPercentLow,
            is ItemTelemetryType.DeviceBatteryVoltOk,
            is ItemTelemetryType.DeviceBatteryVoltLow -> TelemetryType.DEVICE_BATTERY
            is ItemTelemetryType.Temperature -> TelemetryType.CABIN_TEMPERATURE
            is ItemTelemetryType.EngineTemperature -> TelemetryType.ENGINE_TEMPERATURE
            is ItemTelemetryType.HeaterAirTemperature -> TelemetryType.HEATER_AIR_TEMPERATURE
            is ItemTelemetryType.HeaterLiquidTemperature -> TelemetryType.HEATER_LIQUID_TEMPERATURE
            is ItemTelemetryType.Fuel -> TelemetryType.FUEL
            is ItemTelemetryType.DistanceToEmpty -> TelemetryType.DISTANCE_TO_EMPTY
            is ItemTelemetryType.ElectricBatteryPercentCharging,
            is ItemTelemetryType.ElectricBatteryPercentNotCharging,
            is ItemTelemetryType.ElectricBatteryWattCharging,
            is ItemTelemetryType.ElectricBatteryWattNotCharging -> TelemetryType.ELECTRIC_BATTERY
            is ItemTelemetryType.Mileage -> TelemetryType.MILEAGE
            is ItemTelemetryType.MotorHours -> TelemetryType.MOTOR_HOURS
            is ItemTelemetryType.GPS -> TelemetryType.GPS
            is ItemTelemetryType.GSM -> TelemetryType.GSM
        }
    }

    /**
     * Runs the combined load once. Progress is on while subscribed and off in doFinally, which
     * also runs on error or disposal. On error the device id is cleared, so a later save does
     * nothing; only DeviceNotSelectedException reaches the screen, and other errors are just
     * logged.
     */
    private fun loadWidgetSettings() {
        getCombinedSettings()
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ (settings, commands, telemetry) ->

                SLog.v(TAG, "[getWidgetSettings] succeed: %s", settings)

                val (telemetryTypes, visibleTelemetry, allTelemetry) = telemetry
                // The visible positions and all items must be stored before updateTelemetry reads
                // them at the end.
                visibleTelemetryTypesInternal.value = visibleTelemetry

                allTelemetryItems.value = allTelemetry

                val available = telemetryTypes

                val actualSettings = setDefaultCustomCommandIfNeeded(settings, commands)

                // Both copies get the same value, so a command filled in for a 1x1 widget does not
                // count as an unsaved change.
                widgetSettingsOriginInternal.value = actualSettings
                widgetSettingsInternal.value = actualSettings

                // Must follow the settings update, because mapSelected reads the working settings
                // to decide which command is marked.
                deviceCommandsInternal.value = commands.mapToCommandItems().mapSelected()

                // On a 1x1 widget with no allowed commands, the fragment is told to close the
                // setup.
                if (widgetSizeInternal.value is WidgetSize1X1 && deviceCommandsInternal.value.isNullOrEmpty()) {
                    onCommandsUnavailable.call()
                }

                // Custom indicators go first, followed by the remaining available ones
                availableTelemetryTypesInternal.value = when (val config = actualSettings.telemetry) {
                    is Default,
                    is SyncWithApp -> available
                    is Custom -> config.items + available.filterNot { config.items.contains(it) }
                }

                updateTelemetry(actualSettings.telemetry)
            }, { e ->
                SLog.e(TAG, "[getWidgetSettings] error: %s", e)
                deviceIdInternal.value = null
                if (e is DeviceNotSelectedException) {
                    onDeviceNotSelected.call()
                }
            })
            .let { add(ID_GET_SETTINGS, it) }
    }

    /**
     * Works on the raw command list, before the allowed-commands filter, so the fallback command
     * is found, and takes its name from there, even if the picker would not offer it.
     */
    private fun setDefaultCustomCommandIfNeeded(
        settings: ItemWidgetSettings,
        commands: List<Cmd>
    ): ItemWidgetSettings {
        if (widgetSizeInternal.value !is WidgetSize1X1) return settings

        // An empty button on the 1x1 widget falls back to the "ign" command when the device has it
        val customButtonConfig = when {
            settings.customButton is CustomButtonConfig.Empty -> {
                commands
                    .firstOrNull { it.key == "ign" }
                    ?.let {
                        CustomButtonConfig.Cmd(
                            cmdKey = it.key,
                            cmdName = it.name
                        )
                    } ?: settings.customButton
            }
            else -> settings.customButton
        }
        return settings.copy(customButton = customButtonConfig)
    }

    /**
     * Returns without saving while no device id is known, that is, before getDeviceId succeeds or
     * after a failed load. A failed save is only logged and the screen stays open; success fires
     * onWidgetSettingsSaved.
     */
    private fun saveWidgetSettings() {
        val deviceId = deviceIdInternal.value ?: return

        widgetInteractor.saveWidgetSettings(
            appWidgetId = widgetId,
            deviceId = deviceId,
            widgetSettings = widgetSettingsInternal.value.toWidgetSettings()
        )
            .observeOn(uiScheduler)
            .subscribe({
                SLog.v(TAG, "[saveWidgetSettings] settings saved")
                onWidgetSettingsSaved.call()
            }, { e ->
                SLog.e(TAG, "[saveWidgetSettings] error: %s", e)
            })
            .let { add(ID_SET_SETTINGS, it) }
    }

    /**
     * Builds everything the screen needs from one device id. Commands (first emission only),
     * widget settings and app settings are zipped together, then combined with whether control
     * without auth is allowed, meaning widget control or biometrics is on. The result becomes
     * ItemWidgetSettings plus the raw commands, is zipped with the device to build telemetry, and
     * finally with the app's telemetry order. Every step is a zip, so a failure anywhere fails the
     * whole load.
     */
    private fun getCombinedSettings():
        Single<Triple<ItemWidgetSettings, List<Cmd>, Triple<List<TelemetryType>, Map<ItemTelemetryTypeUnique, Int>, List<ItemTelemetry>>>> {

        return getDeviceId()
            .flatMap { deviceId ->
                cmdInteractor.getCommands(deviceId).take(1).singleOrError()
                    .zipWith(
                        widgetInteractor.getWidgetSettings(widgetId, deviceId)
                            .zipWith(appSettingsInteractor.getSettings())
                    ).map { (commands, settings) ->
                        Triple(commands, settings.first, settings.second)
                    }.zipWith(
                        appSettingsInteractor.getUnauthorizedControl()
                            .zipWith(securityInteractor.isBiometricsEnabled())
                            .map { (control, biometrics) ->
                                control.widgetControl || biometrics
                            }
                    ).map { (settings, isControlEnabled) ->
                        val (commands, settingsInternal, appSettings) = settings

                        val baseUrl = commands.baseUrl

                        // The stored button keeps only a key. The name is looked up among the
                        // device's commands and becomes empty when that key is no longer offered.
                        val customButton: CustomButtonConfig = when (val button = settingsInternal.customButtonConfig) {
                            is CmdButtonSetting.AllCommands -> CustomButtonConfig.AllCommands
                            is CmdButtonSetting.Cmd -> CustomButtonConfig.Cmd(
                                cmdKey = button.cmdKey,
                                cmdName = commands.commands.firstOrNull { it.key == button.cmdKey }?.name.orEmpty()
                            )
                            is CmdButtonSetting.Empty -> CustomButtonConfig.Empty
                        }

                        // One-to-one mapping from the SDK's telemetry config to the view's.
                        val telemetry: TelemetryConfig = when (val config = settingsInternal.telemetryConfig) {
                            is ru.bravania.sdk.widget.domain.model.Default -> Default
                            is ru.bravania.sdk.widget.domain.model.SyncWithApp -> SyncWithApp
                            is ru.bravania.sdk.widget.domain.model.Custom -> Custom(items = config.items)
                        }

                        Pair(
                            ItemWidgetSettings(
                                alpha = appSettings.widget.transparency,
                                controlWithoutAuth = isControlEnabled,
                                baseUrl = baseUrl,
                                customButton = customButton,
                                telemetry = telemetry
                            ),
                            commands.commands
                        )
                    }.zipWith(deviceInteractor.getDevice(deviceId))
                    .flatMap { (settings, device) ->

                        val telemetrySource = device.telemetry
                        // Without TelemetryImpl the device offers no types and no items, so every
                        // preview mode comes out empty.
                        when (telemetrySource) {
                            is TelemetryImpl -> {
                                val available = TelemetryType.values().toList()
                                    .filterAvailable(telemetrySource)
                                getTelemetry(device).map { telemetry -> Triple(settings.first, settings.second, Pair(available, telemetry)) }
                            }
                            else -> Single.just(
                                Triple(
                                    settings.first,
                                    settings.second,
                                    Pair(listOf<TelemetryType>(), listOf<ItemTelemetry>())
                                )
                            )
                        }
                    }.zipWith(telemetryInteractor.getTelemetry(deviceId))
                    .map { (settings, telemetryOrder) ->
                        val visible = telemetryOrder.visible

                        // Named arguments reorder the values into available types, then the
                        // visible map, then items, matching how loadWidgetSettings destructures
                        // them. The map pairs each visible entry's unique view type with its
                        // index, so the app's first visible type gets 0.
                        Triple(
                            settings.first,
                            settings.second,
                            Triple(
                                third = settings.third.second,
                                second = visible.mapIndexed { idx, item -> IndicatorsMapper.toUniqueView(item.type) to idx }.toMap(),
                                first = settings.third.first
                            )
                        )
                    }
            }
    }

    /**
     * Keeps a type only when the device reports a concrete value for it. Balance needs one integer
     * value of a known type, the same test getBalance uses, so an available balance always has an
     * item. Fuel needs a non-empty list.
     */
    private fun List<TelemetryType>.filterAvailable(telemetry: TelemetryImpl): List<TelemetryType> {
        return filter {
            when (it) {
                TelemetryType.BALANCE -> {
                    val balance = telemetry.balance
                    balance.any { it.value is BalanceValueInt && it.type != Balance.Type.UNEXPECTED }
                }
                TelemetryType.CAR_BATTERY -> telemetry.carBattery is BatteryImpl
                TelemetryType.DEVICE_BATTERY -> telemetry.deviceBattery is BatteryImpl
                TelemetryType.CABIN_TEMPERATURE -> telemetry.cabin is TemperatureImpl
                TelemetryType.ENGINE_TEMPERATURE -> telemetry.engine is TemperatureImpl
                TelemetryType.HEATER_LIQUID_TEMPERATURE -> telemetry.heaterLiquid is TemperatureImpl
                TelemetryType.HEATER_AIR_TEMPERATURE -> telemetry.heaterAir is TemperatureImpl
                TelemetryType.FUEL -> telemetry.fuel.isNotEmpty()
                TelemetryType.DISTANCE_TO_EMPTY -> telemetry.distanceToEmpty is DistanceToEmptyImpl
                TelemetryType.ELECTRIC_BATTERY -> telemetry.electricBattery is ElectricBatteryImpl
                TelemetryType.MILEAGE -> telemetry.mileage is MileageImpl
                TelemetryType.MOTOR_HOURS -> telemetry.motorHours is MotorHoursImpl
                TelemetryType.GPS -> telemetry.gps is SatelliteCountImpl
                TelemetryType.GSM -> telemetry.gsm is SignalLevelImpl
            }
        }
    }

    /**
     * Formats items with the device's units and the first fuel settings emission; without
     * TelemetryImpl the list is empty.
     */
    private fun getTelemetry(device: Device): Single<List<ItemTelemetry>> {
        return device.telemetry
            .let { telemetrySource ->
                when (telemetrySource) {
                    is TelemetryImpl -> {

                        val unitsInfoSource = settingsInteractor.getUnits(device.id)
                        val fuelSettingsSource = settingsInteractor.getFuelSettings(device.id).take(1).singleOrError()

                        unitsInfoSource.zipWith(fuelSettingsSource)
                            .map { (unitsInfo, fuelSettings) ->
                                telemetrySource.mapToItems(
                                    unitInfo = UnitsMapper.mapToView(unitsInfo),
                                    fuelSettings = fuelSettings,
                                    fuelConversion = telemetrySource.fuelConversion
                                )
                            }
                    }
                    else -> Single.just(listOf())
                }
            }
    }

    /**
     * This order becomes the order of allTelemetryItems, which decides the first matches in
     * updateTelemetry. Each getter adds no item or one, except balance, which adds one per
     * qualifying entry.
     */
    private fun TelemetryImpl.mapToItems(
        unitInfo: UnitInfo,
        fuelSettings: FuelSettings,
        fuelConversion: FuelConversion
    ): List<ItemTelemetry> {
        return listOf(
            getBalance(),
            getCabinTemperature(),
            getEngineTemperature(),
            getAirHeaterTemperature(),
            getLiquidHeaterTemperature(),
            getCarBattery(),
            getDeviceBattery(),
            getMileage(unitInfo),
            getMotorHours(),
            getFuel(fuelSettings, fuelConversion),
            getDistanceToEmpty(unitInfo),
            getElectricBattery(),
            getGps(),
            getGsm()
        ).flatten()
    }

    /**
     * Drops empty and UNEXPECTED balances first, because mapToType throws on UNEXPECTED.
     */
    private fun TelemetryImpl.getBalance(): List<ItemTelemetry> {
        return balance
            .filter { it.value is BalanceValueInt && it.type != Balance.Type.UNEXPECTED }
            .map { ItemTelemetry(type = mapToType(it), value = asText(it)) }
    }

    private fun asText(balance: Balance): String {
        return when (val value = balance.value) {
            is BalanceValueEmpty -> ""
            is BalanceValueInt -> obdNameProvider.formatBalance(value = value.value, currency = balance.currency)
        }
    }

    /**
     * Ok or low crossed with active or stand-by gives four types; UNEXPECTED throws
     * IllegalStateException through error.
     */
    private fun mapToType(balance: Balance): ItemTelemetryType.Balance {
        return when (balance) {
            is BalanceOk -> when (balance.type) {
                Balance.Type.ACTIVE -> ItemTelemetryType.BalanceActiveOk(operator = IndicatorsMapper.mapOperatorToView(balance.operator))
                Balance.Type.STAND_BY -> ItemTelemetryType.BalanceStandByOk(operator = IndicatorsMapper.mapOperatorToView(balance.operator))
                Balance.Type.UNEXPECTED -> error(message = "Unexpected balance type")
            }
            is BalanceLow -> when (balance.type) {
                Balance.Type.ACTIVE -> ItemTelemetryType.BalanceActiveLow(operator = IndicatorsMapper.mapOperatorToView(balance.operator))
                Balance.Type.STAND_BY -> ItemTelemetryType.BalanceStandByLow(operator = IndicatorsMapper.mapOperatorToView(balance.operator))
                Balance.Type.UNEXPECTED -> error(message = "Unexpected balance type")
            }
        }
    }

    private fun TelemetryImpl.getCabinTemperature(): List<ItemTelemetry> {
        return cabin.getTemperatureItem(ItemTelemetryType.Temperature)
    }

    private fun TelemetryImpl.getEngineTemperature(): List<ItemTelemetry> {
        return engine.getTemperatureItem(ItemTelemetryType.EngineTemperature)
    }

    private fun TelemetryImpl.getAirHeaterTemperature(): List<ItemTelemetry> {
        return heaterAir.getTemperatureItem(ItemTelemetryType.HeaterAirTemperature)
    }

    private fun TelemetryImpl.getLiquidHeaterTemperature(): List<ItemTelemetry> {
        return heaterLiquid.getTemperatureItem(ItemTelemetryType.HeaterLiquidTemperature)
    }

    /**
     * Values that are not TemperatureImpl yield an empty list, so flatten in mapToItems leaves
     * them out.
     */
    private fun Temperature.getTemperatureItem(
        temperatureType: ItemTelemetryType
    ): List<ItemTelemetry> {
        return when (this) {
            is TemperatureImpl -> listOf(
                ItemTelemetry(
                    type = temperatureType,
                    value = obdNameProvider.formatTemp(value)
                )
            )
            else -> listOf()
        }
    }

    /**
     * Only a BatteryImpl gives an item; its type and text come from the percent or volt reading.
     */
    private fun TelemetryImpl.getCarBattery(): List<ItemTelemetry> {
        return when (val telemetryValue = carBattery) {
            is BatteryImpl -> listOf(
                ItemTelemetry(
                    type = telemetryValue.getCarBatteryType(),
                    value = telemetryValue.getBatteryText()
                )
            )
            else -> listOf()
        }
    }

    private fun TelemetryImpl.getDeviceBattery(): List<ItemTelemetry> {
        return when (val telemetryValue = deviceBattery) {
            is BatteryImpl -> listOf(
                ItemTelemetry(
                    type = telemetryValue.getDeviceBatteryType(),
                    value = telemetryValue.getBatteryText()
                )
            )
            else -> listOf()
        }
    }

    /**
     * For example, 30% gives CarBatteryPercentLow and 12.4 V gives CarBatteryVoltOk.
     */
    private fun BatteryImpl.getCarBatteryType(): ItemTelemetryType = when (val telemetryValue = value) {
        is BatteryValuePercent -> when {
            telemetryValue.value <= BATTERY_THRESHOLD_PERCENT -> ItemTelemetryType.CarBatteryPercentLow
            else -> ItemTelemetryType.CarBatteryPercentOk
        }
        is BatteryValueVolt -> when {
            telemetryValue.value <= BATTERY_THRESHOLD_VOLT -> ItemTelemetryType.CarBatteryVoltLow
            else -> ItemTelemetryType.CarBatteryVoltOk
        }
    }

    /**
     * Same thresholds as the car battery, mapped to the device variants.
     */
    private fun BatteryImpl.getDeviceBatteryType(): ItemTelemetryType = when (val telemetryValue = value) {
        is BatteryValuePercent -> when {
            telemetryValue.value <= BATTERY_THRESHOLD_PERCENT -> ItemTelemetryType.DeviceBatteryPercentLow
            else -> ItemTelemetryType.DeviceBatteryPercentOk
        }
        is BatteryValueVolt -> when {
            telemetryValue.value <= BATTERY_THRESHOLD_VOLT -> ItemTelemetryType.DeviceBatteryVoltLow
            else -> ItemTelemetryType.DeviceBatteryVoltOk
        }
    }

    /**
     * Uses the truncating format, so 12.68 V is passed on as 12.6 and 45% as 45.
     */
    private fun BatteryImpl.getBatteryText(): String = when (val telemetryValue = value) {
        is BatteryValuePercent -> obdNameProvider.formatPercent(decimalFormat.format(telemetryValue.value))
        is BatteryValueVolt -> obdNameProvider.formatVoltage(decimalFormat.format(telemetryValue.value))
    }

    private fun TelemetryImpl.getMileage(unitInfo: UnitInfo): List<ItemTelemetry> {
        return mileage.let { telemetry ->
            when (telemetry) {
                is MileageImpl -> listOf(
                    ItemTelemetry(
                        type = ItemTelemetryType.Mileage,
                        value = unitInfo.convertedUnit(mileage = telemetry.mileage)
                    )
                )
                else -> listOf()
            }
        }
    }

    /**
     * With convert set, the value switches to the other unit and is rounded: 100 becomes 161 km
     * when the unit is KM, or 62 mi otherwise. Without convert, the value is only formatted in the
     * stated unit.
     */
    private fun UnitInfo.convertedUnit(mileage: Int): String {
        var distance = mileage
        val isKm = this.unit == UnitType.KM

        // 0.62137119 miles in one kilometre
        return when {
            this.convert -> if (isKm) {
                distance = (mileage / 0.62137119).roundToInt()
                obdNameProvider.formatMileageKm(distance)
            } else {
                distance = (mileage * 0.62137119).roundToInt()
                obdNameProvider.formatMileageMl(distance)
            }

            isKm -> obdNameProvider.formatMileageKm(distance)
            else -> obdNameProvider.formatMileageMl(distance)
        }
    }

    private fun TelemetryImpl.getMotorHours(): List<ItemTelemetry> {
        return motorHours.let {
            when (it) {
                is MotorHoursImpl -> listOf(
                    ItemTelemetry(
                        type = ItemTelemetryType.MotorHours,
                        value = obdNameProvider.formatHours(minutes = it.minutes)
                    )
                )
                else -> listOf()
            }
        }
    }

    /**
     * A null result from convertIfNeeded means no fuel item; liters and percent go to different
     * formatters.
     */
    private fun TelemetryImpl.getFuel(
        fuelSettings: FuelSettings,
        fuelConversion: FuelConversion
    ): List<ItemTelemetry> {
        return this.fuel.let { fuel ->

            fuel.convertIfNeeded(
                fuelConversion = fuelConversion,
                fuelSettings = fuelSettings
            )?.let {
                val fuelValue = when (it) {
                    is FuelLiters -> obdNameProvider.formatLiters(value = it.liters)
                    is FuelPercent -> obdNameProvider.formatPercent(value = it.percent.toString())
                }
                listOf(
                    ItemTelemetry(
                        type = ItemTelemetryType.Fuel,
                        value = fuelValue
                    )
                )
            } ?: listOf()
        }
    }

    private fun TelemetryImpl.getDistanceToEmpty(unitInfo: UnitInfo): List<ItemTelemetry> {
        return distanceToEmpty.let {
            when (it) {
                is DistanceToEmptyImpl -> listOf(
                    ItemTelemetry(
                        type = ItemTelemetryType.DistanceToEmpty,
                        value = unitInfo.convertedUnit(mileage = it.value)
                    )
                )
                else -> listOf()
            }
        }
    }

    private fun TelemetryImpl.getElectricBattery(): List<ItemTelemetry> {
        return electricBattery.let {
            when (it) {
                is ElectricBatteryImpl -> listOf(
                    ItemTelemetry(
                        type = it.mapToType(),
                        value = it.asText()
                    )
                )
                else -> listOf()
            }
        }
    }

    /**
     * Percent or watt crossed with charging or not gives four types, each with its own icon in the
     * fragment.
     */
    private fun ElectricBatteryImpl.mapToType(): ItemTelemetryType {
        return when (value) {
            is ElectricBatteryValuePercent -> when (isCharging) {
                true -> ItemTelemetryType.ElectricBatteryPercentCharging
                false -> ItemTelemetryType.ElectricBatteryPercentNotCharging
            }
            is ElectricBatteryValueWatt -> when (isCharging) {
                true -> ItemTelemetryType.ElectricBatteryWattCharging
                false -> ItemTelemetryType.ElectricBatteryWattNotCharging
            }
        }
    }

    private fun ElectricBatteryImpl.asText(): String = when (val electricBattery = value) {
        is ElectricBatteryValuePercent -> obdNameProvider.formatPercent(electricBattery.value)
        is ElectricBatteryValueWatt -> obdNameProvider.formatKilowatts(kilowatts = electricBattery.value)
    }

    /**
     * The text is the fixed label GPS; the strength only picks the icon.
     */
    private fun TelemetryImpl.getGps(): List<ItemTelemetry> {
        return gps.let {
            when (it) {
                is SatelliteCountImpl -> listOf(
                    ItemTelemetry(
                        type = ItemTelemetryType.GPS(IndicatorsMapper.toItemSatelliteStrength(it.getStrength())),
                        value = "GPS"
                    )
                )
                else -> listOf()
            }
        }
    }

    /**
     * As with GPS, the label is fixed and the strength picks the icon.
     */
    private fun TelemetryImpl.getGsm(): List<ItemTelemetry> {
        return gsm.let {
            when (it) {
                is SignalLevelImpl -> listOf(
                    ItemTelemetry(
                        type = ItemTelemetryType.GSM(IndicatorsMapper.toItemSignalStrength(it.getStrength())),
                        value = "GSM"
                    )
                )
                else -> listOf()
            }
        }
    }

    /**
     * Resolves the device for this widget. The sentinel WidgetDeviceIdSameAsInApp.deviceId means
     * follow the app: the first state emission gives the selected device id, and any other state
     * throws DeviceNotSelectedException. postValue is used because this step runs before the
     * switch to uiScheduler.
     */
    private fun getDeviceId(): Single<Long> {
        return widgetInteractor.getDeviceId(widgetId)
            .flatMap {
                when (it) {
                    WidgetDeviceIdSameAsInApp.deviceId -> deviceInteractor.state
                        .map { state ->
                            when (state) {
                                is StateSelected -> state.device.id
                                else -> throw DeviceNotSelectedException
                            }
                        }.take(1).singleOrError()
                    else -> Single.just(it)
                }
            }.doOnSuccess { deviceIdInternal.postValue(it) }
    }

    /**
     * Keeps commands whose key is allowed and whose name is not blank; all of them start unmarked.
     */
    private fun List<Cmd>.mapToCommandItems(): List<CommandItem> {
        fun Cmd.isAllowed() = allowedCommandsProvider.allowedCommands.contains(this.key) && this.name.isNotBlank()
        return this
            .filter { it.isAllowed() }
            .map { CommandItem(selected = false, name = it.name, key = it.key) }
    }

    /**
     * With a Cmd button, only the item with that key is marked, and none if the key is missing.
     * With AllCommands, Empty or null settings, the first item is marked. Reads
     * widgetSettingsInternal, so call it only after the settings are set.
     */
    private fun List<CommandItem>.mapSelected(): List<CommandItem> {
        return this.map { command ->
            val settingsButtonConfig = widgetSettingsInternal.value?.customButton
            val selected = (settingsButtonConfig as? CustomButtonConfig.Cmd)
                ?.let { command.key == it.cmdKey }
                ?: (command == this.first())
            command.copy(selected = selected)
        }
    }

    /**
     * Converts back to the SDK model. The button keeps only its key, and null settings become a
     * default WidgetSettings.
     */
    private fun ItemWidgetSettings?.toWidgetSettings(): WidgetSettings {
        return this?.let {
            val customButtonConfig: CmdButtonSetting = when (val customButton = it.customButton) {
                is CustomButtonConfig.AllCommands -> CmdButtonSetting.AllCommands
                is CustomButtonConfig.Cmd -> CmdButtonSetting.Cmd(cmdKey = customButton.cmdKey)
                is CustomButtonConfig.Empty -> CmdButtonSetting.Empty
            }

            val telemetryConfig: TelemetrySetting = when (val telemetry = it.telemetry) {
                is Default -> ru.bravania.sdk.widget.domain.model.Default
                is SyncWithApp -> ru.bravania.sdk.widget.domain.model.SyncWithApp
                is Custom -> ru.bravania.sdk.widget.domain.model.Custom(items = telemetry.items)
            }
            WidgetSettings(
                customButtonConfig = customButtonConfig,
                telemetryConfig = telemetryConfig
            )
        } ?: WidgetSettings()
    }

    private companion object {
        const val TAG: String = "WidgetSettingsViewModel"
    }
}
