/*
 * Converts MPhones values to and from Gson JSON trees, tagging each variant with a "kind" string
 * so that deserialize can pick the matching type. Serialize writes only the tag for the
 * not-supported and empty variants. For MPhonesImpl it also adds a "phones" string array, which
 * deserialize rebuilds in the same order. The singleton object holds no state, so one instance
 * serves both directions.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.sdk.device.domain.model.MPhones
import ru.bravania.sdk.device.domain.model.MPhonesEmpty
import ru.bravania.sdk.device.domain.model.MPhonesImpl
import ru.bravania.sdk.device.domain.model.MPhonesNotSupported

private const val KIND = "kind"

private const val KIND_NOT_SUPPORTED = "not_supported"

private const val KIND_EMPTY = "empty"

private const val KIND_IMPL = "impl"

private const val PHONES = "phones"

internal object MPhonesCodec: JsonSerializer<MPhones>, JsonDeserializer<MPhones> {

    override fun serialize(src: MPhones?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null source is rejected with JsonParseException instead of being encoded, so every
        // object this produces carries a kind tag.
        src ?: throw JsonParseException("[MPhonesCodec.serialize] src must not be null")
        return when(src) {
            is MPhonesNotSupported -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, KIND_NOT_SUPPORTED)
                }
            }
            is MPhonesEmpty -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, KIND_EMPTY)
                }
            }
            is MPhonesImpl -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, KIND_IMPL)
                    val arr = JsonArray()
                    // Phones keep their list order: ["a", "b"] is written as the array ["a", "b"]
                    // and read back in the same order.
                    src.phones.forEach { arr.add(it) }
                    obj.add(PHONES, arr)
                }
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): MPhones {
        val obj = json?.asJsonObject ?: throw JsonParseException("[MPhonesCodec.deserialize] json must not be null")
        // An unknown kind goes to error(), which throws IllegalStateException rather than the
        // JsonParseException used for null input.
        return when(val kind = obj.getString(KIND)) {
            KIND_NOT_SUPPORTED ->  MPhonesNotSupported
            KIND_EMPTY ->  MPhonesEmpty
            KIND_IMPL -> obj.getAsJsonArray(PHONES).let { arr ->
                MPhonesImpl(arr.map { it.asString })
            }
            else -> error("unexpected kind: $kind")
        }
    }
}
