/*
 * Gson adapter that writes a device Function as the alias from FunctionMapper and reads it back
 * through the same mapper. The deserializer is typed nullable.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.device.Function

/**
 * Device functions travel as their aliases, e.g. "xml_cfg"; an unknown alias is read as null.
 */
internal class SlnetDeviceFunctionAdapter : JsonSerializer<Function>, JsonDeserializer<Function?> {

    override fun serialize(src: Function, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(FunctionMapper.mapToAlias(src))

    /**
     * asString accepts numbers and booleans too, such as true becoming "true"; objects and arrays
     * throw.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Function? =
        FunctionMapper.mapToEnum(json.asString)
}
