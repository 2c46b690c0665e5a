/*
 * Gson adapter that writes a Timer as a JSON object whose kind string names the variant, and reads
 * such objects back. Only TimerImpl adds data, a seconds count. The other three variants are
 * referred to as values rather than constructed, so deserialize returns those same instances. Both
 * directions share the private kind constants at the end of the file. A null input or an unknown
 * kind throws JsonParseException.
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

import ru.bravania.sdk.device.domain.model.Timer
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerInfinity
import ru.bravania.sdk.device.domain.model.TimerPending

object DeviceTimerCodec : JsonSerializer<Timer>, JsonDeserializer<Timer> {

    override fun serialize(src: Timer?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) throw JsonParseException("[DeviceTimerCodec.serialize] src must not be null")
        // The when has no else branch, so a new Timer subtype must be mapped here before this
        // compiles, and deserialize needs a matching kind added by hand.
        return when (src) {
            TimerEmpty -> {
                JsonObject()
                    .also { result -> result.addProperty(KIND, TIMER_EMPTY) }
            }
            TimerPending -> {
                JsonObject()
                    .also { result -> result.addProperty(KIND, TIMER_PENDING) }
            }
            is TimerImpl -> {
                JsonObject()
                    .also { result ->
                        result.addProperty(KIND, TIMER_IMPL)
                        // For example, TimerImpl(90) is written as {"kind":"impl","seconds":90}.
                        result.addProperty(SECONDS, src.seconds)
                    }
            }
            TimerInfinity -> {
                JsonObject()
                    .also { result -> result.addProperty(KIND, TIMER_INFINITY) }
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Timer {
        val jsonObject = json?.asJsonObject
            ?: throw JsonParseException("[DeviceTimerCodec.deserialize] json must not be null")
        // The kind alone picks the variant; fields other than seconds are ignored.
        return when (val kind = jsonObject.getString(KIND)) {
            TIMER_EMPTY ->
                TimerEmpty
            TIMER_PENDING ->
                TimerPending
            // Seconds are read back with getInt, so the example above returns TimerImpl(90).
            TIMER_IMPL ->
                TimerImpl(jsonObject.getInt(SECONDS))
            TIMER_INFINITY ->
                TimerInfinity
            else ->
                throw JsonParseException("[DeviceTimerCodec.deserialize] unexpected Timer kind: $kind")
        }
    }
}

//region ============= PRIVATE  ===================================================================

//region KEYS -----------------------------------------------------------------------------------
private const val KIND = "kind"
/**
 * These strings are private to this file, and deserialize compares them exactly, so changing one
 * breaks reading JSON written with the old value.
 */
private const val SECONDS = "seconds"

//region TIMER KIND
private const val TIMER_EMPTY = "empty"
private const val TIMER_PENDING = "pending"
private const val TIMER_IMPL = "impl"
private const val TIMER_INFINITY = "infinity"
//endregion
//endregion
//endregion ==========PRIVATE================================================================================
