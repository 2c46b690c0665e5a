/*
 * Gson adapter that unwraps an array shaped like [{"block":{...}}, {"block":{...}}] into a List of
 * Block, keeping array order. JsonParserImpl registers it under TYPE.
 */
package ru.bravania.sdk.xmlsettings.data.parser.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.bravania.sdk.xmlsettings.data.model.json.Block

/**
 * Gson json adapter, converting json array with depth into collection of [Block].
 */
class BlocksDeserializer : JsonDeserializer<List<Block>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Block> {
        val jsonArray = json.asJsonArray
        val blocks = mutableListOf<Block>()
        for (i in 0 until jsonArray.size()) {
            // Each element must be an object holding a "block" object. A missing key or a
            // non-object value throws, which JsonParserImpl catches and turns into null.
            val blockJsonObject = jsonArray[i].asJsonObject[BLOCK].asJsonObject
            blocks.add(context.deserialize(blockJsonObject, Block::class.java))
        }
        return blocks
    }

    companion object {
        /**
         * The generic List<Block> type serves as the registration key, so Gson routes fields of
         * that type here.
         */
        val TYPE: Type = object : TypeToken<List<Block>>() {}.type
    }
}
