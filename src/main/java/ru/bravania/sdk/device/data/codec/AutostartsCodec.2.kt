/*
 * Converts autostart settings and their nested battery, temperature and period values to Gson JSON
 * objects, and converts them back. Every object carries a "kind" string that picks the concrete
 * subtype. Nested values are stored as child objects under their own keys, so the serialize
 * overloads call each other from the outer Autostart down to its inner values. Decoding runs the
 * other way: the reified deserialize functions switch on the requested class and then on kind, and
 * the internal JsonObject extensions each pull one nested child and decode it. An unknown kind or
 * an unsupported class throws IllegalStateException through error().
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ru.bravania.sdk.device.domain.model.Autostart
import ru.bravania.sdk.device.domain.model.AutostartByAlarms
import ru.bravania.sdk.device.domain.model.AutostartByBattery
import ru.bravania.sdk.device.domain.model.AutostartByPeriod
import ru.bravania.sdk.device.domain.model.AutostartByTemperature
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValue
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.Period
import ru.bravania.sdk.device.domain.model.PeriodEmpty
import ru.bravania.sdk.device.domain.model.PeriodHours
import ru.bravania.sdk.device.domain.model.PeriodMinutes
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

private const val AUTOSTARTS = "autostarts"
private const val AUTOSTARTS_EMPTY = "empty"
private const val AUTOSTARTS_DEFINED = "defined"

private const val KIND = "kind"
private const val NEXT_AUTOSTART = "next_autostart"

/* Autostart */
private const val AUTOSTART_BY_BATTERY = "by_battery"
private const val AUTOSTART_BY_TEMPERATURE = "by_temperature"
private const val AUTOSTART_BY_ALARMS = "by_alarms"
private const val AUTOSTART_BY_PERIOD = "by_period"

/* Battery */
private const val BATTERY = "battery"
/**
 * Kind strings are only unique within one type, since "empty" is shared by battery, temperature
 * and period. A decoder must therefore already know which type it expects, which is why
 * deserialize takes that type as T.
 */
private const val BATTERY_EMPTY = "empty"
private const val BATTERY_IMPL = "impl"

/* BatteryValue */
private const val BATTERY_VALUE = "value"
private const val BATTERY_VALUE_PERCENT = "percent"
private const val BATTERY_VALUE_VOLT = "volt"

/* Temperature */
private const val TEMPERATURE = "temperature"
private const val TEMPERATURE_EMPTY = "empty"
private const val TEMPERATURE_IMPL = "impl"
/**
 * This is the same string as BATTERY_VALUE. serialize(Battery) writes the nested value under VALUE
 * while getBatteryValue reads it under BATTERY_VALUE, and the two keys match only because both are
 * "value".
 */
private const val VALUE = "value"

/* Period */
private const val PERIOD = "period"
private const val PERIOD_EMPTY = "empty"
/**
 * serialize(Period) never writes PERIOD_IMPL, but on decoding this kind is read the same way as
 * PERIOD_HOURS.
 */
private const val PERIOD_IMPL = "impl"
private const val PERIOD_MINUTES = "minutes"
private const val PERIOD_HOURS = "hours"

/* Timestamp */
private const val TIMESTAMP = "timestamp"

private fun serialize(temperature: Temperature) = when (temperature) {
    is TemperatureEmpty -> JsonObject().apply {
        addProperty(KIND, TEMPERATURE_EMPTY)
    }
    is TemperatureImpl -> JsonObject().apply {
        addProperty(KIND, TEMPERATURE_IMPL)
        addProperty(VALUE, temperature.value)
    }
}

private fun serialize(period: Period) = when (period) {
    is PeriodEmpty -> JsonObject().apply {
        addProperty(KIND, PERIOD_EMPTY)
    }
    is PeriodHours -> JsonObject().apply {
        addProperty(KIND, PERIOD_HOURS)
        addProperty(VALUE, period.hours)
    }
    is PeriodMinutes -> JsonObject().apply {
        addProperty(KIND, PERIOD_MINUTES)
        addProperty(VALUE, period.minutes)
    }
}

private fun serialize(battery: Battery) = when (battery) {
    is BatteryEmpty -> JsonObject().apply {
        addProperty(KIND, BATTERY_EMPTY)
    }
    is BatteryImpl -> JsonObject().apply {
        addProperty(KIND, BATTERY_IMPL)
        // The battery value is nested as its own object with its own kind, rather than stored as a
        // bare number, so percent and volt readings stay distinguishable.
        add(VALUE, serialize(battery.value))
    }
}

private fun serialize(batteryValue: BatteryValue) = when (batteryValue) {
    is BatteryValuePercent -> JsonObject().apply {
        addProperty(KIND, BATTERY_VALUE_PERCENT)
        addProperty(VALUE, batteryValue.value)
    }
    is BatteryValueVolt -> JsonObject().apply {
        addProperty(KIND, BATTERY_VALUE_VOLT)
        addProperty(VALUE, batteryValue.value)
    }
}

private fun serialize(autostarts: List<Autostart>) = JsonArray().apply {
    // Each autostart becomes one object, in the same order as the list; an empty list gives an
    // empty array.
    autostarts.map(::serialize).forEach(::add)
}

/**
 * Each branch writes the kind first and then the single payload its subtype has. For example,
 * AutostartByBattery(BatteryImpl(BatteryValuePercent(20))) becomes
 * {"kind":"by_battery","battery":{"kind":"impl","value":{"kind":"percent","value":20}}}.
 */
private fun serialize(autostart: Autostart): JsonObject = when (autostart) {
    is AutostartByBattery -> JsonObject().apply {
        addProperty(KIND, AUTOSTART_BY_BATTERY)
        add(BATTERY, serialize(autostart.threshold))
    }
    is AutostartByTemperature -> JsonObject().apply {
        addProperty(KIND, AUTOSTART_BY_TEMPERATURE)
        add(TEMPERATURE, serialize(autostart.temperature))
    }
    is AutostartByAlarms -> JsonObject().apply {
        addProperty(KIND, AUTOSTART_BY_ALARMS)
        // Only a TimestampImpl yields a number. Any other Timestamp makes the safe cast null, and
        // Gson's addProperty stores JsonNull for a null Number, so the key is still written.
        addProperty(TIMESTAMP, (autostart.next as? TimestampImpl)?.date?.time)
    }
    is AutostartByPeriod -> JsonObject().apply {
        addProperty(KIND, AUTOSTART_BY_PERIOD)
        add(PERIOD, serialize(autostart.period))
    }
}

/**
 * T must be reified so that T::class can be checked at run time. The when compares exact classes,
 * so asking for a subtype such as BatteryImpl ends in the error branch. This list form accepts
 * only Autostart as T, and each array element must be a JSON object.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> deserialize(array: JsonArray): List<T> = when (T::class) {
    // Each element is decoded by its own kind, so one array may mix autostart kinds. A single
    // element with a bad kind throws, and no partial list is returned.
    Autostart::class -> array.map { element ->
        val item = element.asJsonObject
        when (T::class) {
            // Battery
            Battery::class -> when (item.getString(KIND)) {
                BATTERY_EMPTY -> BatteryEmpty
                BATTERY_IMPL -> BatteryImpl(
                    value = item.getBatteryValue()
                )
                else -> error("[deserialize] unexpected Battery kind: ${item.getString(KIND)}")
            } as T
            // BatteryValue
            BatteryValue::class -> when (item.getString(KIND)) {
                BATTERY_VALUE_PERCENT -> BatteryValuePercent(
                    value = item.getInt(VALUE)
                )
                BATTERY_VALUE_VOLT -> BatteryValueVolt(
                    value = item.getFloat(VALUE)
                )
                else -> error("[deserialize] unexpected BatteryValue kind: ${item.getString(KIND)}")
            } as T
            // Temperature
            Temperature::class -> when (item.getString(KIND)) {
                TEMPERATURE_EMPTY -> TemperatureEmpty
                TEMPERATURE_IMPL -> TemperatureImpl(
                    value = item.getInt(VALUE)
                )
                else -> error("[deserialize] unexpected Temperature kind: ${item.getString(KIND)}")
            } as T
            // Period
            Period::class -> when (item.getString(KIND)) {
                PERIOD_EMPTY -> PeriodEmpty
                PERIOD_MINUTES -> PeriodMinutes(
                    minutes = item.getInt(VALUE)
                )
                PERIOD_HOURS -> PeriodHours(
                    hours = item.getInt(VALUE)
                )
                PERIOD_IMPL -> PeriodHours(
                    hours = item.getInt(VALUE)
                )
                else -> error("[deserialize] unexpected Period kind: ${item.getString(KIND)}")
            } as T
            // Autostart
            Autostart::class -> when (item.getString(KIND)) {
                AUTOSTART_BY_BATTERY -> AutostartByBattery(
                    threshold = item.getBattery()
                )
                AUTOSTART_BY_TEMPERATURE -> AutostartByTemperature(
                    temperature = item.getTemperatureValue()
                )
                // When getLongOrNull gives null, next becomes TimestampEmpty, which is the
                // counterpart of the null that serialize writes for any timestamp that is not a
                // TimestampImpl.
                AUTOSTART_BY_ALARMS -> AutostartByAlarms(
                    next = item.getLongOrNull(TIMESTAMP)?.let { TimestampImpl(it) } ?: TimestampEmpty
                )
                AUTOSTART_BY_PERIOD -> AutostartByPeriod(
                    period = item.getPeriodValue()
                )
                else -> error("[deserialize] unexpected Autostart kind: ${item.getString(KIND)}")
            } as T
            else -> error("[deserialize] unexpected JsonObject class: ${T::class}")
        }
    }
    else -> error("[deserialize] unexpected JsonArray class: ${T::class}")
}

/**
 * This is the single-object decoder that the extension functions below call, each with T fixed.
 * The unchecked cast to T holds because each branch builds a subtype of the class it matched.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> deserialize(json: JsonObject): T = when (T::class) {
    // Battery
    Battery::class -> when (json.getString(KIND)) {
        BATTERY_EMPTY -> BatteryEmpty
        BATTERY_IMPL -> BatteryImpl(
            value = json.getBatteryValue()
        )
        else -> error("[deserialize] unexpected Battery kind: ${json.getString(KIND)}")
    } as T
    // BatteryValue
    BatteryValue::class -> when (json.getString(KIND)) {
        BATTERY_VALUE_PERCENT -> BatteryValuePercent(
            value = json.getInt(VALUE)
        )
        BATTERY_VALUE_VOLT -> BatteryValueVolt(
            value = json.getFloat(VALUE)
        )
        else -> error("[deserialize] unexpected BatteryValue kind: ${json.getString(KIND)}")
    } as T
    // Temperature
    Temperature::class -> when (json.getString(KIND)) {
        TEMPERATURE_EMPTY -> TemperatureEmpty
        TEMPERATURE_IMPL -> TemperatureImpl(
            value = json.getInt(VALUE)
        )
        else -> error("[deserialize] unexpected Temperature kind: ${json.getString(KIND)}")
    } as T
    // Period
    Period::class -> when (json.getString(KIND)) {
        PERIOD_EMPTY -> PeriodEmpty
        PERIOD_MINUTES -> PeriodMinutes(
            minutes = json.getInt(VALUE)
        )
        PERIOD_HOURS -> PeriodHours(
            hours = json.getInt(VALUE)
        )
        // The "impl" kind is accepted as an hours count, the same as in the array decoder.
        PERIOD_IMPL -> PeriodHours(
            hours = json.getInt(VALUE)
        )
        else -> error("[deserialize] unexpected Period kind: ${json.getString(KIND)}")
    } as T
    // Autostart
    Autostart::class -> when (json.getString(KIND)) {
        // Nested fields are decoded through the extensions, and each extension takes one child
        // object and calls back into this function with the matching type.
        AUTOSTART_BY_BATTERY -> AutostartByBattery(
            threshold = json.getBattery()
        )
        AUTOSTART_BY_TEMPERATURE -> AutostartByTemperature(
            temperature = json.getTemperatureValue()
        )
        AUTOSTART_BY_ALARMS -> AutostartByAlarms(
            next = json.getLongOrNull(TIMESTAMP)?.let { TimestampImpl(it) } ?: TimestampEmpty
        )
        AUTOSTART_BY_PERIOD -> AutostartByPeriod(
            period = json.getPeriodValue()
        )
        else -> error("[deserialize] unexpected Autostart kind: ${json.getString(KIND)}")
    } as T
    else -> error("[deserialize] unexpected JsonObject class: ${T::class}")
}

/**
 * Reads the child object under "battery" and decodes it as a Battery; this is how an
 * AutostartByBattery threshold is rebuilt.
 */
internal fun JsonObject.getBattery() = deserialize<Battery>(getAsJsonObject(BATTERY))

/**
 * Reads the nested BatteryValue of a BatteryImpl object, which is stored under the shared "value"
 * key.
 */
internal fun JsonObject.getBatteryValue() = deserialize<BatteryValue>(getAsJsonObject(BATTERY_VALUE))

internal fun JsonObject.getTemperatureValue() = deserialize<Temperature>(getAsJsonObject(TEMPERATURE))

/**
 * Temperature and period follow the same pattern, each reading its own key from the autostart
 * object and decoding it with T fixed to that type.
 */
internal fun JsonObject.getPeriodValue() = deserialize<Period>(getAsJsonObject(PERIOD))
