/*
 * Gson adapter that maps a JSON string naming a value type to a new instance of the matching Type
 * subclass, comparing against the constants in Types.
 */
package ru.bravania.sdk.xmlsettings.data.parser.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS16
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS32
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS8
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeString
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeU16
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeU32
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeU8
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeVoid

/**
 * Gson json adapter, converting json string value into [Type] object.
 */
class TypeDeserializer : JsonDeserializer<Type<*>> {
    override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Type<*>? =
        when (json.asString) {
            // Each match builds a new instance, so no two parsed fields share one Type object.
            Types.S08 -> TypeS8()
            Types.U08 -> TypeU8()
            Types.S16 -> TypeS16()
            Types.U16 -> TypeU16()
            // BCD16 is recognised but yields null, the same result as an unknown name, so the
            // target field ends up null.
            Types.BCD16 -> null
            Types.U32 -> TypeU32()
            Types.S32 -> TypeS32()
            Types.STRING -> TypeString()
            Types.NONE -> TypeVoid()
            else -> null
        }

    companion object {
        /**
         * The raw Type class, not a parameterized type token, is the key JsonParserImpl registers
         * this adapter under.
         */
        val TYPE: java.lang.reflect.Type = Type::class.java
    }
}
