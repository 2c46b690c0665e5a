/*
 * Log tag that JsonParserImpl passes to SLog when parsing fails.
 */
@file:JvmName("JsonParserImplKt")

package ru.bravania.sdk.xmlsettings.data.parser.json

internal const val TAG = "JsonParser"
