package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.sdk.device.domain.model.Autostart
import ru.bravania.sdk.device.domain.model.AutostartByAlarms
import ru.bravania.sdk.device.domain.model.AutostartByBattery
import ru.bravania.sdk.device.domain.model.AutostartByPeriod
import ru.bravania.sdk.device.domain.model.AutostartByTemperature
import ru.bravania.sdk.device.domain.model.Autostarts
import ru.bravania.sdk.device.domain.model.AutostartsDefined
import ru.bravania.sdk.device.domain.model.AutostartsEmpty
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
import ru.bravania.sdk.device.domain.model.Timer
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

/**
 * Writes and reads one shape: {"kind":"empty"} or
 * {"kind":"defined","autostarts":[...],"next_autostart":{...}}. Kind strings and keys must match
 * on both sides, or stored values no longer read back.
 */
internal object AutostartsCodec: JsonSerializer<Autostarts>, JsonDeserializer<Autostarts> {

    override fun serialize(
            src: Autostarts?,
            typeOfSrc: Type,
            context: JsonSerializationContext): JsonElement? {
        // Null is rejected with JsonParseException instead of being written as JSON null.
        if (src == null) throw JsonParseException("[AutostartsCodec.serialize] src must not be null")
        return when (src) {
            is AutostartsEmpty -> JsonObject().apply {
                addProperty("kind", "empty")
            }
            is AutostartsDefined -> JsonObject().apply {
                addProperty("kind", "defined")
                add(
                    "autostarts",
                    src.autostarts.serialize())
                // The runtime class of nextAutostart is passed as the type, while reading passes
                // Timer.
                add(
                    "next_autostart",
                    DeviceTimerCodec.serialize(
                        src.nextAutostart,
                        src.nextAutostart::class.java,
                        context))
            }
        }
    }

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext): Autostarts {
        // Null json throws JsonParseException, but an unknown kind throws IllegalStateException,
        // so callers see both exception types.
        return json?.asJsonObject?.let { jsonObject ->
            when (jsonObject.getString("kind")) {
                "empty" -> AutostartsEmpty
                "defined" -> {
                    // Inside the map, the name jsonObject refers to each array element, so the
                    // "kind" read below belongs to the element, not the outer "defined". Array
                    // order is kept.
                    val autostarts = jsonObject
                            .getAsJsonArray("autostarts")
                            .map { it.asJsonObject }
                            .map { jsonObject ->
                                when (Autostart::class) {
                                    // Element kinds must match those written by
                                    // autostarts.serialize(). Example: {"kind":"by_alarms"} with
                                    // no "timestamp" gives AutostartByAlarms(TimestampEmpty). Any
                                    // other kind throws IllegalStateException.
                                    Autostart::class -> when (jsonObject.getString("kind")) {
                                        "by_battery"           -> AutostartByBattery(jsonObject.getBattery())
                                        "by_alarms"            -> AutostartByAlarms(
                                            timestamp = jsonObject
                                                .getLongOrNull("timestamp")
                                                ?.let { TimestampImpl(it) }
                                                ?: TimestampEmpty
                                        )
                                        "by_period"            -> AutostartByPeriod(jsonObject.getPeriodValue())
                                        "by_temperature"       -> AutostartByTemperature(jsonObject.getTemperatureValue())
                                        else                   -> throw IllegalStateException("[deserialize] unexpected Autostart kind: ${jsonObject.getString("kind")}")
                                    }
                                    Battery::class -> when (jsonObject.getString("kind")) {
                                        "empty"                -> BatteryEmpty
                                        "impl"                 -> BatteryImpl(jsonObject.getBatteryValue())
                                        else                   -> throw IllegalStateException("[deserialize] unexpected Battery kind: ${jsonObject.getString("kind")}")
                                    } as Autostart
                                    Temperature::class -> when (jsonObject.getString("kind")) {
                                        "empty"                -> TemperatureEmpty
                                        "impl"                 -> TemperatureImpl(jsonObject.getInt("value"))
                                        else                   -> throw IllegalStateException("[deserialize] unexpected Temperature kind: ${jsonObject.getString("kind")}")
                                    } as Autostart
                                    Period::class -> when (jsonObject.getString("kind")) {
                                        "empty"                -> PeriodEmpty
                                        "minutes"              -> PeriodMinutes(jsonObject.getInt("value"))
                                        "hours", "impl"        -> PeriodHours(jsonObject.getInt("value"))
                                        else                   -> throw IllegalStateException("[deserialize] unexpected Period kind: ${jsonObject.getString("kind")}")
                                    } as Autostart
                                    BatteryValue::class -> when (jsonObject.getString("kind")) {
                                        "percent"              -> BatteryValuePercent(jsonObject.getInt("value"))
                                        "volt"                 -> BatteryValueVolt(jsonObject.getFloat("value"))
                                        else                   -> throw IllegalStateException("[deserialize] unexpected BatteryValue kind: ${jsonObject.getString("kind")}")
                                    } as Autostart
                                    else -> throw IllegalStateException("[deserialize] unexpected JsonObject class: ${Autostart::class}")
                                }
                            }
                    // "next_autostart" is read through DeviceTimerCodec as a Timer, mirroring
                    // serialize.
                    val nextAutostart = jsonObject
                            .getAsJsonObject("next_autostart")
                            .let { DeviceTimerCodec.deserialize(it, Timer::class.java, context) }
                    AutostartsDefined(autostarts, nextAutostart)
                }
                else -> throw IllegalStateException("[AutostartsCodec.deserialize] unexpected kind: ${jsonObject.getString("kind")}")
            }
        } ?: throw JsonParseException("[AutostartsCodec.deserialize] json must not be null")
    }
}
