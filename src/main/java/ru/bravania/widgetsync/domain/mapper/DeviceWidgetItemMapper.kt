/*
 * Converts a device and the passed settings into the flat DeviceWidgetItem model.
 * mapToDeviceWidgetItem reads the device state, sensors and telemetry through casts to their Impl
 * types. A device whose state or telemetry has another type therefore gets hidden or false
 * defaults instead of an error. Each private helper turns one source value into an item: timers,
 * guard, vehicle state, indicators, mode, hood locks, and a telemetry list built in a fixed order.
 * Distances are converted between kilometres and miles when the units data asks for it, and every
 * icon key goes through createTelemetryIconUri.
 */
package ru.bravania.widgetsync.domain.mapper

import kotlin.math.roundToInt
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DistanceToEmpty
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.ElectricBattery
import ru.bravania.sdk.device.domain.model.ElectricBatteryImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryValuePercent
import ru.bravania.sdk.device.domain.model.ElectricBatteryValueWatt
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.PaymentUrlImpl
import ru.bravania.sdk.device.domain.model.SatelliteCount
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.SignalLevel
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.Timer
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerInfinity
import ru.bravania.sdk.device.domain.model.TimerPending
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.utils.convertIfNeeded
import ru.bravania.sdk.widget.domain.model.BalanceOperator
import ru.bravania.sdk.widget.domain.model.BalanceValueImpl
import ru.bravania.sdk.widget.domain.model.BatteryType
import ru.bravania.sdk.widget.domain.model.BatteryValueImpl
import ru.bravania.sdk.widget.domain.model.ConnectionMode
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.DistanceUnits
import ru.bravania.sdk.widget.domain.model.DistanceValueImpl
import ru.bravania.sdk.widget.domain.model.ElectricBatteryType
import ru.bravania.sdk.widget.domain.model.ElectricBatteryValueImpl
import ru.bravania.sdk.widget.domain.model.FuelType
import ru.bravania.sdk.widget.domain.model.FuelValueImpl
import ru.bravania.sdk.widget.domain.model.GpsValueImpl
import ru.bravania.sdk.widget.domain.model.GsmValueImpl
import ru.bravania.sdk.widget.domain.model.ItemCommand
import ru.bravania.sdk.widget.domain.model.ItemGuard
import ru.bravania.sdk.widget.domain.model.ItemHoodLocks
import ru.bravania.sdk.widget.domain.model.ItemIndicator
import ru.bravania.sdk.widget.domain.model.ItemTelemetry
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.ItemTimer
import ru.bravania.sdk.widget.domain.model.ItemVehicleState
import ru.bravania.sdk.widget.domain.model.Mode
import ru.bravania.sdk.widget.domain.model.MotorHoursValueImpl
import ru.bravania.sdk.widget.domain.model.SatelliteStrength
import ru.bravania.sdk.widget.domain.model.SignalStrength
import ru.bravania.sdk.widget.domain.model.TelemetryValueImpl
import ru.bravania.sdk.widget.domain.model.TimerValueEmpty
import ru.bravania.sdk.widget.domain.model.TimerValueImpl
import ru.bravania.sdk.widget.domain.model.TimerValueInfinity
import ru.bravania.widgetsync.domain.hasBleConnection
import ru.bravania.widgetsync.domain.model.ResourceUri

private const val ICON_KEY_SIM_DEFAULT = "ic_sim"

private const val ICON_KEY_SIM_MTS = "ic_sim_mts"

private const val ICON_KEY_SIM_TELE2 = "ic_sim_tele2"

private const val ICON_KEY_SIM_MEGAFON = "ic_sim_megafon"

private const val ICON_KEY_SIM_BEELINE = "ic_sim_beeline"

private const val ICON_KEY_BATTERY_PERCENT = "ic_indicator_battery"

private const val ICON_KEY_BATTERY_VOLT = "ic_accumulator"

private const val ICON_KEY_FUEL = "ic_fuel"

private const val ICON_KEY_DISTANCE_TO_EMPTY = "ic_fuel_distance_to_empty"

private const val ICON_KEY_MILEAGE = "ic_distance"

private const val ICON_KEY_MOTORHOURS = "ic_motorhours"

private const val ICON_KEY_CABIN_TEMPERATURE = "ic_car"

private const val ICON_KEY_ENGINE_TEMPERATURE = "ic_engine"

private const val ICON_KEY_HEATER_AIR_TEMPERATURE = "ic_heater"

private const val ICON_KEY_HEATER_LIQUID_TEMPERATURE = "ic_heater"

private const val ICON_KEY_ELECTRIC_BATTERY = "ic_main_battery"

private const val ICON_KEY_ELECTRIC_BATTERY_CHARGING = "ic_main_battery_charging"

private const val ICON_KEY_DISTANCE_TO_EMPTY_BATTERY = "ic_main_battery_distance_to_empty"

private const val ICON_KEY_LEVEL_0 = "ic_level_0"

private const val ICON_KEY_LEVEL_1 = "ic_level_1"

private const val ICON_KEY_LEVEL_2 = "ic_level_2"

private const val ICON_KEY_LEVEL_3 = "ic_level_3"

private const val ICON_KEY_LEVEL_4 = "ic_level_4"

private const val ICON_KEY_LEVEL_X = "ic_level_x"

/**
 * A Float, so the division in mapMotorHours is done in floating point before it is rounded.
 */
private const val MINUTES_IN_HOUR = 60f

private const val EMPTY = ""

/**
 * mapBattery marks a volt reading at or below this as critical: 11.5 V is critical, 11.6 V is not.
 */
private const val BATTERY_THRESHOLD_VOLT = 11.5

/**
 * The same rule applies to percent readings: 33 is critical, 34 is not.
 */
private const val BATTERY_THRESHOLD_PERCENT = 33

/**
 * convertDistance multiplies by this to go from kilometres to miles and divides by it to go back.
 */
private const val ML_IN_KM = 0.62137119

/**
 * Used when a SIM balance value is not a BalanceValueInt, so an unreadable balance shows as zero.
 */
private const val DEFAULT_BALANCE_VALUE = 0f

/**
 * Holds no state; each call builds a new item only from its arguments.
 */
internal object DeviceWidgetItemMapper {

    /**
     * currentTime is used only as the update timestamp when the device carries none. alpha,
     * controlWithoutAuth, biometricsEnabled, canSelectOtherDevice and connectionMode are passed
     * through unchanged.
     */
    fun mapToDeviceWidgetItem(
        device: Device,
        defaultUriString: String,
        resourceUri: ResourceUri,
        alpha: Float,
        controlWithoutAuth: Boolean,
        biometricsEnabled: Boolean,
        canSelectOtherDevice: Boolean,
        currentTime: Long,
        unitsData: UnitsData,
        fuelSettings: FuelSettings,
        connectionMode: ConnectionMode
    ): DeviceWidgetItem {
        // The two prolong feature flags are copied unchanged into the two hasProlong fields of the
        // result.
        val loadProlongSettingsFromCategory = device.supportedFeatures.prolongRStart
        val loadProlongSettingsFromCategory2 = device.supportedFeatures.prolongWebasto
        // This is null when the state is not a DeviceStateImpl, and every field derived from it
        // then falls back. Timers are hidden, the vehicle state is all false, guard and indicators
        // are hidden, mode is REGULAR, engineLock is false and both hood locks are off.
        val mDeviceStateType = device.state as? DeviceStateImpl
        // Null when either the state or its sensors is not the Impl type; all five sensor flags
        // are then false.
        val mSensors = mDeviceStateType?.sensors as? SensorsImpl
        // Null for any other telemetry type, which makes mapTelemetry return an empty list.
        val mTypeTelemetry = device.telemetry as? TelemetryImpl
        val mTypeIcon = resourceUri.iconUri
        val mDeviceId = device.id
        val mDeviceName = device.name
        val isHasConnection = device.hasBleConnection()
        // Any status other than StatusOnline counts as offline.
        val isOnline = device.status is StatusOnline
        // Falls back to currentTime when the timestamp is not a TimestampImpl or has no date.
        val lastUpdated =
            (device.timestamp as? TimestampImpl)?.date?.time ?: currentTime
        val itemAutoStartTimer =
            mapTimerItem(mDeviceStateType?.autostartTimer)
        val itemEnginestartTimer =
            mapTimerItem(mDeviceStateType?.webastoTimer)
        val vehicleState =
            mapToVehicleState(mDeviceStateType)
        // The vehicle image from resourceUri is preferred; defaultUriString is used only when it
        // is null.
        val vehicle_icon_uri =
            resourceUri.vehicleUri ?: defaultUriString
        // mapGuardItem decides guard visibility. The same guard value also sets vehicleState.alarm
        // inside mapToVehicleState.
        val itemGuard =
            mapGuardItem(mDeviceStateType?.guard)
        // False when the state is not a DeviceStateImpl or has no stayHome value.
        val stayHome = (device.state as? DeviceStateImpl)?.stayHome ?: false
        val itemHandsfree =
            mapItemIndicator(mDeviceStateType?.handsFree)
        // The brake value fills the parking field, and below, the ignition value fills key.
        val brakeIndicator = mapItemIndicator(mDeviceStateType?.brake)
        val acc_state =
            mapItemIndicator(mDeviceStateType?.ignition)
        val neutral_indicator =
            mapItemIndicator(mDeviceStateType?.neutral)
        // controls and controlsRestricted are copied as they are into hasControls and
        // controlsRestricted.
        val isSecurity =
            device.supportedFeatures.controls
        val isRestrictedSecurity =
            device.supportedFeatures.controlsRestricted
        val mode = mapMode(mDeviceStateType?.mode)
        // False when the state is missing or has no engineLock value.
        val itemLockable = mDeviceStateType?.engineLock ?: false
        val commands = emptyList<ItemCommand>()
        // vehicleVisible is always true, and cmdList is always the empty list built above.
        // hitSensor combines only the two shock sensors; tilt and move do not affect it. The
        // cabin icon from resourceUri is handed to mapTelemetry, where only the cabin temperature
        // item uses it.
        return DeviceWidgetItem(
            id = mDeviceId,
            alias = mDeviceName,
            bleOnline = isHasConnection,
            online = isOnline,
            updateTimestamp = lastUpdated,
            alpha = alpha,
            canSelectOtherDevice = canSelectOtherDevice,
            autostartTimer = itemAutoStartTimer,
            webastoTimer = itemEnginestartTimer,
            vehicleState = vehicleState,
            vehicleUri = vehicle_icon_uri,
            guard = itemGuard,
            stayHome = stayHome,
            handsFree = itemHandsfree,
            parking = brakeIndicator,
            key = acc_state,
            neutral = neutral_indicator,
            hasControls = isSecurity,
            controlsRestricted = isRestrictedSecurity,
            controlWithoutAuth = controlWithoutAuth,
            biometricsEnabled = biometricsEnabled,
            vehicleVisible = true,
            mode = mode,
            engineLock = itemLockable,
            cmdList = commands,
            hitSensor = if (mSensors != null) mSensors.shockLow or mSensors.shockHigh else false,
            shockLowSensor = mSensors?.shockLow ?: false,
            shockHighSensor = mSensors?.shockHigh ?: false,
            tiltSensor = mSensors?.tilt ?: false,
            moveSensor = mSensors?.move ?: false,
            hoodLock = mapHoodLocks(mDeviceStateType?.hoodLocks),
            hasProlongEngineAction = loadProlongSettingsFromCategory,
            hasProlongWebastoAction = loadProlongSettingsFromCategory2,
            telemetry = mapTelemetry(
                mTypeTelemetry,
                unitsData,
                fuelSettings,
                mTypeIcon
            ),
            connectionMode = connectionMode
        )
    }

    /**
     * Keys "0" and "1" are read as raw map keys, and a missing key counts as false. visibility is true
     * only when key "0" is present and either key is true. So {"1": true} alone gives visibility =
     * false and second = true, while {"0": false, "1": true} gives visibility = true.
     */
    private fun mapHoodLocks(hoodLocks: Map<String, Boolean>?) = ItemHoodLocks(
        visibility = hoodLocks?.get("0")?.or(hoodLocks["1"] ?: false) ?: false,
        first = hoodLocks?.get("0") ?: false,
        second = hoodLocks?.get("1") ?: false
    )

    /**
     * STOP, VALET and HIJACK map to their widget counterparts. Any other device mode, or a missing
     * one, shows as REGULAR.
     */
    private fun mapMode(deviceMode: ru.bravania.sdk.device.domain.model.Mode?): ru.bravania.sdk.widget.domain.model.Mode {
        return when (deviceMode) {
            ru.bravania.sdk.device.domain.model.Mode.STOP -> ru.bravania.sdk.widget.domain.model.Mode.STOP
            ru.bravania.sdk.device.domain.model.Mode.VALET -> ru.bravania.sdk.widget.domain.model.Mode.VALET
            ru.bravania.sdk.device.domain.model.Mode.HIJACK -> ru.bravania.sdk.widget.domain.model.Mode.HIJACK
            else -> ru.bravania.sdk.widget.domain.model.Mode.REGULAR
        }
    }

    /**
     * Builds the list in a fixed order: SIM balances, car battery, device battery, then cabin,
     * engine, heater air and heater liquid temperatures, fuel, electric battery, the two
     * distance-to-empty items, mileage, motor hours, GPS and GSM. A source that is missing or of
     * an unsupported type is left out, with no placeholder. Null telemetry gives an empty list.
     */
    private fun mapTelemetry(
        telemetry: TelemetryImpl?,
        unitsData: UnitsData,
        fuelSettings: FuelSettings,
        widgetCabinTemperatureIcon: String?,
    ): List<ItemTelemetry> {
        return buildList {
            telemetry?.let {
                // Balances come first, one SIM item each, in list order.
                addAll(mapBalance(it.balance))
            }
            telemetry?.let {
                // If the car battery is not a BatteryImpl, type is null and mapBattery adds
                // nothing. Otherwise its own reading is shown as CAR_BATTERY, in volts or percent.
                val carBattery = it.carBattery
                // A car battery reported in percent keeps its own reading and type
                mapBattery(
                    type = if (carBattery is BatteryImpl) {
                        when (carBattery.value) {
                            is BatteryValueVolt -> ItemTelemetryType.CAR_BATTERY
                            is BatteryValuePercent -> ItemTelemetryType.CAR_BATTERY
                        }
                    } else {
                        null
                    },
                    battery = carBattery
                )?.let { item -> add(item) }
            }
            // The device battery reuses mapBattery with a fixed type, so its reading gets the same
            // icons and thresholds as the car battery.
            telemetry?.deviceBattery?.let {
                mapBattery(
                    type = ItemTelemetryType.DEVICE_BATTERY,
                    battery = it
                )?.let { item -> add(item) }
            }
            telemetry?.cabin?.let {
                mapTemperature(
                    temperature = it,
                    type = ItemTelemetryType.CABIN_TEMPERATURE,
                    iconUri = widgetCabinTemperatureIcon
                )?.let { item -> add(item) }
            }
            // The cabin icon is passed here too, but mapTemperature ignores it for every type
            // except CABIN_TEMPERATURE.
            telemetry?.engine?.let {
                mapTemperature(
                    temperature = it,
                    type = ItemTelemetryType.ENGINE_TEMPERATURE,
                    iconUri = widgetCabinTemperatureIcon
                )?.let { item -> add(item) }
            }
            telemetry?.heaterAir?.let {
                mapTemperature(
                    temperature = it,
                    type = ItemTelemetryType.HEATER_AIR_TEMPERATURE,
                    iconUri = widgetCabinTemperatureIcon
                )?.let { item -> add(item) }
            }
            telemetry?.heaterLiquid?.let {
                mapTemperature(
                    temperature = it,
                    type = ItemTelemetryType.HEATER_LIQUID_TEMPERATURE,
                    iconUri = widgetCabinTemperatureIcon
                )?.let { item -> add(item) }
            }
            // mapFuel returns a one-item list or null; addAll adds the fuel item only when it is
            // present.
            telemetry?.let {
                mapFuel(
                    fuel = it.fuel,
                    fuelSettings = fuelSettings,
                    fuelConversion = it.fuelConversion,
                )?.let { item -> addAll(item) }
            }
            // Gives null, and so no item, when the value is neither percent nor watt.
            telemetry?.electricBattery?.let {
                mapElectricBattery(
                    electricBattery = it
                )?.let { item -> add(item) }
            }
            // Adds two items with the same distance, typed DISTANCE_TO_EMPTY and
            // DISTANCE_TO_EMPTY_BATTERY.
            telemetry?.distanceToEmpty?.let {
                mapDistanceToEmpty(
                    distanceToEmpty = it,
                    unitsData = unitsData
                )?.let { item -> addAll(item) }
            }
            // Mileage goes through the same unit conversion as the distance-to-empty items.
            telemetry?.mileage?.let {
                mapMileage(
                    mileage = it,
                    unitsData = unitsData
                )?.let { item -> add(item) }
            }
            // Motor hours are shown as whole hours rounded from minutes.
            telemetry?.motorHours?.let {
                mapMotorHours(
                    motorHours = it
                )?.let { item -> add(item) }
            }
            // GPS and GSM come last, each as a strength level with a matching level icon.
            telemetry?.gps?.let {
                mapGps(
                    gps = it
                )?.let { item -> add(item) }
            }
            telemetry?.gsm?.let {
                mapGsm(
                    gsm = it
                )?.let { item -> add(item) }
            }
        }
    }

    /**
     * Makes one item per balance, in list order. The first is tagged SIM_1 and every later one
     * SIM_2, so a third balance also reads as SIM_2. The second type separates an active SIM from
     * a stand-by one, and critical is set only for a BalanceLow.
     */
    private fun mapBalance(
        balanceList: List<Balance>
    ) = buildList {
        // foldIndexed starts from the buildList receiver itself, so acc is that same list and each
        // step appends to it. The index drives the SIM_1 or SIM_2 choice.
        balanceList.foldIndexed(this) { index, acc, balance ->
            acc.add(
                ItemTelemetry(
                    types = listOf(
                        if (index == 0) ItemTelemetryType.SIM_1 else ItemTelemetryType.SIM_2,
                        when(balance.type){
                            // Only ACTIVE yields SIM_ACTIVE; every other balance type is treated
                            // as stand-by.
                            Balance.Type.ACTIVE -> ItemTelemetryType.SIM_ACTIVE
                            else -> ItemTelemetryType.SIM_STAND_BY
                        }
                    ),
                    value = BalanceValueImpl(
                        value = (balance.value as? BalanceValueInt)?.value?.toFloat() ?: DEFAULT_BALANCE_VALUE,
                        currency = balance.currency,
                        balanceOperator = balance.operator.toBalanceOperator(),
                        paymentUrl = (balance.paymentUrl as? PaymentUrlImpl)?.url ?: ""
                    ),
                    iconUrl = createTelemetryIconUri(balance.operator.toBalanceOperator().toUri()),
                    critical = balance is BalanceLow
                )
            )
            // Returning acc keeps the fold appending to the same list.
            acc
        }
    }

    /**
     * A one-to-one copy. The when has no else branch, so a new device operator must be added here
     * before the code compiles.
     */
    private fun Balance.Operator.toBalanceOperator(): BalanceOperator {
        return when(this){
            Balance.Operator.BEELINE -> BalanceOperator.BEELINE
            Balance.Operator.MEGAFON -> BalanceOperator.MEGAFON
            Balance.Operator.MTS -> BalanceOperator.MTS
            Balance.Operator.TELE2 -> BalanceOperator.TELE2
            Balance.Operator.UNDEFINED -> BalanceOperator.UNDEFINED
        }
    }

    /**
     * Each named operator gets its own SIM icon key. UNDEFINED falls through to the generic ic_sim
     * key.
     */
    private fun BalanceOperator.toUri(): String{
        return when(this){
            BalanceOperator.BEELINE -> "ic_sim_beeline"
            BalanceOperator.MEGAFON -> "ic_sim_megafon"
            BalanceOperator.MTS -> "ic_sim_mts"
            BalanceOperator.TELE2 -> "ic_sim_tele2"
            else -> "ic_sim"
        }
    }

    /**
     * Returns null unless the battery is a BatteryImpl and a type is given. The kind of value
     * decides three things: the unit (PERCENT or VOLTAGE), the icon (ic_indicator_battery or
     * ic_accumulator) and which critical threshold applies.
     */
    private fun mapBattery(
        type: ItemTelemetryType?,
        battery: Battery?
    ): ItemTelemetry? {
        return run {
            // Takes the raw reading from either kind of value; null for a battery that is not a
            // BatteryImpl.
            val value = when (battery) {
                is BatteryImpl -> {
                    when (val batteryValue = battery.value) {
                        is BatteryValuePercent -> batteryValue.value
                        is BatteryValueVolt -> batteryValue.value
                    }
                }
                else -> null
            }
            // Both values must be present: value is null when there is no usable reading, and type
            // is null when the caller found no type.
            if (value != null && type != null) {
                ItemTelemetry(
                    types = listOf(type),
                    value = BatteryValueImpl(
                        value = value.toFloat(),
                        type = when (battery) {
                            is BatteryImpl -> {
                                when (battery.value) {
                                    is BatteryValuePercent -> BatteryType.PERCENT
                                    is BatteryValueVolt -> BatteryType.VOLTAGE
                                }
                            }
                            else -> BatteryType.VOLTAGE
                        }
                    ),
                    iconUrl = createTelemetryIconUri(
                        when (battery) {
                            is BatteryImpl -> {
                                when (battery.value) {
                                    is BatteryValuePercent -> "ic_indicator_battery"
                                    is BatteryValueVolt -> "ic_accumulator"
                                }
                            }
                            else -> "ic_accumulator"
                        }
                    ),
                    critical = when (battery) {
                        is BatteryImpl -> {
                            // A reading at or below its threshold is critical: 12.4 V is not but
                            // 11.2 V is, and 40 % is not but 33 % is.
                            when (val batteryValue = battery.value) {
                                is BatteryValuePercent -> batteryValue.value <= BATTERY_THRESHOLD_PERCENT
                                is BatteryValueVolt -> batteryValue.value <= BATTERY_THRESHOLD_VOLT
                            }
                        }
                        else -> false
                    }
                )
            } else {
                null
            }
        }
    }

    /**
     * Returns null when the reading is not a TemperatureImpl or the type is null. The value is
     * copied unchanged and is never marked critical.
     */
    private fun mapTemperature(
        temperature: Temperature?,
        type: ItemTelemetryType?,
        iconUri:String?,
    ): ItemTelemetry? {
        return run {
            if (temperature is TemperatureImpl && type != null) {
                ItemTelemetry(
                    types = listOf(type),
                    value = TelemetryValueImpl(
                        value = temperature.value.toFloat()
                    ),
                    // The custom icon is used for the cabin temperature only
                    iconUrl = iconUri?.let { if(type == ItemTelemetryType.CABIN_TEMPERATURE) it else null} ?: createTelemetryIconUri(
                        when(type){
                            // These are the fallback icon keys by type. Heater air and heater
                            // liquid share one key, and any other type gets an empty key.
                            ItemTelemetryType.CABIN_TEMPERATURE -> "ic_car"
                            ItemTelemetryType.HEATER_AIR_TEMPERATURE,
                            ItemTelemetryType.HEATER_LIQUID_TEMPERATURE -> "ic_heater"
                            ItemTelemetryType.ENGINE_TEMPERATURE -> "ic_engine"
                            else -> ""
                        }
                    ),
                    critical = false
                )
            } else {
                null
            }
        }
    }

    /**
     * Passes the fuel list to convertIfNeeded together with the conversion data and the settings.
     * A null result gives no fuel item; otherwise there is exactly one FUEL item, in liters or in
     * percent depending on the kind returned.
     */
    private fun mapFuel(
        fuel: List<Fuel>,
        fuelSettings: FuelSettings,
        fuelConversion: FuelConversion
    ): List<ItemTelemetry>? {
        return run {
            fuel.convertIfNeeded(
                fuelConversion = fuelConversion,
                fuelSettings = fuelSettings
            )?.let {
                // Wrapped in a one-element list so that mapTelemetry can addAll it like the other
                // list results.
                listOf(
                    ItemTelemetry(
                        types = listOf(ItemTelemetryType.FUEL),
                        value = when (it) {
                            is FuelLiters -> FuelValueImpl(
                                value = it.liters,
                                type = FuelType.LITERS
                            )

                            is FuelPercent -> FuelValueImpl(
                                value = it.percent,
                                type = FuelType.PERCENT,
                            )
                        },
                        iconUrl = createTelemetryIconUri("ic_fuel"),
                        critical = false
                    )
                )
            }
        }
    }

    /**
     * Only an ElectricBatteryImpl with a percent or watt value produces an item; anything else
     * gives null. The item is never critical, and its icon switches to the charging variant while
     * isCharging is true.
     */
    private fun mapElectricBattery(electricBattery: ElectricBattery?): ItemTelemetry? {
        return when (electricBattery) {
            is ElectricBatteryImpl -> {
                when (val batteryValue = electricBattery.value) {
                    is ElectricBatteryValuePercent -> {
                        ItemTelemetry(
                            types = listOf(ItemTelemetryType.ELECTRIC_BATTERY),
                            value = ElectricBatteryValueImpl(
                                value = batteryValue.value,
                                isCharging = electricBattery.isCharging,
                                type = ElectricBatteryType.PERCENT
                            ),
                            iconUrl = createTelemetryIconUri("ic_main_battery".let {
                                // The plain key is kept unless the battery is charging, when the
                                // charging key replaces it.
                                if (electricBattery.isCharging) "ic_main_battery_charging" else it
                            }),
                            critical = false
                        )
                    }

                    is ElectricBatteryValueWatt -> {
                        ItemTelemetry(
                            types = listOf(ItemTelemetryType.ELECTRIC_BATTERY),
                            value = ElectricBatteryValueImpl(
                                value = batteryValue.value,
                                isCharging = electricBattery.isCharging,
                                type = ElectricBatteryType.WATT
                            ),
                            iconUrl = createTelemetryIconUri("ic_main_battery".let {
                                if (electricBattery.isCharging) "ic_main_battery_charging" else it
                            }),
                            critical = false
                        )
                    }

                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * Returns null unless the value is a DistanceToEmptyImpl. Otherwise it returns two items with
     * the same converted distance and units, typed DISTANCE_TO_EMPTY and
     * DISTANCE_TO_EMPTY_BATTERY.
     */
    private fun mapDistanceToEmpty(
        distanceToEmpty: DistanceToEmpty?,
        unitsData: UnitsData
    ): List<ItemTelemetry>? {
        return when (distanceToEmpty) {
            is DistanceToEmptyImpl -> {
                // The distance is converted only when unitsData.needsConversion is set, and the
                // target unit is unitsData.distance.
                val distance = distanceToEmpty.value.let {
                    if (unitsData.needsConversion)
                        convertDistance(it, unitsData.distance)
                    else
                        it
                }
                // The two items differ only in their type and icon.
                listOf(
                    ItemTelemetry(
                        types = listOf(ItemTelemetryType.DISTANCE_TO_EMPTY),
                        value = DistanceValueImpl(
                            value = distance,
                            units = getDistanceUnits(unitsData)
                        ),
                        iconUrl = createTelemetryIconUri("ic_fuel_distance_to_empty"),
                        critical = false
                    ),
                    ItemTelemetry(
                        types = listOf(ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY),
                        value = DistanceValueImpl(
                            value = distance,
                            units = getDistanceUnits(unitsData)
                        ),
                        iconUrl = createTelemetryIconUri("ic_main_battery_distance_to_empty"),
                        critical = false
                    )
                )
            }

            else -> null
        }
    }

    /**
     * Converts the same way as mapDistanceToEmpty, and returns null unless the mileage is a
     * MileageImpl.
     */
    private fun mapMileage(
        mileage: Mileage?,
        unitsData: UnitsData
    ): ItemTelemetry? {
        return when (mileage) {
            is MileageImpl -> {
                ItemTelemetry(
                    types = listOf(ItemTelemetryType.MILEAGE),
                    value = DistanceValueImpl(
                        value = mileage.mileage.let {
                            if (unitsData.needsConversion)
                                convertDistance(it, unitsData.distance)
                            else
                                it
                        },
                        units = getDistanceUnits(unitsData)
                    ),
                    iconUrl = createTelemetryIconUri("ic_distance"),
                    critical = false
                )
            }

            else -> null
        }
    }

    /**
     * The units label follows unitsData.distance even when needsConversion is false, so an
     * unconverted value is shown with that label.
     */
    private fun getDistanceUnits(unitsData: UnitsData): DistanceUnits =
        when (unitsData.distance) {
            Unit.KM -> DistanceUnits.KM
            Unit.ML -> DistanceUnits.ML
        }

    /**
     * Converts toward the given unit and rounds to the nearest whole number.
     */
    private fun convertDistance(distance: Int, unit: Unit): Int =
        when (unit) {
            // Miles to kilometres: 62 gives 62 / 0.62137119 = 99.8, which rounds to 100.
            Unit.KM -> (distance / ML_IN_KM).roundToInt()
            // Kilometres to miles: 161 gives 161 × 0.62137119 = 100.04, which rounds to 100.
            Unit.ML -> (distance * ML_IN_KM).roundToInt()
        }

    /**
     * Rounds to the nearest whole hour: 130 minutes is 2.17 hours, shown as 2, and 100 minutes is
     * 1.67 hours, also shown as 2.
     */
    private fun mapMotorHours(motorHours: MotorHours?): ItemTelemetry? {
        return when (motorHours) {
            is MotorHoursImpl -> {
                ItemTelemetry(
                    types = listOf(ItemTelemetryType.MOTOR_HOURS),
                    value = MotorHoursValueImpl(
                        value = (motorHours.minutes / MINUTES_IN_HOUR).roundToInt()
                    ),
                    iconUrl = createTelemetryIconUri("ic_motorhours"),
                    critical = false
                )
            }

            else -> null
        }
    }

    /**
     * Only a SatelliteCountImpl yields an item. getStrength is called twice, once for the value
     * and once for the icon key.
     */
    private fun mapGps(gps: SatelliteCount?): ItemTelemetry? {
        return when (gps) {
            is SatelliteCountImpl -> {
                ItemTelemetry(
                    types = listOf(ItemTelemetryType.GPS),
                    value = GpsValueImpl(
                        satelliteStrength = mapGpsStrength(gps.getStrength())
                    ),
                    iconUrl = createTelemetryIconUri(mapGpsIconKey(gps.getStrength())),
                    critical = false
                )
            }

            else -> null
        }
    }

    private fun mapGpsStrength(strength: ru.bravania.sdk.device.domain.model.SatelliteStrength): SatelliteStrength {
        return when (strength) {
            ru.bravania.sdk.device.domain.model.SatelliteStrength.BAD -> SatelliteStrength.BAD
            ru.bravania.sdk.device.domain.model.SatelliteStrength.POOR -> SatelliteStrength.POOR
            ru.bravania.sdk.device.domain.model.SatelliteStrength.GOOD -> SatelliteStrength.GOOD
            ru.bravania.sdk.device.domain.model.SatelliteStrength.GREAT -> SatelliteStrength.GREAT
            ru.bravania.sdk.device.domain.model.SatelliteStrength.DISABLED -> SatelliteStrength.DISABLED
        }
    }

    /**
     * Strengths map to icon keys from ic_level_0 for DISABLED up to ic_level_4 for GREAT, with
     * ic_level_x as the fallback.
     */
    private fun mapGpsIconKey(strength: ru.bravania.sdk.device.domain.model.SatelliteStrength): String {
        return when (strength) {
            ru.bravania.sdk.device.domain.model.SatelliteStrength.BAD -> "ic_level_1"
            ru.bravania.sdk.device.domain.model.SatelliteStrength.POOR -> "ic_level_2"
            ru.bravania.sdk.device.domain.model.SatelliteStrength.GOOD -> "ic_level_3"
            ru.bravania.sdk.device.domain.model.SatelliteStrength.GREAT -> "ic_level_4"
            ru.bravania.sdk.device.domain.model.SatelliteStrength.DISABLED -> "ic_level_0"
            else -> "ic_level_x"
        }
    }

    /**
     * Only a SignalLevelImpl yields an item, built the same way as the GPS item.
     */
    private fun mapGsm(gsm: SignalLevel?): ItemTelemetry? {
        return when (gsm) {
            is SignalLevelImpl -> {
                ItemTelemetry(
                    types = listOf(ItemTelemetryType.GSM),
                    value = GsmValueImpl(
                        signalStrength = mapGsmStrength(gsm.getStrength())
                    ),
                    iconUrl = createTelemetryIconUri(mapGsmIconKey(gsm.getStrength())),
                    critical = false
                )
            }

            else -> null
        }
    }

    /**
     * A one-to-one copy of the device signal strength into the widget enum.
     */
    private fun mapGsmStrength(strength: ru.bravania.sdk.device.domain.model.SignalStrength): SignalStrength {
        return when (strength) {
            ru.bravania.sdk.device.domain.model.SignalStrength.BAD -> SignalStrength.BAD
            ru.bravania.sdk.device.domain.model.SignalStrength.POOR -> SignalStrength.POOR
            ru.bravania.sdk.device.domain.model.SignalStrength.MODERATE -> SignalStrength.MODERATE
            ru.bravania.sdk.device.domain.model.SignalStrength.GOOD -> SignalStrength.GOOD
            ru.bravania.sdk.device.domain.model.SignalStrength.GREAT -> SignalStrength.GREAT
            ru.bravania.sdk.device.domain.model.SignalStrength.DISABLED -> SignalStrength.DISABLED
        }
    }

    /**
     * Six strengths share five icons, because POOR and MODERATE both show ic_level_2.
     */
    private fun mapGsmIconKey(strength: ru.bravania.sdk.device.domain.model.SignalStrength): String {
        return when (strength) {
            ru.bravania.sdk.device.domain.model.SignalStrength.BAD -> "ic_level_1"
            ru.bravania.sdk.device.domain.model.SignalStrength.POOR -> "ic_level_2"
            ru.bravania.sdk.device.domain.model.SignalStrength.MODERATE -> "ic_level_2"
            ru.bravania.sdk.device.domain.model.SignalStrength.GOOD -> "ic_level_3"
            ru.bravania.sdk.device.domain.model.SignalStrength.GREAT -> "ic_level_4"
            ru.bravania.sdk.device.domain.model.SignalStrength.DISABLED -> "ic_level_0"
            else -> "ic_level_x"
        }
    }

    /**
     * A timer that is present is always visible. Pending shows empty, an Impl with positive
     * seconds shows its value, zero or negative seconds shows empty, and infinity shows infinity.
     * Only a null or unknown timer is hidden.
     */
    private fun mapTimerItem(
        timer: Timer?
    ): ItemTimer =
        when (timer) {
            is TimerPending -> ItemTimer(
                visibility = true,
                timer = TimerValueEmpty
            )

            is TimerImpl -> {
                if (timer.seconds > 0) {
                    ItemTimer(
                        visibility = true,
                        timer = TimerValueImpl(
                            seconds = timer.seconds
                        )
                    )
                } else {
                    ItemTimer(
                        visibility = true,
                        timer = TimerValueEmpty
                    )
                }
            }

            is TimerInfinity -> ItemTimer(
                visibility = true,
                timer = TimerValueInfinity
            )

            else -> ItemTimer(
                visibility = false,
                timer = TimerValueEmpty
            )
        }

    /**
     * A null state gives an all-false vehicle state. Otherwise alarm is true when the guard is
     * ALARM, and door, hood, trunk and engine are each true for any value other than INACTIVE,
     * including ALARM.
     */
    private fun mapToVehicleState(state: DeviceStateImpl?): ItemVehicleState =
        state?.let {
            ItemVehicleState(
                alarm = it.guard == Guard.ALARM,
                door = it.doors != ru.bravania.sdk.device.domain.model.Value.INACTIVE,
                hood = it.hood != ru.bravania.sdk.device.domain.model.Value.INACTIVE,
                trunk = it.trunk != ru.bravania.sdk.device.domain.model.Value.INACTIVE,
                engine = it.engine != ru.bravania.sdk.device.domain.model.Value.INACTIVE
            )
        } ?: ItemVehicleState(
            alarm = false,
            door = false,
            hood = false,
            trunk = false,
            engine = false
        )

    /**
     * Hidden only when the guard is DISARMED or missing. The alarm flag is set just for ALARM, so
     * an armed guard is visible without an alarm.
     */
    private fun mapGuardItem(
        guard: Guard?,
    ): ItemGuard =
        guard?.let {
            ItemGuard(
                visibility = it != Guard.DISARMED,
                alarm = it == Guard.ALARM
            )
        } ?: ItemGuard(
            visibility = false,
            alarm = false
        )

    /**
     * Visible for every value except INACTIVE, and critical only for ALARM; null is hidden.
     */
    private fun mapItemIndicator(
        value: ru.bravania.sdk.device.domain.model.Value?,
    ): ItemIndicator =
        value?.let {
            ItemIndicator(
                visibility = it != ru.bravania.sdk.device.domain.model.Value.INACTIVE,
                critical = it == ru.bravania.sdk.device.domain.model.Value.ALARM
            )
        } ?: ItemIndicator(visibility = false, critical = false)

    /**
     * Overload for Boolean values: visibility follows the flag and the item is never critical;
     * null is hidden.
     */
    private fun mapItemIndicator(
        value: Boolean?,
    ): ItemIndicator =
        value?.let {
            ItemIndicator(
                visibility = it,
                critical = false
            )
        } ?: ItemIndicator(visibility = false, critical = false)
}
