/*
 * Maps telemetry item types to their drawable icons and marks which types count as alerts. The two
 * commonDrawableResId properties, one for ItemTelemetryImpl and one for ItemEditableTelemetry,
 * read the item's type and a showFirstValue flag and pass them to getCommonDrawableResId. That
 * function returns a fixed icon for most types. For SIM balance, GPS and GSM it hands the operator
 * or the signal strength to small helpers. The general hidden-telemetry holder reads alertEnabled
 * to switch the icon's alert state.
 */
@file:JvmName("IndicatorsIconsKt")

package ru.bravania.app.feature.device.settings.indicators

import androidx.annotation.DrawableRes
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemBalanceOperator
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemSatelliteStrength
import ru.bravania.app.feature.device.control.item.ItemSignalStrength
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryType

/**
 * Only mutable items carry showFirstValue. Any other implementation counts as true, so electric
 * battery types then get the battery icon rather than the distance-to-empty one.
 */
val ItemTelemetryImpl.commonDrawableResId: Int
    get() = getCommonDrawableResId(type, (this as? ItemTelemetryMutable)?.showFirstValue ?: true)

/**
 * Same fallback as above: an item that is not ItemEditableTelemetryMutable is treated as
 * showFirstValue true.
 */
val ItemEditableTelemetry.commonDrawableResId: Int
    get() = getCommonDrawableResId(type, (this as? ItemEditableTelemetryMutable)?.showFirstValue ?: true)

/**
 * This when is an expression with no else branch, so it must cover every type; a new
 * ItemTelemetryType needs an icon here before the code compiles.
 */
@DrawableRes
private fun getCommonDrawableResId(type: ItemTelemetryType, showFirstValue: Boolean): Int {
    return when (type) {
        is ItemTelemetryType.Balance -> defineSimOperator(type.operator)
        is ItemTelemetryType.CarBatteryVoltLow,
        is ItemTelemetryType.CarBatteryVoltOk,
        is ItemTelemetryType.CarBatteryPercentLow,
        is ItemTelemetryType.CarBatteryPercentOk -> R.drawable.ic_accumulator_24dp

        is ItemTelemetryType.DeviceBatteryVoltLow,
        is ItemTelemetryType.DeviceBatteryVoltOk,
        is ItemTelemetryType.DeviceBatteryPercentLow,
        is ItemTelemetryType.DeviceBatteryPercentOk -> R.drawable.ic_indicator_battery_24dp
        is ItemTelemetryType.EngineTemperature -> R.drawable.ic_engine_24dp

        is ItemTelemetryType.HeaterLiquidTemperature -> R.drawable.ic_pre_liquid_tmp_24dp
        is ItemTelemetryType.HeaterAirTemperature -> R.drawable.ic_pre_air_tmp_24dp
        is ItemTelemetryType.Fuel -> R.drawable.ic_gas_24dp
        is ItemTelemetryType.DistanceToEmpty -> R.drawable.ic_distance_to_empty

        is ItemTelemetryType.ElectricBatteryPercentNotCharging,
        is ItemTelemetryType.ElectricBatteryWattNotCharging -> {
            // When showFirstValue is false, the distance-to-empty battery icon is used, the same
            // one the charging case below falls back to.
            if (showFirstValue) R.drawable.ic_main_battery_24dp
            else R.drawable.ic_main_battery_distance_to_empty_24dp
        }

        is ItemTelemetryType.ElectricBatteryPercentCharging,
        is ItemTelemetryType.ElectricBatteryWattCharging -> {
            // Charging keeps its own icon only while showFirstValue is true. Otherwise it shares
            // the not-charging fallback icon.
            if (showFirstValue) R.drawable.ic_main_battery_charging_24dp
            else R.drawable.ic_main_battery_distance_to_empty_24dp
        }

        is ItemTelemetryType.Mileage -> R.drawable.ic_distance_24dp
        is ItemTelemetryType.Temperature -> R.drawable.ic_car_24dp
        is ItemTelemetryType.MotorHours -> R.drawable.ic_motorhours_24dp
        is ItemTelemetryType.ParkingPay -> R.drawable.ic_parking_pay
        is ItemTelemetryType.GPS -> getGpsDrawable(type.strength)
        is ItemTelemetryType.GSM -> getGsmDrawable(type.strength)
    }
}

/**
 * UNDEFINED gets the generic SIM icon, so a balance with no known operator still shows an icon.
 */
@DrawableRes
private fun defineSimOperator(operator: ItemBalanceOperator): Int {
    return when (operator) {
        ItemBalanceOperator.MEGAFON -> R.drawable.ic_sim_megafon_24dp
        ItemBalanceOperator.MTS -> R.drawable.ic_sim_mts_24dp
        ItemBalanceOperator.TELE2 -> R.drawable.ic_sim_tele2_24dp
        ItemBalanceOperator.BEELINE -> R.drawable.ic_sim_beeline_24dp
        ItemBalanceOperator.UNDEFINED -> R.drawable.ic_sim_24dp
    }
}

/**
 * The five known strengths map in order to the level 0 to level 4 icons, and UNKNOWN gets the
 * level x icon.
 */
@DrawableRes
private fun getGpsDrawable(strength: ItemSatelliteStrength): Int {
    return when (strength) {
        ItemSatelliteStrength.DISABLED -> R.drawable.ic_level_0_24dp
        ItemSatelliteStrength.BAD -> R.drawable.ic_level_1_24dp
        ItemSatelliteStrength.POOR -> R.drawable.ic_level_2_24dp
        ItemSatelliteStrength.GOOD -> R.drawable.ic_level_3_24dp
        ItemSatelliteStrength.GREAT -> R.drawable.ic_level_4_24dp
        ItemSatelliteStrength.UNKNOWN -> R.drawable.ic_level_x_24dp
    }
}

@DrawableRes
private fun getGsmDrawable(strength: ItemSignalStrength): Int {
    return when (strength) {
        ItemSignalStrength.DISABLED -> R.drawable.ic_level_0_24dp
        ItemSignalStrength.BAD -> R.drawable.ic_level_1_24dp
        ItemSignalStrength.POOR -> R.drawable.ic_level_2_24dp
        // GSM has six known strengths but only five level icons, so MODERATE shares
        // ic_level_2_24dp with POOR: a POOR signal and a MODERATE signal draw the same icon.
        ItemSignalStrength.MODERATE -> R.drawable.ic_level_2_24dp
        ItemSignalStrength.GOOD -> R.drawable.ic_level_3_24dp
        ItemSignalStrength.GREAT -> R.drawable.ic_level_4_24dp
        ItemSignalStrength.UNKNOWN -> R.drawable.ic_level_x_24dp
    }
}

/**
 * True only for the six low-balance and low-battery cases listed; the OK variants and every other
 * type give false. For example, CarBatteryVoltLow gives true and CarBatteryVoltOk gives false.
 */
internal val ItemTelemetryType.alertEnabled: Boolean
    get() {
        return this is ItemTelemetryType.BalanceActiveLow ||
                this is ItemTelemetryType.BalanceStandByLow ||
                this is ItemTelemetryType.CarBatteryVoltLow ||
                this is ItemTelemetryType.CarBatteryPercentLow ||
                this is ItemTelemetryType.DeviceBatteryVoltLow ||
                this is ItemTelemetryType.DeviceBatteryPercentLow
    }
