/*
 * Converts the Mode, Guard and Value enums to and from fixed lowercase strings, and holds the JSON
 * key and kind strings for device state. Each serialize extension maps every enum constant to one
 * string constant. The reified deserialize reverses this: it picks the enum from the type
 * argument, then matches the string. Unknown strings or types throw JsonParseException. Both
 * directions read the same constants, so changing a constant's value changes both the written form
 * and what is accepted on read.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonParseException

import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.Value

//region serialize ------------------------------------------------------------------------------------

private fun Mode.serialize(): String = when (this) {
    // The when has no else branch, so adding a Mode constant stops this from compiling until it
    // gets a string here; deserialize also needs a matching case added by hand.
    Mode.HIJACK -> MODE_HIJACK
    Mode.VALET -> MODE_VALET
    Mode.STOP -> MODE_STOP
    Mode.REGULAR -> MODE_REGULAR
}

/**
 * GUARD_ALARM and VALUE_ALARM hold the same string, which is readable only because deserialize
 * chooses the enum from T rather than from the text.
 */
private fun Guard.serialize(): String = when (this) {
    Guard.ARMED -> GUARD_ARMED
    Guard.DISARMED -> GUARD_DISARMED
    Guard.ALARM -> GUARD_ALARM
}

private fun Value.serialize(): String = when (this) {
    Value.INACTIVE -> VALUE_INACTIVE
    Value.ACTIVE -> VALUE_ACTIVE
    Value.ALARM -> VALUE_ALARM
}

//endregion

//region deserialize ----------------------------------------------------------------------------------

private inline fun <reified T> String.deserialize(): T {
    // T is reified because the function is inline, so T::class is known at each call site and
    // chooses the table; for example "alarm".deserialize<Guard>() gives Guard.ALARM, while
    // deserialize<Value>() gives Value.ALARM.
    return when (T::class) {
        Mode::class ->
            when (this) {
                // Matching is exact and case-sensitive, so "Hijack" or " hijack" falls to else and
                // throws JsonParseException.
                MODE_HIJACK ->
                    Mode.HIJACK
                MODE_STOP ->
                    Mode.STOP
                MODE_VALET ->
                    Mode.VALET
                MODE_REGULAR ->
                    Mode.REGULAR
                else ->
                    throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected mode: $this")
            }
        Guard::class ->
            when (this) {
                GUARD_DISARMED ->
                    Guard.DISARMED
                GUARD_ARMED ->
                    Guard.ARMED
                GUARD_ALARM ->
                    Guard.ALARM
                else ->
                    throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected guard: $this")
            }
        // A class other than these three throws before the cast; when a branch matches, its result
        // is already of type T, so the final cast succeeds.
        Value::class ->
            when (this) {
                VALUE_ACTIVE ->
                    Value.ACTIVE
                VALUE_INACTIVE ->
                    Value.INACTIVE
                VALUE_ALARM ->
                    Value.ALARM
                else ->
                    throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected value: $this")
            }
        else ->
            throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected class: ${T::class}")
    } as T
}

//endregion

private const val MODE = "mode"
private const val MODE_HIJACK = "hijack"
private const val MODE_STOP = "stop"
private const val MODE_VALET = "valet"
private const val MODE_REGULAR = "regular"

private const val GUARD = "guard"
private const val GUARD_ARMED = "armed"
private const val GUARD_DISARMED = "disarmed"
private const val GUARD_ALARM = "alarm"

private const val VALUE_INACTIVE = "inactive"
private const val VALUE_ACTIVE = "active"
private const val VALUE_ALARM = "alarm"

private const val HOOD_LOCKS = "hoodLocks"
private const val HOOD = "hood"
private const val TRUNK = "trunk"
private const val DOORS = "doors"

/**
 * SENSORS_EMPTY and SENSORS_IMPL share their strings with the STATE and TIMER kinds, but each is
 * its own constant, so editing one leaves the others unchanged.
 */
private const val SENSORS = "sensors"
private const val SENSORS_EXTRA_RIGHT = "extra_right"
private const val SENSORS_EXTRA_LEFT = "extra_left"
private const val BRAKE = "brake"
private const val SENSORS_TILT = "tilt"
private const val SENSORS_SHOCK_HIGH = "shock_high"
private const val SENSORS_SHOCK_LOW = "shock_low"
private const val SENSORS_MOVE = "move"
private const val SENSORS_IMPL = "impl"
private const val SENSORS_EMPTY = "empty"

private const val ENGINE = "engine"
private const val NEUTRAL = "neutral"
private const val IGNITION = "ignition"
private const val ENGINE_LOCK = "engineLock"

private const val IN_PARKING_ZONE = "inParkingZone"
private const val PARKING_PAY_TIMER = "parkingPayTimer"

private const val SOS = "sos"
private const val STAY_HOME = "stay_home"
private const val STATUS_TRACKER = "tracker"
private const val WEBASTO = "webasto"

private const val WEBASTO_TIMER = "webasto_timer"

private const val AUTOSTART_TIMER = "autostart_timer"

private const val DVR_TIMER = "dvrTimer"
private const val SMART_COMFORT = "smart_comfort"
private const val SUPER_USER = "superUser"
private const val HANDS_FREE = "hands_free"
private const val SECONDS = "seconds"

private const val KIND = "kind"

//region TIMER KIND
private const val TIMER_EMPTY = "empty"
/**
 * The TIMER kinds repeat the values declared privately in DeviceTimerCodec.kt; the copies are
 * independent, so a change in one file does not reach the other.
 */
private const val TIMER_PENDING = "pending"
private const val TIMER_IMPL = "impl"
private const val TIMER_INFINITY = "infinity"
//endregion

//region STATE KIND
private const val STATE_EMPTY = "empty"
private const val STATE_IMPL = "impl"
//endregion
