/*
 * Key under which FieldsDeserializer finds the field object inside each array element.
 */
@file:JvmName("FieldsDeserializerKt")

package ru.bravania.sdk.xmlsettings.data.parser.json

internal const val FIELD = "field"
