/*
 * Builds a Slice subclass from a JSON object, choosing the class by matching the "type" string
 * against the names of the Slice.Type constants. The shared id and version are read first as
 * nullable values. Each branch then reads only the keys its slice kind carries and hands node
 * objects to parseNode. Missing keys give null fields rather than errors.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import ru.bravania.lib.slnet.model.track.NoSignalSlice
import ru.bravania.lib.slnet.model.track.Slice
import ru.bravania.lib.slnet.model.track.StopSlice
import ru.bravania.lib.slnet.model.track.TrackSlice
import ru.bravania.lib.slnet.model.track.UnsupportedSlice
import java.lang.reflect.Type

internal class SlnetSliceAdapter : JsonDeserializer<Slice> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Slice {
        val jsonObject = json.asJsonObject
        val id: Long? = if (jsonObject.has("id")) jsonObject.get("id").asLong else null
        val version: Int? = if (jsonObject.has("version")) jsonObject.get("version").asInt else null
        // A missing "type" or an unknown type name gives null.
        val type: Slice.Type? = if (jsonObject.has("type")) Slice.Type.values().firstOrNull { it.name == jsonObject.get("type").asString } else null

        // A null type takes the else branch. For example, "type": "bus" yields an UnsupportedSlice
        // whose type is null, with its "node" parsed if present.
        when(type) {
            Slice.Type.STOP -> {
                return StopSlice(
                    id,
                    version,
                    type,
                    if (jsonObject.has("node")) parseNode(jsonObject.get("node")) else null,
                    if (jsonObject.has("waiting_time")) jsonObject.get("waiting_time").asInt else null
                )
            }

            Slice.Type.NO_SIGNAL -> {
                return NoSignalSlice(
                        id,
                        version,
                        type,
                        if (jsonObject.has("start")) parseNode(jsonObject.get("start")) else null,
                        if (jsonObject.has("finish")) parseNode(jsonObject.get("finish")) else null
                )
            }

            Slice.Type.TRACK -> {
                val way: JsonArray? = if (jsonObject.has("way")) jsonObject.getAsJsonArray("way") else null
                return TrackSlice(
                        id,
                        version,
                        type,
                        way?.mapNotNull { it.asJsonObject }?.map { parseNode(it) }
                )
            }

            else -> {
                return UnsupportedSlice(
                        id,
                        version,
                        type,
                        if (jsonObject.has("node")) parseNode(jsonObject.get("node")) else null
                )
            }
        }
    }

}
