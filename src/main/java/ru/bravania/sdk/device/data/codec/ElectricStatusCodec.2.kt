/*
 * Converts the electric-status model values to Gson JSON trees and back. Each model type has a
 * private serialize extension that returns a JsonObject. A ChargeStateImpl nests its sub-values
 * and an array of ports, and each port nests its five statuses. Reading goes through one
 * dispatcher keyed on KClass. Its reified helpers let each constructor argument pick its target
 * type from the declared parameter type, so a whole tree is rebuilt by recursion. Both directions
 * use the same key constants, so renaming one changes what is written and what is expected on
 * read, and older stored JSON stops parsing.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.reflect.KClass
import ru.bravania.sdk.device.domain.model.CableStatus
import ru.bravania.sdk.device.domain.model.CableStatusEmpty
import ru.bravania.sdk.device.domain.model.CableStatusImpl
import ru.bravania.sdk.device.domain.model.ChargeState
import ru.bravania.sdk.device.domain.model.ChargeStateEmpty
import ru.bravania.sdk.device.domain.model.ChargeStateImpl
import ru.bravania.sdk.device.domain.model.ChargerStatus
import ru.bravania.sdk.device.domain.model.ChargerStatusEmpty
import ru.bravania.sdk.device.domain.model.ChargerStatusImpl
import ru.bravania.sdk.device.domain.model.ChargingStatus
import ru.bravania.sdk.device.domain.model.ChargingStatusEmpty
import ru.bravania.sdk.device.domain.model.ChargingStatusImpl
import ru.bravania.sdk.device.domain.model.Current
import ru.bravania.sdk.device.domain.model.CurrentBatteryValue
import ru.bravania.sdk.device.domain.model.CurrentBatteryValueEmpty
import ru.bravania.sdk.device.domain.model.CurrentBatteryValueImpl
import ru.bravania.sdk.device.domain.model.CurrentEmpty
import ru.bravania.sdk.device.domain.model.CurrentImpl
import ru.bravania.sdk.device.domain.model.ElectricStatus
import ru.bravania.sdk.device.domain.model.ElectricStatusEmpty
import ru.bravania.sdk.device.domain.model.ElectricStatusImpl
import ru.bravania.sdk.device.domain.model.Gain
import ru.bravania.sdk.device.domain.model.GainEmpty
import ru.bravania.sdk.device.domain.model.GainImpl
import ru.bravania.sdk.device.domain.model.Health
import ru.bravania.sdk.device.domain.model.HealthEmpty
import ru.bravania.sdk.device.domain.model.HealthImpl
import ru.bravania.sdk.device.domain.model.InstantPowerRate
import ru.bravania.sdk.device.domain.model.InstantPowerRateEmpty
import ru.bravania.sdk.device.domain.model.InstantPowerRateImpl
import ru.bravania.sdk.device.domain.model.LidStatus
import ru.bravania.sdk.device.domain.model.LidStatusEmpty
import ru.bravania.sdk.device.domain.model.LidStatusImpl
import ru.bravania.sdk.device.domain.model.MaxLimit
import ru.bravania.sdk.device.domain.model.MaxLimitEmpty
import ru.bravania.sdk.device.domain.model.MaxLimitImpl
import ru.bravania.sdk.device.domain.model.Port
import ru.bravania.sdk.device.domain.model.PortErrorStatus
import ru.bravania.sdk.device.domain.model.PortErrorStatusEmpty
import ru.bravania.sdk.device.domain.model.PortErrorStatusImpl
import ru.bravania.sdk.device.domain.model.TimeToFull
import ru.bravania.sdk.device.domain.model.TimeToFullEmpty
import ru.bravania.sdk.device.domain.model.TimeToFullImpl

/**
 * Discriminator key. Its value is either KIND_EMPTY or KIND_IMPL, and deserialize rejects any
 * other string with an IllegalStateException.
 */
private const val KIND = "kind"
private const val KIND_EMPTY = "empty"
private const val KIND_IMPL = "impl"
/**
 * Payload key shared by every single-value model. Numeric models store an Int under it, and the
 * lid, cable, charger, charging and error statuses store a Boolean.
 */
private const val VALUE = "value"
/**
 * Keys from here down name fields inside a port or a charge state, not model kinds. Each must
 * match the key read back in deserialize.
 */
private const val PORT_NUMBER = "port_number"
private const val LID_OPEN = "lid_open"
private const val CABLE_CONNECTED = "cable_connected"
private const val CHARGER_ON = "charger_on"
private const val CHARGING = "charging"
private const val ERROR = "error"
private const val IS_CHARGING = "is_charging"
private const val BATTERY_PERCENT = "battery_percent"
private const val BATTERY_KWTH = "battery_kwth"
private const val HEALTH_PERCENT = "health_percent"
private const val HEALTH_KWTH = "health_kwth"
private const val INSTANT_POWER_RATE = "instant_power_rate"
private const val CHARGE_STATE = "charge_state"
private const val TIME_TO_FULL = "time_to_full"
private const val GAIN = "gain"
private const val CURRENT = "current"
private const val MAX_CURRENT = "max_current"
private const val MAX_LIMIT_PERCENT = "max_limit_percent"
private const val MAX_LIMIT_KWTH = "max_limit_kwth"
private const val PORTS = "ports"

/**
 * Empty variants write only the discriminator, for example {"kind":"empty"}, while Impl variants
 * add the payload, for example value 80 gives {"kind":"impl","value":80}. The same two shapes
 * repeat for every sealed model below.
 */
private fun CurrentBatteryValue.serialize(): JsonObject = when (this) {
    is CurrentBatteryValueEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is CurrentBatteryValueImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

private fun Health.serialize(): JsonObject = when (this) {
    is HealthEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is HealthImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

private fun InstantPowerRate.serialize(): JsonObject = when (this) {
    is InstantPowerRateEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is InstantPowerRateImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

/**
 * Only the Impl branch carries children, each serialized by its own extension, so the result is a
 * nested object, not a flat one. Reading it back needs every one of these keys present.
 */
private fun ChargeState.serialize(): JsonObject = when (this) {
    is ChargeStateEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is ChargeStateImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        // Each child writes its own kind, so an empty child inside an Impl charge state is written
        // as {"kind":"empty"} under its key rather than left out.
        add(TIME_TO_FULL, timeToFull.serialize())
        add(GAIN, gain.serialize())
        add(CURRENT, current.serialize())
        add(MAX_CURRENT, maxCurrent.serialize())
        add(MAX_LIMIT_PERCENT, maxLimitPercent.serialize())
        add(MAX_LIMIT_KWTH, maxLimitKwth.serialize())
        // Ports become a JSON array, not an object, and are read back with getAsJsonArray. An
        // empty list gives [] and reads back as an empty list.
        add(PORTS, ports.serialize())
    }
}

private fun TimeToFull.serialize(): JsonObject = when (this) {
    is TimeToFullEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is TimeToFullImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

private fun Gain.serialize(): JsonObject = when (this) {
    is GainEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is GainImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

private fun Current.serialize(): JsonObject = when (this) {
    is CurrentEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is CurrentImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

private fun MaxLimit.serialize(): JsonObject = when (this) {
    is MaxLimitEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is MaxLimitImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, value)
    }
}

/**
 * Keeps list order, so the port at index 0 stays first after a round trip.
 */
private fun List<Port>.serialize() = JsonArray().also { array ->
    map(Port::serialize).forEach { array.add(it) }
}

/**
 * A port has no kind discriminator because Port is not read as a sealed model: deserialize builds
 * it directly. Example: port 2 with an open lid gives
 * {"port_number":2,"lid_open":{"kind":"impl","value":true},...}.
 */
private fun Port.serialize() = JsonObject().apply {
    addProperty(PORT_NUMBER, portNumber)
    add(LID_OPEN, lidStatus.serialize())
    add(CABLE_CONNECTED, cableStatus.serialize())
    add(CHARGER_ON, chargerStatus.serialize())
    add(CHARGING, chargingStatus.serialize())
    add(ERROR, errorStatus.serialize())
}

private fun LidStatus.serialize(): JsonObject = when (this) {
    is LidStatusEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is LidStatusImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        // The key is "value", not "lid_open". The "lid_open" name is only the field key one level
        // up in the port object.
        addProperty(VALUE, isOpen)
    }
}

private fun CableStatus.serialize(): JsonObject = when (this) {
    is CableStatusEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is CableStatusImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, isConnected)
    }
}

private fun ChargerStatus.serialize(): JsonObject = when (this) {
    is ChargerStatusEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is ChargerStatusImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, isOn)
    }
}

private fun ChargingStatus.serialize(): JsonObject = when (this) {
    is ChargingStatusEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is ChargingStatusImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        addProperty(VALUE, isCharging)
    }
}

private fun PortErrorStatus.serialize(): JsonObject = when (this) {
    is PortErrorStatusEmpty -> JsonObject().apply {
        addProperty(KIND, KIND_EMPTY)
    }

    is PortErrorStatusImpl -> JsonObject().apply {
        addProperty(KIND, KIND_IMPL)
        // The error flag is stored as a Boolean, matching the getBoolean read in the
        // PortErrorStatus branch.
        addProperty(VALUE, error)
    }
}

/**
 * Casts each element to JsonObject, so an array holding a number or string fails with
 * ClassCastException. T is inferred from the target parameter, which for ports resolves to the
 * element type of the constructor's list.
 */
private inline fun <reified T> JsonArray.deserialize() =
    toList().map { element ->
        (element as JsonObject).deserialize<T>()
    }

/**
 * T::class must be exactly one of the classes listed in the dispatcher. If a constructor parameter
 * is declared as an Impl or Empty subtype, the lookup falls through to the last error branch,
 * because KClass equality does not match supertypes.
 */
private inline fun <reified T> JsonObject.deserialize(): T = deserialize(klass = T::class) as T

// Every sealed model is stored with a "kind" discriminator: "empty" or "impl" with its payload.
@PublishedApi
@Suppress("CyclomaticComplexMethod")
internal fun JsonObject.deserialize(klass: KClass<*>): Any = when (klass) {
    // Each branch reads the discriminator first, and only the Impl branch reads further keys. An
    // Empty-kind object therefore needs no payload, and returns the shared singleton object rather
    // than a new instance.
    ElectricStatus::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> ElectricStatusEmpty

        // Every child object is required. The target type of each nested deserialize call comes
        // from the ElectricStatusImpl parameter it fills, which drives the recursion into the
        // branches below.
        KIND_IMPL -> ElectricStatusImpl(
            isCharging = getAsJsonObject(IS_CHARGING).deserialize(),
            batteryPercent = getAsJsonObject(BATTERY_PERCENT).deserialize(),
            batteryKWTH = getAsJsonObject(BATTERY_KWTH).deserialize(),
            healthPercent = getAsJsonObject(HEALTH_PERCENT).deserialize(),
            healthKWTH = getAsJsonObject(HEALTH_KWTH).deserialize(),
            instantPowerRate = getAsJsonObject(INSTANT_POWER_RATE).deserialize(),
            chargeState = getAsJsonObject(CHARGE_STATE).deserialize(),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected ElectricStatus kind: $kind")
    }

    // A numeric leaf. {"kind":"impl","value":42} gives CurrentBatteryValueImpl(value = 42), and
    // {"kind":"empty"} gives CurrentBatteryValueEmpty.
    CurrentBatteryValue::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> CurrentBatteryValueEmpty

        KIND_IMPL -> CurrentBatteryValueImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected CurrentBatteryValue kind: $kind")
    }

    Health::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> HealthEmpty

        KIND_IMPL -> HealthImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected Health kind: $kind")
    }

    InstantPowerRate::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> InstantPowerRateEmpty

        KIND_IMPL -> InstantPowerRateImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected InstantPowerRate kind: $kind")
    }

    // Mirrors ChargeState.serialize key by key. Adding a field to ChargeStateImpl needs a matching
    // line on both sides, or round trips lose data or fail.
    ChargeState::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> ChargeStateEmpty

        // Two children may share a model type and still use separate keys. For example, the two
        // max-limit fields both resolve through the MaxLimit branch but are read from different
        // keys.
        KIND_IMPL -> ChargeStateImpl(
            timeToFull = getAsJsonObject(TIME_TO_FULL).deserialize(),
            gain = getAsJsonObject(GAIN).deserialize(),
            current = getAsJsonObject(CURRENT).deserialize(),
            maxCurrent = getAsJsonObject(MAX_CURRENT).deserialize(),
            maxLimitPercent = getAsJsonObject(MAX_LIMIT_PERCENT).deserialize(),
            maxLimitKwth = getAsJsonObject(MAX_LIMIT_KWTH).deserialize(),
            ports = getAsJsonArray(PORTS).deserialize(),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected ChargeState kind: $kind")
    }

    TimeToFull::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> TimeToFullEmpty

        KIND_IMPL -> TimeToFullImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected TimeToFull kind: $kind")
    }

    Gain::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> GainEmpty

        KIND_IMPL -> GainImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected Gain kind: $kind")
    }

    Current::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> CurrentEmpty

        KIND_IMPL -> CurrentImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected Current kind: $kind")
    }

    MaxLimit::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> MaxLimitEmpty

        KIND_IMPL -> MaxLimitImpl(
            value = getInt(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected MaxLimit kind: $kind")
    }

    // Port has no kind and is always built directly, so its five statuses are the only places
    // where empty or impl is chosen. A missing "port_number" leaves the result up to getInt.
    Port::class -> Port(
        portNumber = getInt(PORT_NUMBER),
        lidStatus = getAsJsonObject(LID_OPEN).deserialize(),
        cableStatus = getAsJsonObject(CABLE_CONNECTED).deserialize(),
        chargerStatus = getAsJsonObject(CHARGER_ON).deserialize(),
        chargingStatus = getAsJsonObject(CHARGING).deserialize(),
        errorStatus = getAsJsonObject(ERROR).deserialize()
    )

    // The four port flags below share one shape: {"kind":"impl","value":false} gives an Impl with
    // the flag false, which is distinct from the Empty variant.
    LidStatus::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> LidStatusEmpty

        KIND_IMPL -> LidStatusImpl(
            isOpen = getBoolean(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected LidStatus kind: $kind")
    }

    CableStatus::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> CableStatusEmpty

        KIND_IMPL -> CableStatusImpl(
            isConnected = getBoolean(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected CableStatus kind: $kind")
    }

    ChargerStatus::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> ChargerStatusEmpty

        KIND_IMPL -> ChargerStatusImpl(
            isOn = getBoolean(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected ChargerStatus kind: $kind")
    }

    ChargingStatus::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> ChargingStatusEmpty

        KIND_IMPL -> ChargingStatusImpl(
            isCharging = getBoolean(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected ChargingStatus kind: $kind")
    }

    PortErrorStatus::class -> when (val kind = getString(KIND)) {
        KIND_EMPTY -> PortErrorStatusEmpty

        // The constructor parameter is named error, the same as the Kotlin error function used in
        // the else branch. Here it is a named argument, so there is no clash.
        KIND_IMPL -> PortErrorStatusImpl(
            error = getBoolean(VALUE),
        )

        else -> error("[ElectricStatusCodec.deserialize] unexpected PortErrorStatus kind: $kind")
    }

    else -> error("[ElectricStatusCodec.deserialize] unexpected JsonObject class: $klass")
}
