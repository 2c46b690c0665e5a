/*
 * Deserializes a device State in two passes. First, reflection over State's SerializedName
 * annotations finds response keys the model does not declare and collects their raw elements into
 * a map. Then a separate Gson fills the declared fields, and the map is attached as
 * otherStateAttributes. A failure in the first pass is logged and reported but never stops the
 * second.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.RStartTimer
import ru.bravania.lib.slnet.model.device.State

/**
 * All fields of state model here must be marked with SerializedName("state field key").
 * For keys not in model but in response device state use unsupported map.
 */
internal class SlnetDeviceStateAdapter : JsonDeserializer<State> {

    /**
     * This Gson is built without a State adapter, so fromJson below does not re-enter this
     * deserializer. It knows only the RStartTimer adapter, not the other adapters of the main
     * Gson. It is created on first use and then reused.
     */
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(RStartTimer::class.java, SlnetRStartTimerAdapter())
            .create()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): State {

        val unsupported = hashMapOf<String, JsonElement>()
        try {
            // Known keys are the first SerializedName value of each declared field. Alternate
            // names and fields without the annotation don't count, so their keys also land in the
            // unsupported map.
            State::class.java.declaredFields
                .map { it.annotations.filter { it.annotationClass == SerializedName::class } }
                .filter { it.isNotEmpty() }
                .map { annotations -> annotations.first() as SerializedName }
                .map { it.value }
                .also { knownKeys ->
                    val unsupportedSet = json.asJsonObject.keySet().subtract(knownKeys.toSet())
                    // For a response {"a":1,"x":2} where only a is declared, x goes into
                    // unsupported as its raw JsonElement.
                    unsupportedSet.forEach { key ->
                        json.asJsonObject.get(key)?.let { unsupported[key] = it }
                    }
                    if (unsupportedSet.isNotEmpty()) {
                        SLog.v(TAG, "[deserialize] has unsupported state keys: %s", unsupportedSet)
                    }
                }
        } catch (e: Throwable) {
            // The error is swallowed after logging, leaving unsupported with whatever was gathered
            // before it.
            SLog.e(TAG, "[deserialize] failed: %s", e.message)
            SLog.report(IllegalStateException("[SlnetDeviceStateAdapter.deserialize] failed: $e"))
        }

        // copy replaces whatever otherStateAttributes the inner Gson produced with the collected
        // map, which is empty when every key is known.
        return gson.fromJson(json, State::class.java).copy(otherStateAttributes = unsupported)
    }

    private companion object {
        const val TAG = "SlnetDeviceStateAdapter"
    }
}
