/*
 * Converts DeviceState values to and from Gson JSON objects whose "kind" property names the
 * variant: "empty", "tracker" or "impl". Serialization writes enums as fixed lowercase strings
 * through the private serialize extensions and hands the sensors object to DeviceSensorsCodec.
 * Deserialization reads the same keys back and turns the strings into constants with the reified
 * deserialize helper. Timers and the trailing flags are never written, so reading back always
 * yields TimerEmpty and false for them.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.device.domain.model.DeviceState
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.Sensors
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.Value

/**
 * Implements both Gson interfaces in one stateless object, so the same instance handles writing
 * and reading.
 */
internal object DeviceStateCodec : JsonSerializer<DeviceState>, JsonDeserializer<DeviceState> {

    override fun serialize(
        src: DeviceState?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null source is rejected with JsonParseException rather than written as JSON null.
        if (src == null) throw JsonParseException("[DeviceStateCodec.serialize] src must not be null")
        // This when has no else branch, so adding another DeviceState subtype stops compilation
        // here until it gets a case.
        return when (src) {
            is DeviceStateEmpty -> JsonObject().apply {
                addProperty("kind", "empty")
            }

            is DeviceStateImpl -> JsonObject().apply {
                addProperty("kind", "impl")
                // Mode, Guard and the six Value fields go out as strings such as "armed" or
                // "active".
                addProperty("mode", src.mode.serialize())
                addProperty("guard", src.guard.serialize())
                addProperty("doors", src.doors.serialize())
                addProperty("hood", src.hood.serialize())
                addProperty("trunk", src.trunk.serialize())
                addProperty("brake", src.brake.serialize())
                addProperty("ignition", src.ignition.serialize())
                addProperty("engine", src.engine.serialize())
                // Flags use a mix of snake_case and camelCase keys, and each spelling must match
                // the one deserialize reads.
                addProperty("hands_free", src.handsFree)
                addProperty("neutral", src.neutral)
                addProperty("smart_comfort", src.smartComfort)
                addProperty("hoodLocks", src.hoodLocks)
                addProperty("superUser", src.superUser)
                addProperty("stay_home", src.stayHome)
                addProperty("engineLock", src.engineLock)
                // Sensors are nested as a separate JSON object, which deserialize reads back from
                // the "sensors" member.
                add("sensors", DeviceSensorsCodec.serialize(src.sensors, src.sensors.javaClass, context))
            }

            is DeviceStateTracker -> JsonObject().apply {
                addProperty("kind", "tracker")
                addProperty("sos", src.sos)
            }
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DeviceState {
        // A null element throws JsonParseException, and Gson's asJsonObject throws
        // IllegalStateException for any element that is not an object.
        val obj = json?.asJsonObject
            ?: throw JsonParseException("[DeviceStateCodec.deserialize] json must not be null")
        // Any tag other than the three known kinds fails in the else branch. For "impl",
        // smart_comfort, stay_home and engineLock fall back to false through getBooleanOrDefault,
        // and the other keys use plain getters.
        return when (val kind = obj.getString("kind")) {
            "empty" -> DeviceStateEmpty
            "tracker" -> DeviceStateTracker(sos = obj.getBoolean("sos"))
            "impl" -> DeviceStateImpl(
                mode = obj.getString("mode").deserialize(),
                guard = obj.getString("guard").deserialize(),
                doors = obj.getString("doors").deserialize(),
                hood = obj.getString("hood").deserialize(),
                trunk = obj.getString("trunk").deserialize(),
                brake = obj.getString("brake").deserialize(),
                ignition = obj.getString("ignition").deserialize(),
                engine = obj.getString("engine").deserialize(),
                handsFree = obj.getBoolean("hands_free"),
                neutral = obj.getBoolean("neutral"),
                TimerEmpty,
                smartComfort = obj.getBooleanOrDefault("smart_comfort", false),
                hoodLocks = obj.getHashMap("hoodLocks"),
                superUser = obj.getBoolean("superUser"),
                stayHome = obj.getBooleanOrDefault("stay_home", false),
                engineLock = obj.getBooleanOrDefault("engineLock", false),
                sensors = DeviceSensorsCodec.deserialize(obj.getAsJsonObject("sensors"), Sensors::class.java, context),
                TimerEmpty,
                TimerEmpty,
                TimerEmpty,
                false,
                false,
                false,
            )
            else -> throw JsonParseException("[DeviceStateCodec.deserialize] unexpected DeviceState kind: $kind")
        }
    }
}

/**
 * Each constant maps to one string, and deserialize holds the reverse table, so a new constant
 * needs a case in both places.
 */
private fun Mode.serialize(): String = when (this) {
    Mode.HIJACK -> "hijack"
    Mode.STOP -> "stop"
    Mode.VALET -> "valet"
    Mode.REGULAR -> "regular"
}

/**
 * "alarm" is also Value.ALARM's string, so only the target type given to deserialize tells the two
 * apart.
 */
private fun Guard.serialize(): String = when (this) {
    Guard.ALARM -> "alarm"
    Guard.ARMED -> "armed"
    Guard.DISARMED -> "disarmed"
}

private fun Value.serialize(): String = when (this) {
    Value.ACTIVE -> "active"
    Value.INACTIVE -> "inactive"
    Value.ALARM -> "alarm"
}

// Maps a serialized string back to the Mode, Guard or Value constant, chosen by the reified target type.
private inline fun <reified T : Enum<T>> String.deserialize(): T {
    // The branch is picked by the reified class, not the string: "alarm".deserialize<Guard>()
    // gives Guard.ALARM, while "alarm".deserialize<Mode>() throws.
    val enum: Enum<*> = when (T::class) {
        Mode::class -> when (this) {
            "hijack" -> Mode.HIJACK
            "stop" -> Mode.STOP
            "valet" -> Mode.VALET
            "regular" -> Mode.REGULAR
            else -> throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected mode: $this")
        }
        Guard::class -> when (this) {
            "alarm" -> Guard.ALARM
            "armed" -> Guard.ARMED
            "disarmed" -> Guard.DISARMED
            else -> throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected guard: $this")
        }
        Value::class -> when (this) {
            "active" -> Value.ACTIVE
            "inactive" -> Value.INACTIVE
            "alarm" -> Value.ALARM
            else -> throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected value: $this")
        }
        else -> throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected class: ${T::class}")
    }
    // Each branch returns a constant of the class it matched, so the cast to T holds for every
    // value that gets past the checks.
    return enum as T
}
