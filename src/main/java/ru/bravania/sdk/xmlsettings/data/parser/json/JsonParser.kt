package ru.bravania.sdk.xmlsettings.data.parser.json

import java.io.InputStream

import ru.bravania.sdk.xmlsettings.data.model.json.JsonStructure

/**
 * Defines manager for parsing inputStream, containing json, into json model.
 */
interface JsonParser {
    /**
     * @param input json, bytes
     * @return [JsonStructure] or null if [input] can't be parsed.
     */
    fun parse(input: InputStream): JsonStructure?
}
