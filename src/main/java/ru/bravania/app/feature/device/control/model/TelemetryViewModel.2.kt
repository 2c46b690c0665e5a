package ru.bravania.app.feature.device.control.model

import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.feature.device.control.item.ItemTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.control.item.ItemTelemetryTypeUnique
import ru.bravania.app.feature.device.settings.indicators.IndicatorsMapper
import ru.bravania.app.map.mapToIconResources
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.CommandsData
import ru.bravania.sdk.cmd.domain.model.CommandsDataImpl
import ru.bravania.sdk.telemetry.domain.model.TelemetryType
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

private const val TAG = "TelemetryViewModel"

private const val ID_STATE = 1
private const val ID_GET_TELEMETRY = 3
private const val ID_GET_SETTINGS = 4
private const val ID_UPDATE_TELEMETRY_STATUS = 5
private const val ID_DEVICE_ID = 6
private const val ID_FUEL_SETTINGS = 7

private const val EMPTY = ""

private const val BATTERY_THRESHOLD_PERCENT = 33
private const val BATTERY_THRESHOLD_VOLT = 11.5

/**
 * Battery and temperature items are matched against the "update_info" command, and MotorHours
 * items against "motohours_reset"; every other type is returned as is. If the device has no
 * command with that key, the item also comes back unchanged, so a type listed here is not
 * guaranteed to end up with a key.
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
    // The lookup only succeeds when commands is a CommandsDataImpl whose nested commands list is
    // non-null. Any other CommandsData, or a list without the key, yields null. If the key appears
    // twice, the first entry wins.
    val cmd: Cmd? = (commands as? CommandsDataImpl)?.commands?.commands?.firstOrNull { it.key == cmdKey }
    return cmd?.let {
        // This when is an expression with no else, so it has to name every subtype of
        // ItemTelemetryImpl. Each branch calls its own copy so that the result keeps the item's
        // concrete subtype and all fields other than cmdKey.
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

private fun List<ItemTelemetryImpl>.applyIcons(resources: VehicleResources): List<ItemTelemetryImpl> =
    map { it.applyIcons(resources) }

/**
 * Only Temperature items change. They take the indicator from the vehicle's icon resources, and
 * only when mapToIconResources returns ItemIconsResourcesDefined. Any other resource result, and
 * every other item type, returns the same instance.
 */
private fun ItemTelemetryImpl.applyIcons(resources: VehicleResources): ItemTelemetryImpl {
    return when (type) {
        is ItemTelemetryType.Temperature -> {
            when (val iconsResources: ItemIconsResources = mapToIconResources(resources)) {
                is ItemIconsResourcesDefined -> when (this) {
                    is ItemTelemetryImmutable -> copy(
                        indicator = iconsResources.indicator
                    )
                    is ItemTelemetryMutable -> copy(
                        indicator = iconsResources.indicator
                    )
                }
                else -> this
            }
        }
        else -> this
    }
}

/**
 * Maps each item type to the TelemetryType of matching name, for example MotorHours to MOTORHOURS
 * and GPS to GPS_LEVEL. Types with no counterpart reach else and give null, so callers must handle
 * a missing domain type.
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
 * Keys are the unique views of each wrapper's type, and values are that wrapper's position in the
 * list; an empty list gives an empty map. When two wrappers map to the same unique view, toMap
 * keeps the later pair. For three wrappers whose first and third share a view, the map holds that
 * view with index 2 and the second wrapper's view with index 1.
 */
internal val List<TelemetryTypeWrapper>.uniqueItems: Map<ItemTelemetryTypeUnique, Int>
    get() = mapIndexed { index, item -> IndicatorsMapper.toUniqueView(item.type) to index }
        .toMap()
