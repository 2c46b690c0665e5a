/*
 * Writes a VisionGalleryRequest as a flat JSON object that always has type, start_ts, offset and
 * limit. The type value is read from the request type's own type property.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest
import java.lang.reflect.Type

internal class SlnetVisionGalleryInputAdapter : JsonSerializer<VisionGalleryRequest> {

    override fun serialize(
        src: VisionGalleryRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", src.type.type)
        jsonObject.addProperty("start_ts", src.startTs)
        jsonObject.addProperty("offset", src.offset)
        jsonObject.addProperty("limit", src.limit)
        // end_ts is added only when it is set, so a null endTs leaves the key out rather than
        // writing a JSON null.
        src.endTs?.also { jsonObject.addProperty("end_ts", it) }
        return jsonObject
    }

}
