/*
 * Reads a gallery item from a JSON object into a VisionGalleryItemResponse, using the url,
 * preview_url, type and timestamp keys held in the companion object. Every field is optional, so a
 * missing key gives null for that field instead of an error.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.bravania.lib.slnet.model.vision.VisionGalleryItemResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryTypeResponse
import java.lang.reflect.Type

internal class SlnetVisionGalleryItemResponseAdapter: JsonDeserializer<VisionGalleryItemResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VisionGalleryItemResponse {
        val jsonObject = json.asJsonObject
        val url = jsonObject.get(KEY_URL)?.asString
        val previewUrl = jsonObject.get(KEY_PREVIEW_URL)?.asString
        // The type code 0 maps to VIDEO and 1 maps to PHOTO. Any other number, such as 2, gives a
        // null type rather than an exception.
        val type = jsonObject.get(KEY_TYPE)
            ?.asInt
            ?.let {
                when (it) {
                    TYPE_VIDEO -> VisionGalleryTypeResponse.VIDEO
                    TYPE_PHOTO -> VisionGalleryTypeResponse.PHOTO
                    else -> null
                }
            }
        val timestamp = jsonObject.get(KEY_TIMESTAMP)
            ?.asLong
        return VisionGalleryItemResponse(url, previewUrl, type, timestamp)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_PREVIEW_URL = "preview_url"
        private const val KEY_TYPE = "type"
        private const val KEY_TIMESTAMP = "timestamp"

        private const val TYPE_VIDEO = 0
        private const val TYPE_PHOTO = 1
    }

}
