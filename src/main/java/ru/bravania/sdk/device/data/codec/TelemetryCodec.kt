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
            // A null source is rejected rather than written as JSON null, so every serialized
            // Telemetry carries a "kind" field.
            null -> throw JsonParseException("[TelemetryCodec.serialize] src must not be null")
            is TelemetryEmpty -> JsonObject().apply { addProperty("kind", "empty") }
            is TelemetryImpl -> JsonObject().apply {
                // The read side dispatches on "kind", so renaming "impl" or "empty" on only one
                // side breaks the round trip.
                addProperty("kind", "impl")
                // temperatures
                add("cabin", serialize(src.cabin))
                add("engine", serialize(src.engine))
                add("heaterAir", serialize(src.heaterAir))
                add("heaterLiquid", serialize(src.heaterLiquid))
                // batteries / balance
                add("battery", serialize(src.carBattery))
                // JSON keys do not always match property names: carBattery is "battery",
                // electricBattery is "mainBattery", distanceToEmpty is "distToEmpty". The read
                // side must use the same keys.
                add("device_battery", serialize(src.deviceBattery))
                add("balance", serializeBalance(src.balance))
                // fuel
                add("fuel", serializeFuel(src.fuel))
                // The enum is stored by name. On read, a missing or unrecognised name becomes
                // FuelConversion.UNKNOWN instead of throwing.
                addProperty("fuel_conversion", src.fuelConversion.name)
                add("mainBattery", serialize(src.electricBattery))
                // motor / distance
                add("motorhours", serialize(src.motorHours))
                // Only a TimestampImpl yields a value here. Any other timestamp is written as null
                // and comes back as TimestampEmpty.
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
        // Gson's asJsonObject throws IllegalStateException for a non-object element. Only a null
        // element reaches the JsonParseException.
        val jObj = json?.asJsonObject
            ?: throw JsonParseException("[TelemetryCodec.deserialize] json must not be null")

        // The "kind" values must stay in step with those written by serialize. An unknown kind
        // fails through error() with IllegalStateException, not JsonParseException.
        return when (val kind = jObj.getString("kind")) {
            "empty" -> TelemetryEmpty
            "impl" -> {
                // getAsJsonObject returns null for an absent key, so these temperature calls may
                // receive null.
                val cabin = deserializeTemperature(
                    jObj.getAsJsonObject("cabin")
                )
                val engine = deserializeTemperature(
                    jObj.getAsJsonObject("engine")
                )
                val heaterAir = deserializeTemperature(
                    jObj.getAsJsonObject("heaterAir")
                )
                val heaterLiquid = deserializeTemperature(
                    jObj.getAsJsonObject("heaterLiquid")
                )
                // A missing battery object silently becomes BatteryEmpty. Fuel, mileage,
                // distToEmpty and motorhours log a warning before their fallback.
                val carBattery = jObj.getAsJsonObject("battery")
                    ?.let { deserializeBattery(it) }
                    ?: BatteryEmpty
                val deviceBattery = jObj.getAsJsonObject("device_battery")
                    ?.let { deserializeBattery(it) }
                    ?: BatteryEmpty
                val balance: List<Balance> = jObj.getAsJsonArray("balance")
                    .map { deserializeBalance(it.asJsonObject) }
                val fuel: List<Fuel> = jObj.getAsJsonArray("fuel")?.map {
                    deserializeFuel(it.asJsonObject)
                } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no fuel JsonArray found")
                    emptyList()
                }
                val fuelConversion = jObj.getStringOrNull(
                    "fuel_conversion"
                )?.let {
                    // Matching is by exact, case-sensitive name. For example, "unknown" does not
                    // match a constant named UNKNOWN and still falls back to it.
                    FuelConversion.values().firstOrNull { c -> c.name == it } ?: FuelConversion.UNKNOWN
                } ?: FuelConversion.UNKNOWN
                val electricBattery = jObj.getAsJsonObject("mainBattery")
                    ?.let { deserializeElectricBattery(it) }
                    ?: ElectricBatteryEmpty
                val mileage = jObj.getAsJsonObject("mileage")?.let { deserializeMileage(it) } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no mileage JsonObject found")
                    MileageEmpty
                }
                val distanceToEmpty = jObj.getAsJsonObject("distToEmpty")?.let { deserializeDistanceToEmpty(it) } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no distToEmpty JsonObject found")
                    DistanceToEmptyBlank
                }
                val motorHours = jObj.getAsJsonObject(
                    "motorhours"
                )?.let { deserializeMotorHours(it) } ?: run {
                    SLog.w("TelemetryCodec", "[deserialize] no motorHours JsonObject found")
                    MotorHoursEmpty
                }
                val motorHoursResetTimestamp = jObj.getLongOrNull("motorHoursResetTimestamp")?.let { TimestampImpl(it) } ?: TimestampEmpty
                // "gps" holds the satellite count and "gsm" the signal level. They are passed as
                // gps and gsm below.
                val satelliteCount = deserializeSatelliteCount(
                    jObj.getAsJsonObject("gps")
                )
                val signalLevel = deserializeSignalLevel(
                    jObj.getAsJsonObject("gsm")
                )
                val timestamp = jObj.getLongOrNull("timestamp")
                    ?.let(::TimestampImpl)
                    ?: TimestampEmpty
                // Named arguments keep this independent of the constructor's parameter order.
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
