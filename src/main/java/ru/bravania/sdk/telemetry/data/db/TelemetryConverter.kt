/*
 * Turns a list of TelemetryTypeWrapper into one text value for a Room column, and turns that text
 * back into a list. The public toDbValue maps each wrapper to a fixed key string plus its
 * showFirstValue flag, then joins the entries with SEPARATOR. The public fromDbValue splits that
 * text, matches each piece back to a TelemetryType by key prefix and reads the flag. Both
 * directions use the same key constants, so every key written must also be recognised when read.
 * Reading is all-or-nothing: one unrecognised entry yields an empty list.
 */
package ru.bravania.sdk.telemetry.data.db

import androidx.room.TypeConverter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.telemetry.domain.model.TelemetryType.*
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper

internal class TelemetryConverter {
    /* Each entry is stored as "<type key>_first_value_<flag>", entries are joined by SEPARATOR */
    @TypeConverter
    fun toDbValue(list: List<TelemetryTypeWrapper>): String = list.joinToString(SEPARATOR, transform = ::toDbValue)
    private fun toDbValue(wrapper: TelemetryTypeWrapper): String {
        // This when is an expression over the enum with no else branch, so it must cover every
        // TelemetryType. A new constant fails to compile until it gets a key here and a matching
        // prefix test in fromDbValue.
        var typeValue = when (wrapper.type) {
            BALANCE_ACTIVE_OK -> TYPE_BALANCE_ACTIVE_OK
            BALANCE_ACTIVE_LOW -> TYPE_BALANCE_ACTIVE_LOW

            BALANCE_STAND_BY_OK -> TYPE_BALANCE_STAND_BY_OK
            BALANCE_STAND_BY_LOW -> TYPE_BALANCE_STAND_BY_LOW

            CAR_BATTERY_VOLT_OK -> TYPE_CAR_BATTERY_VOLT_OK
            CAR_BATTERY_VOLT_LOW -> TYPE_CAR_BATTERY_VOLT_LOW

            DEVICE_BATTERY_VOLT_OK -> TYPE_DEVICE_BATTERY_VOLT_OK
            DEVICE_BATTERY_VOLT_LOW -> TYPE_DEVICE_BATTERY_VOLT_LOW

            CAR_BATTERY_PERCENT_OK -> TYPE_CAR_BATTERY_PERCENT_OK
            CAR_BATTERY_PERCENT_LOW -> TYPE_CAR_BATTERY_PERCENT_LOW

            DEVICE_BATTERY_PERCENT_OK -> TYPE_DEVICE_BATTERY_PERCENT_OK
            DEVICE_BATTERY_PERCENT_LOW -> TYPE_DEVICE_BATTERY_PERCENT_LOW

            TEMPERATURE -> TYPE_TEMPERATURE
            ENGINE_TEMPERATURE -> TYPE_ENGINE_TEMPERATURE
            HEATER_LIQUID_TEMPERATURE -> TYPE_HEATER_LIQUID_TEMPERATURE
            HEATER_AIR_TEMPERATURE -> TYPE_HEATER_AIR_TEMPERATURE

            DISTANCE_TO_EMPTY -> TYPE_DISTANCE_TO_EMPTY
            MILEAGE -> TYPE_MILEAGE
            MOTORHOURS -> TYPE_MOTORHOURS

            ELECTRIC_BATTERY_PERCENT_NOT_CHARGING -> TYPE_ELECTRIC_BATTERY_PERCENT_NOT_CHARGING
            ELECTRIC_BATTERY_PERCENT_CHARGING -> TYPE_ELECTRIC_BATTERY_PERCENT_CHARGING
            ELECTRIC_BATTERY_WATT_NOT_CHARGING -> TYPE_ELECTRIC_BATTERY_WATT_NOT_CHARGING
            ELECTRIC_BATTERY_WATT_CHARGING -> TYPE_ELECTRIC_BATTERY_WATT_CHARGING

            FUEL -> TYPE_FUEL

            GPS_LEVEL -> TYPE_GPS_LEVEL
            GSM_LEVEL -> TYPE_GSM_LEVEL
        }
        val showFirstValue = wrapper.showFirstValue
        // The Boolean is appended as its text, "true" or "false", and reading looks only for the
        // "false" form.
        typeValue += "$SHOW_FIRST_VALUE$showFirstValue"
        return typeValue
    }

    @TypeConverter
    fun fromDbValue(value: String?): List<TelemetryTypeWrapper> = try {
        // A null column gives an empty list. An empty string splits into one empty piece, which
        // the filter drops, so it also gives an empty list.
        value?.split(SEPARATOR)
            ?.mapNotNull { s -> if (s.isEmpty()) null else fromDbValue(s) }
            ?: emptyList()
    } catch (t: Throwable) {
        // An entry that matches no key makes the private overload throw, and that lands here. The
        // whole list is then replaced by an empty one, not just the bad entry.
        SLog.e(TAG, "[fromDbValue] failed: %s", t)
        emptyList()
    }

    private fun fromDbValue(value: String): TelemetryTypeWrapper {
        // Branches are tried top to bottom and the first key that begins the entry wins. No key
        // here begins with another key, so the order does not change the result now. A new key
        // that starts with an existing key has to be tested before it.
        val telemetryType = when {
            value.startsWith(TYPE_BALANCE_ACTIVE_OK) -> BALANCE_ACTIVE_OK
            value.startsWith(TYPE_BALANCE_ACTIVE_LOW) -> BALANCE_ACTIVE_LOW

            value.startsWith(TYPE_BALANCE_STAND_BY_OK) -> BALANCE_STAND_BY_OK
            value.startsWith(TYPE_BALANCE_STAND_BY_LOW) -> BALANCE_STAND_BY_LOW

            value.startsWith(TYPE_CAR_BATTERY_VOLT_OK) -> CAR_BATTERY_VOLT_OK
            value.startsWith(TYPE_CAR_BATTERY_VOLT_LOW) -> CAR_BATTERY_VOLT_LOW

            value.startsWith(TYPE_CAR_BATTERY_PERCENT_OK) -> CAR_BATTERY_PERCENT_OK
            value.startsWith(TYPE_CAR_BATTERY_PERCENT_LOW) -> CAR_BATTERY_PERCENT_LOW

            value.startsWith(TYPE_DEVICE_BATTERY_VOLT_OK) -> DEVICE_BATTERY_VOLT_OK
            value.startsWith(TYPE_DEVICE_BATTERY_VOLT_LOW) -> DEVICE_BATTERY_VOLT_LOW

            value.startsWith(TYPE_DEVICE_BATTERY_PERCENT_OK) -> DEVICE_BATTERY_PERCENT_OK
            value.startsWith(TYPE_DEVICE_BATTERY_PERCENT_LOW) -> DEVICE_BATTERY_PERCENT_LOW

            value.startsWith(TYPE_TEMPERATURE) -> TEMPERATURE
            value.startsWith(TYPE_ENGINE_TEMPERATURE) -> ENGINE_TEMPERATURE
            value.startsWith(TYPE_HEATER_LIQUID_TEMPERATURE) -> HEATER_LIQUID_TEMPERATURE
            value.startsWith(TYPE_HEATER_AIR_TEMPERATURE) -> HEATER_AIR_TEMPERATURE

            value.startsWith(TYPE_FUEL) -> FUEL
            value.startsWith(TYPE_DISTANCE_TO_EMPTY) -> DISTANCE_TO_EMPTY
            value.startsWith(TYPE_ELECTRIC_BATTERY_PERCENT_NOT_CHARGING) -> ELECTRIC_BATTERY_PERCENT_NOT_CHARGING
            value.startsWith(TYPE_ELECTRIC_BATTERY_PERCENT_CHARGING) -> ELECTRIC_BATTERY_PERCENT_CHARGING
            value.startsWith(TYPE_ELECTRIC_BATTERY_WATT_NOT_CHARGING) -> ELECTRIC_BATTERY_WATT_NOT_CHARGING
            value.startsWith(TYPE_ELECTRIC_BATTERY_WATT_CHARGING) -> ELECTRIC_BATTERY_WATT_CHARGING
            value.startsWith(TYPE_MILEAGE) -> MILEAGE
            value.startsWith(TYPE_MOTORHOURS) -> MOTORHOURS

            value.startsWith(TYPE_GPS_LEVEL) -> GPS_LEVEL
            value.startsWith(TYPE_GSM_LEVEL) -> GSM_LEVEL

            else -> error("[TelemetryConverter.fromDbValue] unexpected value: $value")
        }
        // For example, "fuel_first_value_false" gives FUEL with false, and a bare "gps_level" with
        // no flag gives GPS_LEVEL with true.
        val showFirstValue = getShowFirstValueStatus(value)
        return TelemetryTypeWrapper(telemetryType, showFirstValue)
    }

    /**
     * The flag defaults to true: only the exact text "_first_value_false" turns it off.
     */
    private fun getShowFirstValueStatus(value: String): Boolean = !value.contains("$SHOW_FIRST_VALUE$FALSE")
}
