/*
 * Converts the Features model to and from a Gson object of boolean flags. serialize writes each
 * flag under a camelCase key and groups the config flags, the autostart flags inside config, and
 * the temperature-sensor flags into nested objects. deserialize reads the same keys and rebuilds
 * Features.Config, Features.Autostart and Features.Sensors.Temperature. Every key that deserialize
 * reads is written by serialize under the same name.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.sdk.device.domain.model.Features
import java.lang.reflect.Type

/**
 * A stateless serializer and deserializer for Features with no fields of its own.
 */
internal object FeaturesCodec : JsonSerializer<Features>, JsonDeserializer<Features> {

    /**
     * A null src throws JsonParseException instead of producing JSON null, and typeOfSrc and
     * context are not used. Keys are inline literals, so each one must be spelled exactly as in
     * deserialize below.
     */
    override fun serialize(src: Features?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = if(src == null) throw JsonParseException("[FeaturesCodec.serialize] src must not be null") else JsonObject().apply {
        addProperty("gsm", src.gsm)
        addProperty("gsmControl", src.gsmControl)

        addProperty("state", src.state)
        addProperty("stateExtra", src.stateExtra)
        addProperty("guardExtra", src.guardExtra)

        addProperty("controls", src.controls)
        addProperty("controlsExtra", src.controlsExtra)
        addProperty("controlsRestricted", src.controlsRestricted)

        addProperty("geo", src.geo)
        addProperty("tracking", src.tracking)
        addProperty("events", src.events)
        addProperty("scoring", src.scoring)

        // The key "sensors" is used twice with different shapes. Inside "config" it is a boolean,
        // while at the top level it is an object holding "temperature"; each lookup stays within
        // its own object, so they do not clash.
        val config = src.config
        add("config", JsonObject().apply {
            addProperty("general", config.general)
            addProperty("notifications", config.notifications)
            addProperty("sensors", config.sensors)
            // autostart sits two levels deep, at config.autostart, and holds three boolean flags.
            val autostart = config.autostart
            val autostartJsonObject = JsonObject().apply {
                addProperty("byDefaults", autostart.byDefaults)
                addProperty("byBattery", autostart.byBattery)
                addProperty("byAlarms", autostart.byAlarms)
            }
            add("autostart", autostartJsonObject)
            addProperty("xml", config.xml)
        })

        // With an engine sensor and no cabin sensor, this writes
        // "sensors":{"temperature":{"engine":true,"cabin":false}}.
        val sensors = src.sensors
        add("sensors", JsonObject().apply {
            val temperature = sensors.temperature
            val temperatureJsonObject = JsonObject().apply {
                addProperty("engine", temperature.engine)
                addProperty("cabin", temperature.cabin)
            }
            add("temperature", temperatureJsonObject)
        })

        addProperty("canInfo", src.canInfo)

        addProperty("bleV5", src.bleV5)
        addProperty("bleV6", src.bleV6)

        addProperty("iconHere", src.iconHere)

        addProperty("hijackOffRestricted", src.hijackOffRestricted)
        addProperty("prolongRStart", src.prolongRStart)
        addProperty("prolongWebasto", src.prolongWebasto)

        addProperty("superUser", src.superUser)
        addProperty("reed", src.reed)
        addProperty("trunk", src.trunk)

        addProperty("parkingPay", src.parkingPay)
        addProperty("parkingPayAutoStop", src.parkingPayAutoStop)

        addProperty("motorhoursReset", src.motorhoursReset)

        addProperty("smartComfort", src.smartComfort)
        addProperty("reminders", src.reminders)

        addProperty("obdVbatChart", src.obdVbatChart)

        addProperty("geofences", src.geofences)

        addProperty("vision", src.vision)

        addProperty("hijackAllowedWhenEngineOff", src.hijackAllowedWhenEngineOff)
    }

    /**
     * run always yields a Features, so the elvis fires only for a null json and throws
     * JsonParseException. A non-object element such as JsonNull or an array makes asJsonObject
     * throw IllegalStateException instead.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Features = json?.asJsonObject?.run {
        // Flags from gsm through iconHere, and every flag inside the nested groups, use getBoolean
        // with no fallback. The flags after iconHere use getBooleanOrDefault with false as the
        // fallback, except hijackAllowedWhenEngineOff, whose fallback is true.
        Features(
            gsm = getBoolean("gsm"),
            gsmControl = getBoolean("gsmControl"),
            state = getBoolean("state"),
            stateExtra = getBoolean("stateExtra"),
            guardExtra = getBoolean("guardExtra"),
            controls = getBoolean("controls"),
            controlsExtra = getBoolean("controlsExtra"),
            controlsRestricted = getBoolean("controlsRestricted"),
            geo = getBoolean("geo"),
            tracking = getBoolean("tracking"),
            events = getBoolean("events"),
            scoring = getBoolean("scoring"),
            config = getAsJsonObject("config").run {
                // The nested groups get no fallback value. Each is fetched with getAsJsonObject,
                // and its flags are then read with getBoolean inside run.
                Features.Config(
                    general = getBoolean("general"),
                    notifications = getBoolean("notifications"),
                    sensors = getBoolean("sensors"),
                    autostart = getAsJsonObject("autostart").run {
                        Features.Autostart(
                            byDefaults = getBoolean("byDefaults"),
                            byBattery = getBoolean("byBattery"),
                            byAlarms = getBoolean("byAlarms"),
                        )
                    },
                    xml = getBoolean("xml")
                )
            },
            sensors = getAsJsonObject("sensors").run {
                Features.Sensors(
                    temperature = getAsJsonObject("temperature").run {
                        Features.Sensors.Temperature(
                            engine = getBoolean("engine"),
                            cabin = getBoolean("cabin"),
                        )
                    }
                )
            },
            canInfo = getBoolean("canInfo"),
            bleV5 = getBoolean("bleV5"),
            bleV6 = getBoolean("bleV6"),
            iconHere = getBoolean("iconHere"),
            hijackOffRestricted = getBooleanOrDefault("hijackOffRestricted", false),
            prolongRStart = getBooleanOrDefault("prolongRStart", false),
            prolongWebasto = getBooleanOrDefault("prolongWebasto", false),
            superUser = getBooleanOrDefault("superUser", false),
            reed = getBooleanOrDefault("reed", false),
            trunk = getBooleanOrDefault("trunk", false),
            parkingPay = getBooleanOrDefault("parkingPay", false),
            parkingPayAutoStop = getBooleanOrDefault("parkingPayAutoStop", false),
            motorhoursReset = getBooleanOrDefault("motorhoursReset", false),
            smartComfort = getBooleanOrDefault("smartComfort", false),
            reminders = getBooleanOrDefault("reminders", false),
            obdVbatChart = getBooleanOrDefault("obdVbatChart", false),
            geofences = getBooleanOrDefault("geofences", false),
            vision = getBooleanOrDefault("vision", false),
            hijackAllowedWhenEngineOff = getBooleanOrDefault("hijackAllowedWhenEngineOff", true),
        )
    } ?: throw JsonParseException("[FeaturesCodec.deserialize] json must not be null")
}

/**
 * These constants hold the same strings as the key literals in serialize and deserialize above.
 * SENSORS and CONFIG_SENSORS share the value "sensors" because that key appears at two levels.
 */
private const val STATE = "state"
private const val GSM = "gsm"
private const val GEO = "geo"

private const val BLE_V5 = "bleV5"
private const val BLE_V6 = "bleV6"

private const val EVENTS = "events"

private const val SENSORS = "sensors"
private const val SENSORS_TEMPERATURE = "temperature"

private const val CONTROLS = "controls"
private const val CONTROLS_EXTRA = "controlsExtra"
private const val CONTROLS_RESTRICTED = "controlsRestricted"

private const val PROLONG_RSTART = "prolongRStart"
private const val PROLONG_WEBASTO = "prolongWebasto"

private const val HIJACK_ALLOWED_WHEN_ENGINE_OFF = "hijackAllowedWhenEngineOff"
private const val HIJACK_OFF_RESTRICTED = "hijackOffRestricted"

private const val REED = "reed"

private const val SMART_COMFORT = "smartComfort"

private const val GUARD_EXTRA = "guardExtra"

private const val PARKING_PAY = "parkingPay"
private const val PARKING_PAY_AUTO_STOP = "parkingPayAutoStop"

private const val VISION = "vision"

private const val GSM_CONTROL = "gsmControl"
private const val TRUNK = "trunk"
private const val MOTORHOURS_RESET = "motorhoursReset"
private const val OBD_VBAT_CHART = "obdVbatChart"
private const val STATE_EXTRA = "stateExtra"
private const val TRACKING = "tracking"
private const val CONFIG = "config"
private const val CONFIG_XML = "xml"
private const val CONFIG_GENERAL = "general"
private const val CONFIG_AUTOSTART = "autostart"
private const val CONFIG_SENSORS = "sensors"
private const val CONFIG_NOTIFICATIONS = "notifications"
private const val REMINDERS = "reminders"
private const val SUPER_USER = "superUser"
private const val ICON_HERE = "iconHere"
private const val TEMPERATURE_CABIN = "cabin"
private const val TEMPERATURE_ENGINE = "engine"
private const val CAN_INFO = "canInfo"
private const val SCORING = "scoring"
private const val GEOFENCES = "geofences"

private const val AUTOSTART_BY_ALARMS = "byAlarms"
private const val AUTOSTART_BY_BATTERY = "byBattery"
private const val AUTOSTART_BY_DEFAULTS = "byDefaults"
