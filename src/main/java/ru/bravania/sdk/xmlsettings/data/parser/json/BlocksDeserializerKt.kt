/*
 * Key under which BlocksDeserializer finds the block object inside each array element.
 */
@file:JvmName("BlocksDeserializerKt")

package ru.bravania.sdk.xmlsettings.data.parser.json

internal const val BLOCK = "block"
