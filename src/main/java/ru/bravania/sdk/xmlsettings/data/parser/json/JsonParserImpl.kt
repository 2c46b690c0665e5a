/*
 * Parses a JSON stream into JsonStructure with Gson, wiring in the custom adapters for block
 * lists, field lists and value types.
 */
package ru.bravania.sdk.xmlsettings.data.parser.json

import com.google.gson.GsonBuilder

import java.io.InputStream
import java.io.InputStreamReader

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.json.JsonStructure

/**
 * This class manages logics of parsing inputStream with bytes containing json to json model.
 */
class JsonParserImpl : JsonParser {
    override fun parse(input: InputStream): JsonStructure? =
        try {
            // A new Gson is built on each call. The reader decodes the bytes with the platform
            // default charset.
            GsonBuilder()
                .registerTypeAdapter(BlocksDeserializer.TYPE, BlocksDeserializer())
                .registerTypeAdapter(FieldsDeserializer.TYPE, FieldsDeserializer())
                .registerTypeAdapter(TypeDeserializer.TYPE, TypeDeserializer())
                .create()
                .fromJson(InputStreamReader(input), JsonStructure::class.java)
        } catch (t: Throwable) {
            // Any failure, whether malformed JSON or an exception from one of the adapters, is
            // logged under TAG and returned as null instead of being thrown.
            SLog.e(TAG, t, "[parse] failed: %s", t)
            null
        }
}
