/*
 * Converts Telemetry snapshots to and from a Gson JSON tree by implementing Gson's serializer and
 * deserializer interfaces for Telemetry. Each sealed model value becomes a JsonObject with a
 * "kind" tag naming its subtype, plus that subtype's fields. Decoding reads the tag first to
 * choose which subtype to build. TelemetryCodec handles the top-level object and hands each nested
 * value to the file-level serialize overloads and JsonObject.deserializeX extensions, which share
 * the key constants declared after it. Fuel readings and balances become JSON arrays of tagged
 * objects, some absent sections decode to empty variants, and unknown tags throw.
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
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.DistanceToEmptyBlank
import ru.bravania.sdk.device.domain.model.ElectricBatteryEmpty
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import com.google.gson.JsonArray
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceOk
import ru.bravania.sdk.device.domain.model.BalanceValue
import ru.bravania.sdk.device.domain.model.BalanceValueEmpty
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValue
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.DistanceToEmpty
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.ElectricBattery
import ru.bravania.sdk.device.domain.model.ElectricBatteryImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryValue
import ru.bravania.sdk.device.domain.model.ElectricBatteryValuePercent
import ru.bravania.sdk.device.domain.model.ElectricBatteryValueWatt
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.PaymentUrlEmpty
import ru.bravania.sdk.device.domain.model.PaymentUrlImpl
import ru.bravania.sdk.device.domain.model.SatelliteCount
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SignalLevel
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.SimNumberEmpty
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.SimSlotEmpty
import ru.bravania.sdk.device.domain.model.SimSlotImpl
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl

/**
 * Holds no fields, so one instance can serve any number of Gson instances. deserialize reads back
 * the same key names and kind tags that serialize writes, so a change to one side must be mirrored
 * on the other.
 */
internal object TelemetryCodec :
    JsonSerializer<Telemetry>,
    JsonDeserializer<Telemetry> {

    // --- Serialize -----------------------------------------------------------------------------

    override fun serialize(
        src: Telemetry?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        when (src) {
            // A null Telemetry is rejected with JsonParseException instead of being written as
            // JSON null, so "no data" has to be passed in as TelemetryEmpty.
            null -> throw JsonParseException("[TelemetryCodec.serialize] src must not be null")
            is TelemetryEmpty -> JsonObject().apply { addProperty("kind", "empty") }
            is TelemetryImpl -> JsonObject().apply {
                // The nested values below are built by the top-level serialize overloads, chosen
                // by argument type. These one-argument calls cannot resolve to this object's
                // three-argument override.
                addProperty("kind", "impl")
                // temperatures
                add("cabin", serialize(src.cabin))
                add("engine", serialize(src.engine))
                add("heaterAir", serialize(src.heaterAir))
                add("heaterLiquid", serialize(src.heaterLiquid))
                // batteries / balance
                add("battery", serialize(src.carBattery))
                // These keys are string literals here and in deserialize, and they equal
                // CAR_BATTERY and DEVICE_BATTERY below. Renaming the constants alone does not
                // change what this object writes or reads.
                add("device_battery", serialize(src.deviceBattery))
                // The list becomes a JSON array in list order, and an empty list gives an empty
                // array.
                add("balance", src.balance.serializeBalance())
                // fuel
                add("fuel", src.fuel.serializeFuel())
                // Stored as the enum constant's name, so renaming a FuelConversion constant makes
                // values stored under the old name decode as UNKNOWN.
                addProperty("fuel_conversion", src.fuelConversion.name)
                // The electric battery is stored under "mainBattery", not under its property name.
                add("mainBattery", serialize(src.electricBattery))
                // motor / distance
                add("motorhours", serialize(src.motorHours))
                // Only a TimestampImpl contributes its date.time. Any other timestamp yields a
                // null Long, which Gson's addProperty stores as JSON null.
                addProperty(
                    "motorHoursResetTimestamp",
                    (src.motorHoursResetTimestamp as? TimestampImpl)?.date?.time
                )
                add("mileage", serialize(src.mileage))
                add("distToEmpty", serialize(src.distanceToEmpty))
                // satellite / signal
                add("gps", serialize(src.gps))
                add("gsm", serialize(src.gsm))
                // timestamp
                addProperty("timestamp", (src.timestamp as? TimestampImpl)?.date?.time)
            }
        }

    // --- Deserialize ---------------------------------------------------------------------------

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Telemetry {
        // A null element throws JsonParseException. An element that is not a JSON object,
        // including JsonNull, makes Gson's asJsonObject throw IllegalStateException instead.
        val jObj = json?.asJsonObject
            ?: throw JsonParseException("[TelemetryCodec.deserialize] json must not be null")

        // "empty" yields the TelemetryEmpty singleton without reading any other key, and "impl"
        // rebuilds every field. Any other tag reaches error(), which throws IllegalStateException
        // rather than JsonParseException.
        return when (val kind = jObj.getString("kind")) {
            "empty" -> TelemetryEmpty
            "impl" -> {
                // The four temperatures, like gps and gsm below, go straight to their decoders.
                // The sections read with ?. fall back to an empty variant because Gson's
                // getAsJsonObject returns null for a missing member.
                val cabin = jObj.getAsJsonObject("cabin").deserializeTemperature()
                val engine = jObj.getAsJsonObject("engine").deserializeTemperature()
                val heaterAir = jObj.getAsJsonObject("heaterAir").deserializeTemperature()
                val heaterLiquid = jObj.getAsJsonObject("heaterLiquid").deserializeTemperature()
                // A missing "battery" or "device_battery" becomes BatteryEmpty without logging,
                // unlike mileage, distance to empty and motor hours.
                val carBattery = jObj.getAsJsonObject("battery")
                    ?.let { it.deserializeBattery() }
                    ?: BatteryEmpty
                val deviceBattery = jObj.getAsJsonObject("device_battery")
                    ?.let { it.deserializeBattery() }
                    ?: BatteryEmpty
                // Each array element must be a JSON object. deserializeBalance reads each
                // element's own kind tag, and the result keeps the stored order and length.
                val balance: List<Balance> = jObj.getAsJsonArray("balance")
                    .map { it.asJsonObject.deserializeBalance() }
                // A missing fuel array is logged and replaced by an empty list. So a snapshot
                // stored with no readings and one with no fuel key decode to the same value.
                val fuel: List<Fuel> = jObj.getAsJsonArray("fuel")?.map {
                    it.asJsonObject.deserializeFuel()
                } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no fuel JsonArray found")
                    emptyList()
                }
                // Matching is exact and case-sensitive against FuelConversion.values(). A stored
                // name that matches no constant, and an absent key, both give UNKNOWN.
                val fuelConversion = jObj.getStringOrNull(
                    "fuel_conversion"
                )?.let {
                    FuelConversion.values().firstOrNull { c -> c.name == it } ?: FuelConversion.UNKNOWN
                } ?: FuelConversion.UNKNOWN
                val electricBattery = jObj.getAsJsonObject("mainBattery")
                    ?.let { it.deserializeElectricBattery() }
                    ?: ElectricBatteryEmpty
                // Mileage, distance to empty and motor hours each log a warning before falling
                // back. Distance to empty falls back to DistanceToEmptyBlank rather than an
                // "Empty" object.
                val mileage = jObj.getAsJsonObject("mileage")?.let { it.deserializeMileage() } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no mileage JsonObject found")
                    MileageEmpty
                }
                val distanceToEmpty = jObj.getAsJsonObject("distToEmpty")?.let { it.deserializeDistanceToEmpty() } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no distToEmpty JsonObject found")
                    DistanceToEmptyBlank
                }
                val motorHours = jObj.getAsJsonObject(
                    "motorhours"
                )?.let { it.deserializeMotorHours() } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no motorHours JsonObject found")
                    MotorHoursEmpty
                }
                // Read as a plain Long at the top level, not as a nested object. When
                // getLongOrNull returns a value it becomes a TimestampImpl; otherwise the result
                // is TimestampEmpty.
                val motorHoursResetTimestamp = jObj.getLongOrNull("motorHoursResetTimestamp")?.let { TimestampImpl(it) } ?: TimestampEmpty
                val satelliteCount = jObj.getAsJsonObject("gps").deserializeSatelliteCount()
                val signalLevel = jObj.getAsJsonObject("gsm").deserializeSignalLevel()
                val timestamp = jObj.getLongOrNull("timestamp")
                    ?.let(::TimestampImpl)
                    ?: TimestampEmpty
                // Named arguments keep this call independent of the constructor's parameter order.
                // gps and gsm receive the satellite count and signal level decoded above.
                TelemetryImpl(
                    cabin = cabin,
                    engine = engine,
                    heaterAir = heaterAir,
                    heaterLiquid = heaterLiquid,
                    carBattery = carBattery,
                    deviceBattery = deviceBattery,
                    balance = balance,
                    fuel = fuel,
                    fuelConversion = fuelConversion,
                    mileage = mileage,
                    distanceToEmpty = distanceToEmpty,
                    motorHours = motorHours,
                    motorHoursResetTimestamp = motorHoursResetTimestamp,
                    gps = satelliteCount,
                    gsm = signalLevel,
                    electricBattery = electricBattery,
                    timestamp = timestamp
                )
            }
            else -> error("[TelemetryCodec.deserialize] unexpected kind: $kind")
        }
    }
}

/**
 * JSON key names and kind tags shared by the file-level encoders and decoders. Tags such as
 * "impl", "empty" and "value" repeat across types because each tag is only compared inside its own
 * nested object. Changing any of these strings makes data stored with the old string fail to
 * decode.
 */
private const val TAG = "TelemetryCodec"
private const val TELEMETRY_EMPTY = "empty"
private const val TELEMETRY_IMPL = "impl"
private const val MOTORHOURS = "motorhours"
private const val MOTORHOURS_VALUE_IN_MINUTES = "value"
private const val MOTORHOURS_RESET_TIMESTAMP = "motorHoursResetTimestamp"
private const val MOTORHOURS_IMPL = "impl"
private const val MOTORHOURS_EMPTY = "empty"
private const val MILEAGE = "mileage"
private const val MILEAGE_VALUE = "value"
private const val MILEAGE_IMPL = "impl"
private const val MILEAGE_EMPTY = "empty"
private const val TEMPERATURE_IMPL = "impl"
private const val TEMPERATURE_EMPTY = "empty"
private const val FUEL = "fuel"
private const val FUEL_CONVERSION = "fuel_conversion"
private const val FUEL_VALUE = "value"
private const val FUEL_PERCENT = "percent"
private const val FUEL_LITERS = "liters"
private const val TIMESTAMP = "timestamp"
private const val CAR_BATTERY = "battery"
private const val DEVICE_BATTERY = "device_battery"
private const val BATTERY_VALUE = "value"
private const val BATTERY_EMPTY = "empty"
private const val BATTERY_IMPL = "impl"
private const val BATTERY_VALUE_PERCENT = "percent"
private const val BATTERY_VALUE_VOLT = "volt"
private const val VALUE = "value"
private const val ENGINE = "engine"
private const val CABIN = "cabin"
private const val GPS = "gps"
private const val GSM = "gsm"
private const val SATELLITE_COUNT_EMPTY = "empty"
private const val SATELLITE_COUNT_IMPL = "impl"
private const val SIGNAL_LEVEL_EMPTY = "empty"
private const val SIGNAL_LEVEL_IMPL = "impl"
private const val ELECTRIC_BATTERY = "mainBattery"
private const val ELECTRIC_BATTERY_VALUE = "value"
/**
 * Despite the name, this and ELECTRIC_BATTERY_WATT are kind tag values, not field names. The
 * number itself sits under ELECTRIC_BATTERY_VALUE.
 */
private const val ELECTRIC_BATTERY_PERCENT = "mainBatteryPercent"
private const val ELECTRIC_BATTERY_IS_CHARGING = "mainBatteryIsCharging"
private const val ELECTRIC_BATTERY_IMPL = "impl"
private const val ELECTRIC_BATTERY_EMPTY = "empty"
private const val ELECTRIC_BATTERY_WATT = "mainBatteryWatt"
private const val DISTANCE_TO_EMPTY = "distToEmpty"
private const val DISTANCE_TO_EMPTY_VALUE = "value"
private const val DISTANCE_TO_EMPTY_IMPL = "impl"
private const val DISTANCE_TO_EMPTY_BLANK = "empty"
private const val HEATER_LIQUID = "heaterLiquid"
private const val HEATER_LIQUID_VALUE = "value"
private const val HEATER_LIQUID_IMPL = "impl"
private const val HEATER_LIQUID_EMPTY = "empty"
private const val HEATER_AIR = "heaterAir"
private const val HEATER_AIR_VALUE = "value"
private const val HEATER_AIR_IMPL = "impl"
private const val HEATER_AIR_EMPTY = "empty"
private const val BALANCE = "balance"
private const val BALANCE_VALUE = "value"
private const val BALANCE_VALUE_INT = "int"
private const val BALANCE_VALUE_EMPTY = "empty"
private const val BALANCE_CURRENCY = "currency"
private const val BALANCE_TYPE = "type"
/**
 * These tags are the stored form of Balance.Type and Balance.Operator. The enum-to-string
 * serializers and the String decoder further down must use the same set.
 */
private const val BALANCE_TYPE_STAND_BY = "stand_by"
private const val BALANCE_TYPE_ACTIVE = "active"
private const val BALANCE_TYPE_UNEXPECTED = "unexpected"
private const val BALANCE_OPERATOR = "operator"
private const val BALANCE_OPERATOR_TELE2 = "tele2"
private const val BALANCE_OPERATOR_BEELINE = "beeline"
private const val BALANCE_OPERATOR_MTS = "mts"
private const val BALANCE_OPERATOR_MEGAFON = "megafon"
private const val BALANCE_OPERATOR_UNDEFINED = "undefined"
private const val BALANCE_OK = "ok"
private const val BALANCE_LOW = "low"
private const val BALANCE_PAYMENT_URL = "paymentUrl"
private const val BALANCE_SLOT = "slot"
private const val BALANCE_NUMBER = "number"
private const val BALANCE_EXTRA_LOW = "extra_low"
private const val BALANCE_OPTION_EXPIRES = "optionExpires"
private const val BALANCE_HAS_TARIFF_OFFER = "hasTariffOffer"
/**
 * The discriminator key written first by every encoder and read first by every decoder.
 */
private const val KIND = "kind"

/**
 * Example: MotorHoursImpl with 90 minutes and TimestampEmpty is written as kind "impl", value 90,
 * timestamp null. deserializeMotorHours reads these back in the same order that the constructor
 * takes them.
 */
private fun serialize(motorHours: MotorHours): JsonObject {
    return JsonObject().apply {
        when (motorHours) {
            is MotorHoursEmpty -> addProperty(KIND, MOTORHOURS_EMPTY)
            is MotorHoursImpl -> {
                addProperty(KIND, MOTORHOURS_IMPL)
                addProperty(MOTORHOURS_VALUE_IN_MINUTES, motorHours.minutes)
                addProperty(TIMESTAMP, (motorHours.timestamp as? TimestampImpl)?.date?.time)
            }
        }
    }
}

/**
 * A temperature stores only its value, with no timestamp, unlike mileage or fuel.
 */
private fun serialize(temperature: Temperature): JsonObject {
    return JsonObject().apply {
        when (temperature) {
            is TemperatureEmpty -> addProperty(KIND, TEMPERATURE_EMPTY)
            is TemperatureImpl -> {
                addProperty(KIND, TEMPERATURE_IMPL)
                addProperty(VALUE, temperature.value)
            }
        }
    }
}

/**
 * An "impl" battery nests a second tagged object, for example kind "impl" holding value {kind
 * "percent", value 80}. Decoding therefore checks two kind tags.
 */
private fun serialize(battery: Battery): JsonObject {
    return JsonObject().apply {
        when (battery) {
            is BatteryEmpty -> addProperty(KIND, BATTERY_EMPTY)
            is BatteryImpl -> {
                addProperty(KIND, BATTERY_IMPL)
                add(BATTERY_VALUE, serialize(battery.value))
            }
        }
    }
}

/**
 * Both variants use the same "value" key, so only the kind tag tells percent from volt.
 * deserializeBatteryValue reads percent as Int and volt as Float.
 */
private fun serialize(batteryValue: BatteryValue): JsonObject {
    return JsonObject().apply {
        when (batteryValue) {
            is BatteryValuePercent -> {
                addProperty(KIND, BATTERY_VALUE_PERCENT)
                addProperty(BATTERY_VALUE, batteryValue.value)
            }
            is BatteryValueVolt -> {
                addProperty(KIND, BATTERY_VALUE_VOLT)
                addProperty(BATTERY_VALUE, batteryValue.value)
            }
        }
    }
}

/**
 * The numbers alone cannot distinguish litres from percent, so the kind tag carries that meaning.
 * Both variants also write a timestamp, which is null unless it is a TimestampImpl.
 */
private fun serialize(fuel: Fuel): JsonObject {
    return JsonObject().apply {
        when (fuel) {
            is FuelLiters -> {
                addProperty(KIND, FUEL_LITERS)
                addProperty(FUEL_VALUE, fuel.liters)
                addProperty(TIMESTAMP, (fuel.timestamp as? TimestampImpl)?.date?.time)
            }
            is FuelPercent -> {
                addProperty(KIND, FUEL_PERCENT)
                addProperty(FUEL_VALUE, fuel.percent)
                addProperty(TIMESTAMP, (fuel.timestamp as? TimestampImpl)?.date?.time)
            }
        }
    }
}

/**
 * isCharging lives on this object, while the reading is a nested object with its own kind tag.
 * deserializeElectricBattery reads both.
 */
private fun serialize(electricBattery: ElectricBattery): JsonObject {
    return JsonObject().apply {
        when (electricBattery) {
            is ElectricBatteryEmpty -> addProperty(KIND, ELECTRIC_BATTERY_EMPTY)
            is ElectricBatteryImpl -> {
                addProperty(KIND, ELECTRIC_BATTERY_IMPL)
                addProperty(ELECTRIC_BATTERY_IS_CHARGING, electricBattery.isCharging)
                add(ELECTRIC_BATTERY_VALUE, serialize(electricBattery.value))
            }
        }
    }
}

/**
 * The tags here are "mainBatteryPercent" and "mainBatteryWatt", not the "percent" and "volt" tags
 * used for BatteryValue.
 */
private fun serialize(electricBatteryValue: ElectricBatteryValue): JsonObject {
    return JsonObject().apply {
        when (electricBatteryValue) {
            is ElectricBatteryValuePercent -> {
                addProperty(KIND, ELECTRIC_BATTERY_PERCENT)
                addProperty(ELECTRIC_BATTERY_VALUE, electricBatteryValue.value)
            }
            is ElectricBatteryValueWatt -> {
                addProperty(KIND, ELECTRIC_BATTERY_WATT)
                addProperty(ELECTRIC_BATTERY_VALUE, electricBatteryValue.value)
            }
        }
    }
}

/**
 * Writes the mileage number under "value" together with an optional timestamp. deserializeMileage
 * rebuilds MileageImpl from these two fields.
 */
private fun serialize(mileage: Mileage): JsonObject {
    return JsonObject().apply {
        when (mileage) {
            is MileageEmpty -> addProperty(KIND, MILEAGE_EMPTY)
            is MileageImpl -> {
                addProperty(KIND, MILEAGE_IMPL)
                addProperty(MILEAGE_VALUE, mileage.mileage)
                addProperty(TIMESTAMP, (mileage.timestamp as? TimestampImpl)?.date?.time)
            }
        }
    }
}

/**
 * The empty variant is DistanceToEmptyBlank but is still tagged "empty", like the other empty
 * variants.
 */
private fun serialize(distanceToEmpty: DistanceToEmpty): JsonObject {
    return JsonObject().apply {
        when (distanceToEmpty) {
            is DistanceToEmptyBlank -> addProperty(KIND, DISTANCE_TO_EMPTY_BLANK)
            is DistanceToEmptyImpl -> {
                addProperty(KIND, DISTANCE_TO_EMPTY_IMPL)
                addProperty(DISTANCE_TO_EMPTY_VALUE, distanceToEmpty.value)
                addProperty(TIMESTAMP, (distanceToEmpty.timestamp as? TimestampImpl)?.date?.time)
            }
        }
    }
}

/**
 * Only the count is stored, with no timestamp.
 */
private fun serialize(satelliteCount: SatelliteCount): JsonObject {
    return JsonObject().apply {
        when (satelliteCount) {
            is SatelliteCountEmpty -> addProperty(KIND, SATELLITE_COUNT_EMPTY)
            is SatelliteCountImpl -> {
                addProperty(KIND, SATELLITE_COUNT_IMPL)
                addProperty(VALUE, satelliteCount.value)
            }
        }
    }
}

/**
 * Only the level is stored, with no timestamp.
 */
private fun serialize(signalLevel: SignalLevel): JsonObject {
    return JsonObject().apply {
        when (signalLevel) {
            is SignalLevelEmpty -> addProperty(KIND, SIGNAL_LEVEL_EMPTY)
            is SignalLevelImpl -> {
                addProperty(KIND, SIGNAL_LEVEL_IMPL)
                addProperty(VALUE, signalLevel.value)
            }
        }
    }
}

/**
 * Internal so that other code in the module can reuse it. Each reading is encoded by the Fuel
 * overload in list order.
 */
internal fun List<Fuel>.serializeFuel(): JsonArray =
    JsonArray().apply { this@serializeFuel.map { serialize(it) }.forEach { add(it) } }

internal fun List<Balance>.serializeBalance(): JsonArray =
    JsonArray().apply { this@serializeBalance.map { serialize(it) }.forEach { add(it) } }

/**
 * BalanceOk and BalanceLow write the same keys and differ only in the kind tag. The payment URL,
 * slot, number and option expiry are written as null unless they are the Impl or TimestampImpl
 * variant.
 */
private fun serialize(balance: Balance): JsonObject {
    return JsonObject().apply {
        when (balance) {
            is BalanceOk -> {
                addProperty(KIND, BALANCE_OK)
                addProperty(BALANCE_OPERATOR, serialize(balance.operator))
                addProperty(BALANCE_TYPE, serialize(balance.type))
                add(BALANCE_VALUE, serialize(balance.value))
                addProperty(BALANCE_CURRENCY, balance.currency)
                addProperty(TIMESTAMP, (balance.timestamp as? TimestampImpl)?.date?.time)
                addProperty(BALANCE_PAYMENT_URL, (balance.paymentUrl as? PaymentUrlImpl)?.url)
                addProperty(BALANCE_SLOT, (balance.slot as? SimSlotImpl)?.slot)
                addProperty(BALANCE_NUMBER, (balance.number as? SimNumberImpl)?.number)
                addProperty(BALANCE_EXTRA_LOW, balance.extraLow)
                addProperty(BALANCE_OPTION_EXPIRES, (balance.optionExpires as? TimestampImpl)?.date?.time)
                addProperty(BALANCE_HAS_TARIFF_OFFER, balance.hasTariffOffer)
            }
            is BalanceLow -> {
                addProperty(KIND, BALANCE_LOW)
                addProperty(BALANCE_OPERATOR, serialize(balance.operator))
                addProperty(BALANCE_TYPE, serialize(balance.type))
                add(BALANCE_VALUE, serialize(balance.value))
                addProperty(BALANCE_CURRENCY, balance.currency)
                addProperty(TIMESTAMP, (balance.timestamp as? TimestampImpl)?.date?.time)
                addProperty(BALANCE_PAYMENT_URL, (balance.paymentUrl as? PaymentUrlImpl)?.url)
                addProperty(BALANCE_SLOT, (balance.slot as? SimSlotImpl)?.slot)
                addProperty(BALANCE_NUMBER, (balance.number as? SimNumberImpl)?.number)
                addProperty(BALANCE_EXTRA_LOW, balance.extraLow)
                addProperty(BALANCE_OPTION_EXPIRES, (balance.optionExpires as? TimestampImpl)?.date?.time)
                addProperty(BALANCE_HAS_TARIFF_OFFER, balance.hasTariffOffer)
            }
        }
    }
}

/**
 * This when is an expression over the enum, so adding a Balance.Type constant stops compilation
 * here until a tag is chosen. The String decoder below needs the matching branch too.
 */
private fun serialize(type: Balance.Type): String = when (type) {
    Balance.Type.ACTIVE -> BALANCE_TYPE_ACTIVE
    Balance.Type.STAND_BY -> BALANCE_TYPE_STAND_BY
    Balance.Type.UNEXPECTED -> BALANCE_TYPE_UNEXPECTED
}

/**
 * Same rule as for Balance.Type. A new operator constant needs a tag here and a branch in the
 * String decoder.
 */
private fun serialize(operator: Balance.Operator): String = when (operator) {
    Balance.Operator.MEGAFON -> BALANCE_OPERATOR_MEGAFON
    Balance.Operator.MTS -> BALANCE_OPERATOR_MTS
    Balance.Operator.TELE2 -> BALANCE_OPERATOR_TELE2
    Balance.Operator.BEELINE -> BALANCE_OPERATOR_BEELINE
    Balance.Operator.UNDEFINED -> BALANCE_OPERATOR_UNDEFINED
}

/**
 * The amount is nested as its own tagged object, so an unknown amount is stored as kind "empty"
 * rather than as a null value.
 */
private fun serialize(balanceValue: BalanceValue): JsonObject {
    return JsonObject().apply {
        when (balanceValue) {
            is BalanceValueEmpty -> addProperty(KIND, BALANCE_VALUE_EMPTY)
            is BalanceValueInt -> {
                addProperty(KIND, BALANCE_VALUE_INT)
                addProperty("value", balanceValue.value)
            }
        }
    }
}

/**
 * Dispatches on the reified element type and accepts only Balance and Fuel. Each element goes
 * through the JsonObject overload, so an element that is not an object makes asJsonObject throw.
 */
private inline fun <reified T : Any> deserialize(element: JsonArray): List<T> =
    when (T::class) {
        Balance::class -> element.map { deserialize<T>(it.asJsonObject) }
        Fuel::class -> element.map { deserialize<T>(it.asJsonObject) }
        else -> error("[TelemetryCodec.deserialize] unexpected JsonArray class: ${T::class}")
    }

// Picks the decoder that matches the requested model type.
private inline fun <reified T : Any> deserialize(json: JsonObject): T =
    when (T::class) {
        // The branch is chosen by exact class equality. Asking for a subtype such as BalanceOk
        // matches no branch and reaches error(). The unchecked as T is sound only because each
        // branch's decoder returns the listed type.
        Balance::class -> json.deserializeBalance() as T
        BalanceValue::class -> json.deserializeBalanceValue() as T
        Battery::class -> json.deserializeBattery() as T
        Fuel::class -> json.deserializeFuel() as T
        ElectricBattery::class -> json.deserializeElectricBattery() as T
        Mileage::class -> json.deserializeMileage() as T
        MotorHours::class -> json.deserializeMotorHours() as T
        BatteryValue::class -> json.deserializeBatteryValue() as T
        ElectricBatteryValue::class -> json.deserializeElectricBatteryValue() as T
        Temperature::class -> json.deserializeTemperature() as T
        SatelliteCount::class -> json.deserializeSatelliteCount() as T
        SignalLevel::class -> json.deserializeSignalLevel() as T
        DistanceToEmpty::class -> json.deserializeDistanceToEmpty() as T
        else -> error("[TelemetryCodec.deserialize] unexpected JsonObject class: ${T::class}")
    }

/**
 * "value" is required and read as an Int number of minutes. The timestamp is optional and becomes
 * TimestampEmpty when getLongOrNull returns null.
 */
internal fun JsonObject.deserializeMotorHours(): MotorHours {
    return when (val kind = getString(KIND)) {
        MOTORHOURS_IMPL -> {
            val minutes = getInt(MOTORHOURS_VALUE_IN_MINUTES)
            val timestamp = getLongOrNull(TIMESTAMP)
                ?.let(::TimestampImpl) ?: TimestampEmpty
            MotorHoursImpl(minutes, timestamp)
        }
        MOTORHOURS_EMPTY -> MotorHoursEmpty
        else -> error("[TelemetryCodec.deserialize] unexpected MotorHours kind: $kind")
    }
}

/**
 * Mirrors the motor hours decoder: a required Int value plus an optional timestamp. The "empty"
 * tag yields DistanceToEmptyBlank.
 */
internal fun JsonObject.deserializeDistanceToEmpty(): DistanceToEmpty {
    return when (val kind = getString(KIND)) {
        DISTANCE_TO_EMPTY_IMPL -> {
            val value = getInt(DISTANCE_TO_EMPTY_VALUE)
            val timestamp = getLongOrNull(TIMESTAMP)
                ?.let(::TimestampImpl) ?: TimestampEmpty
            DistanceToEmptyImpl(value, timestamp)
        }
        DISTANCE_TO_EMPTY_BLANK -> DistanceToEmptyBlank
        else -> error("[TelemetryCodec.deserialize] unexpected DistanceToEmpty kind: $kind")
    }
}

/**
 * "impl" needs an Int under "value". "empty" reads nothing else.
 */
internal fun JsonObject.deserializeTemperature(): Temperature {
    return when (val kind = getString(KIND)) {
        TEMPERATURE_IMPL -> TemperatureImpl(getInt(VALUE))
        TEMPERATURE_EMPTY -> TemperatureEmpty
        else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
    }
}

/**
 * The nested reading is decoded through getBatteryValue and the generic dispatcher, which checks
 * its own kind tag.
 */
internal fun JsonObject.deserializeBattery(): Battery {
    return when (val kind = getString(KIND)) {
        BATTERY_IMPL -> {
            val batteryValue = getBatteryValue()
            BatteryImpl(batteryValue)
        }
        BATTERY_EMPTY -> BatteryEmpty
        else -> error("[deserialize] unexpected Battery kind: $kind")
    }
}

/**
 * Example: kind "percent", value 42 and no usable timestamp give FuelPercent(42, TimestampEmpty).
 * Any tag other than "liters" or "percent" throws, so one bad element fails the whole fuel list.
 */
internal fun JsonObject.deserializeFuel(): Fuel {
    return when (val kind = getString(KIND)) {
        FUEL_LITERS -> {
            val liters = getInt(FUEL_VALUE)
            val timestamp = getLongOrNull(TIMESTAMP)
                ?.let(::TimestampImpl) ?: TimestampEmpty
            FuelLiters(liters, timestamp)
        }
        FUEL_PERCENT -> {
            val percent = getInt(FUEL_VALUE)
            val timestamp = getLongOrNull(TIMESTAMP)
                ?.let(::TimestampImpl) ?: TimestampEmpty
            FuelPercent(percent, timestamp)
        }
        else -> error("[TelemetryCodec.deserialize] unexpected Fuel kind: $kind")
    }
}

/**
 * isCharging is read before the nested value, and both must be present for "impl". The constructor
 * takes them as (value, isCharging).
 */
internal fun JsonObject.deserializeElectricBattery(): ElectricBattery {
    return when (val kind = getString(KIND)) {
        ELECTRIC_BATTERY_IMPL -> {
            val isCharging = getBoolean(ELECTRIC_BATTERY_IS_CHARGING)
            val value = getElectricBatteryValue()
            ElectricBatteryImpl(value, isCharging)
        }
        ELECTRIC_BATTERY_EMPTY -> ElectricBatteryEmpty
        else -> error("[TelemetryCodec.deserialize] unexpected ElectricBattery kind: $kind")
    }
}

/**
 * Both tags read an Int from "value". The tag alone decides whether it means percent or watts.
 */
internal fun JsonObject.deserializeElectricBatteryValue(): ElectricBatteryValue {
    return when (val kind = getString(KIND)) {
        ELECTRIC_BATTERY_PERCENT -> ElectricBatteryValuePercent(getInt(ELECTRIC_BATTERY_VALUE))
        ELECTRIC_BATTERY_WATT -> ElectricBatteryValueWatt(getInt(ELECTRIC_BATTERY_VALUE))
        else -> error("[TelemetryCodec.deserialize] unexpected ElectricBatteryValue kind: $kind")
    }
}

/**
 * The timestamp is optional; a null from getLongOrNull falls back to TimestampEmpty.
 */
internal fun JsonObject.deserializeMileage(): Mileage {
    return when (val kind = getString(KIND)) {
        MILEAGE_IMPL -> MileageImpl(
            getInt(MILEAGE_VALUE),
            getLongOrNull(TIMESTAMP)?.let(::TimestampImpl)
                ?: TimestampEmpty
        )
        MILEAGE_EMPTY -> MileageEmpty
        else -> error("[TelemetryCodec.deserialize] unexpected Mileage kind: $kind")
    }
}

/**
 * Volt is the only reading in this file decoded as a Float. Percent is an Int.
 */
internal fun JsonObject.deserializeBatteryValue(): BatteryValue {
    return when (val kind = getString(KIND)) {
        BATTERY_VALUE_PERCENT -> BatteryValuePercent(getInt(BATTERY_VALUE))
        BATTERY_VALUE_VOLT -> BatteryValueVolt(getFloat(BATTERY_VALUE))
        else -> error("[deserialize] unexpected BatteryValue kind: $kind")
    }
}

// deserializeSatelliteCount and deserializeSignalLevel are shared with VisionCodec (VisionCodecKt.kt).

internal fun JsonObject.deserializeBalanceValue(): BalanceValue {
    // Only "int" and "empty" are accepted for an amount.
    return when (val kind = getString(KIND)) {
        BALANCE_VALUE_INT -> BalanceValueInt(getInt(BALANCE_VALUE))
        BALANCE_VALUE_EMPTY -> BalanceValueEmpty
        else -> error("[TelemetryCodec.deserialize] unexpected BalanceValue kind: $kind")
    }
}

/**
 * The two branches build identical field sets and differ only in which class they construct. A
 * change to one branch needs the same change in the other.
 */
internal fun JsonObject.deserializeBalance(): Balance {
    return when (val kind = getString(KIND)) {
        // The type string is required. A value outside active, stand_by and unexpected makes the
        // String decoder throw.
        BALANCE_OK -> deserialize<Balance.Type>(getString(BALANCE_TYPE)).let { type ->
            val operatorOrNull = getStringOrNull(BALANCE_OPERATOR)
            // A missing operator decodes as UNDEFINED. An operator string that is present but
            // unknown throws instead.
            val operator = when (operatorOrNull) {
                null -> Balance.Operator.UNDEFINED
                else -> deserialize<Balance.Operator>(operatorOrNull)
            }
            // currency is read with getString, while the optional wrappers fall back to their
            // Empty variants. extraLow and hasTariffOffer default to false.
            BalanceOk(
                type = type,
                operator = operator,
                value = getBalanceValue(),
                currency = getString(BALANCE_CURRENCY),
                timestamp = getLongOrNull(TIMESTAMP)
                    ?.let(::TimestampImpl) ?: TimestampEmpty,
                paymentUrl = getStringOrNullIfBlank(BALANCE_PAYMENT_URL)
                    ?.let(::PaymentUrlImpl) ?: PaymentUrlEmpty,
                slot = getIntOrNull(BALANCE_SLOT)
                    ?.let(::SimSlotImpl) ?: SimSlotEmpty,
                number = getStringOrNullIfBlank(BALANCE_NUMBER)
                    ?.let(::SimNumberImpl) ?: SimNumberEmpty,
                extraLow = getBooleanOrDefault(BALANCE_EXTRA_LOW, false),
                optionExpires = getLongOrNull(BALANCE_OPTION_EXPIRES)
                    ?.let(::TimestampImpl) ?: TimestampEmpty,
                hasTariffOffer = getBooleanOrDefault(BALANCE_HAS_TARIFF_OFFER, false),
            )
        }
        // The same reads as the "ok" branch, building BalanceLow instead.
        BALANCE_LOW -> deserialize<Balance.Type>(getString(BALANCE_TYPE)).let { type ->
            val operatorOrNull = getStringOrNull(BALANCE_OPERATOR)
            val operator = when (operatorOrNull) {
                null -> Balance.Operator.UNDEFINED
                else -> deserialize<Balance.Operator>(operatorOrNull)
            }
            BalanceLow(
                type = type,
                operator = operator,
                value = getBalanceValue(),
                currency = getString(BALANCE_CURRENCY),
                timestamp = getLongOrNull(TIMESTAMP)
                    ?.let(::TimestampImpl) ?: TimestampEmpty,
                paymentUrl = getStringOrNullIfBlank(BALANCE_PAYMENT_URL)
                    ?.let(::PaymentUrlImpl) ?: PaymentUrlEmpty,
                slot = getIntOrNull(BALANCE_SLOT)
                    ?.let(::SimSlotImpl) ?: SimSlotEmpty,
                number = getStringOrNullIfBlank(BALANCE_NUMBER)
                    ?.let(::SimNumberImpl) ?: SimNumberEmpty,
                extraLow = getBooleanOrDefault(BALANCE_EXTRA_LOW, false),
                optionExpires = getLongOrNull(BALANCE_OPTION_EXPIRES)
                    ?.let(::TimestampImpl) ?: TimestampEmpty,
                hasTariffOffer = getBooleanOrDefault(BALANCE_HAS_TARIFF_OFFER, false),
            )
        }
        else -> error("[TelemetryCodec.deserializeBalance] unexpected Balance kind: $kind")
    }
}

/**
 * Example: T = Balance.Type with "stand_by" gives STAND_BY. The inner when produces a common
 * supertype, which the trailing as T casts. Any T other than Balance.Type or Balance.Operator
 * throws.
 */
private inline fun <reified T : Any> deserialize(value: String): T = when (T::class) {
    Balance.Type::class -> when (value) {
        BALANCE_TYPE_ACTIVE -> Balance.Type.ACTIVE
        BALANCE_TYPE_STAND_BY -> Balance.Type.STAND_BY
        BALANCE_TYPE_UNEXPECTED -> Balance.Type.UNEXPECTED
        else -> error("[TelemetryCodec.deserialize] unexpected mode: $value")
    }
    Balance.Operator::class -> when (value) {
        BALANCE_OPERATOR_UNDEFINED -> Balance.Operator.UNDEFINED
        BALANCE_OPERATOR_BEELINE -> Balance.Operator.BEELINE
        BALANCE_OPERATOR_MTS -> Balance.Operator.MTS
        BALANCE_OPERATOR_TELE2 -> Balance.Operator.TELE2
        BALANCE_OPERATOR_MEGAFON -> Balance.Operator.MEGAFON
        else -> error("[TelemetryCodec.deserialize] unexpected operator: $value")
    }
    else -> error("[TelemetryCodec.deserialize] unexpected class: ${T::class}")
} as T

/**
 * Reads the nested "value" object and routes it through the generic dispatcher. This gives the
 * same result as calling deserializeBalanceValue on it.
 */
private fun JsonObject.getBalanceValue(): BalanceValue =
    deserialize<BalanceValue>(getAsJsonObject(BALANCE_VALUE))

/**
 * Reads the nested "value" object and routes it through the generic dispatcher to
 * deserializeBatteryValue.
 */
private fun JsonObject.getBatteryValue(): BatteryValue =
    deserialize<BatteryValue>(getAsJsonObject(BATTERY_VALUE))

/**
 * Reads the nested "value" object and routes it through the generic dispatcher to
 * deserializeElectricBatteryValue.
 */
private fun JsonObject.getElectricBatteryValue(): ElectricBatteryValue =
    deserialize<ElectricBatteryValue>(getAsJsonObject(ELECTRIC_BATTERY_VALUE))
