/*
 * Converts LastEvent values to and from JSON objects, marking each with a kind of "empty" or
 * "impl". An empty event is written as its kind alone. An implemented one also carries its integer
 * type and its timestamp's date time value. deserialize switches on the kind to rebuild the
 * matching object.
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

import ru.bravania.sdk.device.domain.model.LastEvent
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.LastEventImpl
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

private const val KIND = "kind"
private const val TYPE = "type"
private const val TIMESTAMP = "timestamp"
object LastEventCodec : JsonSerializer<LastEvent>, JsonDeserializer<LastEvent> {
    override fun serialize(src: LastEvent?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            if (src !== null) {
                when (src) {
                    is LastEventEmpty -> addProperty(KIND, "empty")
                    is LastEventImpl -> {
                        addProperty(KIND, "impl")
                        addProperty(TYPE, src.type)
                        // Timestamps that are not TimestampImpl are stored as null and read back
                        // as TimestampEmpty.
                        addProperty(TIMESTAMP, (src.timestamp as? TimestampImpl)?.date?.time)
                    }
                }
            } else {
                // A null source is rejected rather than written as an empty object.
                throw JsonParseException("[LastEventCodec.serialize] src must not be null")
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): LastEvent {
        return json?.asJsonObject?.run {
            // A null element throws JsonParseException, a missing or non-integer type fails in
            // getInt, and any other kind throws IllegalStateException naming that kind.
            return when (val kind = getString(KIND)) {
                "empty" -> LastEventEmpty
                "impl" -> LastEventImpl(
                    type = getInt(TYPE),
                    timestamp = getLongOrNull(TIMESTAMP)
                        ?.let { TimestampImpl(it) }
                        ?: TimestampEmpty,
                )
                else -> error("[LastEventCodec.deserialize] unexpected kind: $kind")
            }
        } ?: throw JsonParseException("[LastEventCodec.deserialize] json must not be null")
    }
}
