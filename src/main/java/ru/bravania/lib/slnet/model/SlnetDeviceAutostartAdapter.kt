/*
 * Converts both autostart shapes to and from JSON. deserialize picks the subtype from which key is
 * present, and serialize writes back the keys of the subtype it is given, so a value that is read
 * and written again keeps its shape. Both directions use the key names held in the companion.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.device.RStart

/**
 * Autostart comes in two forms: with "value" and with "value_min".
 * Both forms are handled by this serializer and deserializer.
 */
internal class SlnetDeviceAutostartAdapter : JsonDeserializer<RStart.Autostart>,
    JsonSerializer<RStart.Autostart> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RStart.Autostart {

        val obj = json.asJsonObject
        // The presence of value_min alone decides the subtype. An object with both keys, such as
        // {"value":5,"value_min":3}, becomes AutostartMinutes and the plain value is dropped.
        return if (obj.has(AUTOSTART_MINUTES_VALUE)) {
            RStart.AutostartMinutes(
                has = obj[AUTOSTART_HAS]?.asBoolean,
                valueMin = obj[AUTOSTART_MINUTES_VALUE]?.asLong
            )
        } else {
            // Without value_min, any object, even an empty one, becomes AutostartImpl, with has or
            // value null for each missing key.
            RStart.AutostartImpl(
                has = obj.get(AUTOSTART_HAS)?.asBoolean,
                value = obj.get(AUTOSTART_VALUE)?.asLong
            )
        }
    }

    override fun serialize(
        src: RStart.Autostart,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        return with(JsonObject()) {
            // The key set follows the runtime subtype, mirroring deserialize: AutostartMinutes
            // with valueMin 30 is written with "has" and "value_min":30, never with "value".
            when (src) {
                is RStart.AutostartMinutes -> {
                    addProperty(AUTOSTART_HAS, src.has)
                    addProperty(AUTOSTART_MINUTES_VALUE, src.valueMin)
                }
                is RStart.AutostartImpl -> {
                    addProperty(AUTOSTART_HAS, src.has)
                    addProperty(AUTOSTART_VALUE, src.value)
                }
            }
            this
        }
    }

    /**
     * These are internal rather than private, so the key names are visible to other code in the
     * module.
     */
    internal companion object {

        const val AUTOSTART_HAS = "has"
        const val AUTOSTART_VALUE = "value"
        const val AUTOSTART_MINUTES_VALUE = "value_min"
    }
}
