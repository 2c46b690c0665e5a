package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.sdk.device.domain.model.ElectricStatus
import ru.bravania.sdk.device.domain.model.ElectricStatusEmpty
import ru.bravania.sdk.device.domain.model.ElectricStatusImpl
import java.lang.reflect.Type

private const val KIND = "kind"
private const val IS_CHARGING = "is_charging"
private const val BATTERY_PERCENT = "battery_percent"
private const val BATTERY_KWTH = "battery_kwth"
private const val HEALTH_PERCENT = "health_percent"
private const val HEALTH_KWTH = "health_kwth"
private const val INSTANT_POWER_RATE = "instant_power_rate"
private const val CHARGE_STATE = "charge_state"

internal object ElectricStatusCodec : JsonSerializer<ElectricStatus>, JsonDeserializer<ElectricStatus> {

    /**
     * A null src throws instead of being written as JSON null. ElectricStatusEmpty becomes
     * {"kind":"empty"}. ElectricStatusImpl becomes {"kind":"impl"} plus one nested element per
     * field.
     */
    override fun serialize(src: ElectricStatus?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) {
            throw JsonParseException("[ElectricStatusCodec.serialize] src must not be null")
        }
        // This is an exhaustive when with no else, so a new ElectricStatus subtype fails the build
        // until it gets a branch.
        return when (src) {
            is ElectricStatusEmpty -> JsonObject().apply {
                addProperty(KIND, "empty")
            }
            is ElectricStatusImpl -> JsonObject().apply {
                addProperty(KIND, "impl")

                // The JSON key is the constant, not the property name: chargingStatus is stored
                // under "is_charging".
                add(IS_CHARGING, serialize(src.chargingStatus))
                add(BATTERY_PERCENT, serialize(src.batteryPercent))
                add(BATTERY_KWTH, serialize(src.batteryKwth))
                add(HEALTH_PERCENT, serialize(src.healthPercent))
                add(HEALTH_KWTH, serialize(src.healthKwth))
                add(INSTANT_POWER_RATE, serialize(src.instantPowerRate))
                add(CHARGE_STATE, serialize(src.chargeState))
            }
        }
    }

    /**
     * A null json throws JsonParseException. A non-object json throws from asJsonObject.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ElectricStatus {
        val jsonObject = json?.asJsonObject
            ?: throw JsonParseException("[ElectricStatusCodec.deserialize] json must not be null")

        // The as cast throws ClassCastException if the helper returns anything that is not an
        // ElectricStatus.
        return jsonObject.deserialize(ElectricStatus::class) as ElectricStatus
    }
}
