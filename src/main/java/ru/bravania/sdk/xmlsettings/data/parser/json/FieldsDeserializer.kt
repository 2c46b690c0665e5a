/*
 * Gson adapter that unwraps an array shaped like [{"field":{...}}, ...] into a List of Field in
 * array order. JsonParserImpl registers it under TYPE.
 */
package ru.bravania.sdk.xmlsettings.data.parser.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.bravania.sdk.xmlsettings.data.model.json.Field

/**
 * Gson json adapter, converting json array with depth into collection of [Field].
 */
class FieldsDeserializer : JsonDeserializer<List<Field>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Field> {
        val jsonArray = json.asJsonArray
        val fields = mutableListOf<Field>()
        for (i in 0 until jsonArray.size()) {
            // Each element must be an object holding a "field" object. A missing key or a
            // non-object value throws, and the parser reports that as null.
            val blockJsonObject = jsonArray[i].asJsonObject[FIELD].asJsonObject
            fields.add(context.deserialize(blockJsonObject, Field::class.java))
        }
        return fields
    }

    companion object {
        /**
         * The generic List<Field> type serves as the key that routes such fields to this adapter.
         */
        val TYPE: Type = object : TypeToken<List<Field>>() {}.type
    }
}
