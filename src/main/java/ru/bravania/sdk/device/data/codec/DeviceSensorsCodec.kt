/*
 * Converts Sensors to a JSON object tagged by kind and back. The empty variant is written as the
 * tag alone, while SensorsImpl adds six boolean flags under snake_case keys. deserialize reads
 * kind first and only then reads the flags, so both methods must use the same tag strings.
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

import ru.bravania.sdk.device.domain.model.Sensors
import ru.bravania.sdk.device.domain.model.SensorsEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl

/**
 * JSON codec for [Sensors].
 *
 * Round-trips [SensorsImpl] / [SensorsEmpty] through a `kind`-discriminated JsonObject.
 */
internal object DeviceSensorsCodec : JsonSerializer<Sensors>, JsonDeserializer<Sensors> {
    override fun serialize(
        src: Sensors?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Null input is rejected with JsonParseException, as in the other codecs of this package.
        if (src == null) throw JsonParseException("[DeviceSensorsCodec.serialize] src must not be null")
        return JsonObject().apply {
            when (src) {
                is SensorsEmpty -> addProperty("kind", "empty")
                is SensorsImpl ->
                    src.run {
                        // src.run lets the SensorsImpl properties be read unqualified, while
                        // addProperty still resolves to the JsonObject receiver of the enclosing
                        // apply.
                        addProperty("kind", "impl")
                        addProperty("shock_low", shockLow)
                        addProperty("shock_high", shockHigh)
                        addProperty("tilt", tilt)
                        addProperty("move", move)
                        addProperty("extra_left", extraLeft)
                        addProperty("extra_right", extraRight)
                    }
            }
        }
    }

    /**
     * A non-object element makes asJsonObject throw IllegalStateException before kind is read.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Sensors = (
        (
            json ?: throw JsonParseException("[DeviceSensorsCodec.deserialize] json must not be null")
        ).asJsonObject
    ).run {
        // An unknown kind throws JsonParseException, unlike BleConnectionCodec, which uses
        // error(). The flags are read only for impl, so {"kind":"empty","tilt":true} still yields
        // SensorsEmpty.
        when (val kind = getString("kind")) {
            "empty" -> SensorsEmpty
            "impl" ->
                SensorsImpl(
                    shockLow = getBoolean("shock_low"),
                    shockHigh = getBoolean("shock_high"),
                    tilt = getBoolean("tilt"),
                    move = getBoolean("move"),
                    extraLeft = getBoolean("extra_left"),
                    extraRight = getBoolean("extra_right"),
                )
            else -> throw JsonParseException("[DeviceSensorsCodec.deserialize] unexpected Sensors kind: $kind")
        }
    }
}
