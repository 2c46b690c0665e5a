/*
 * Gson adapter that writes a CmdType as the alias from CmdTypeMapper and reads it back through the
 * same mapper. The deserializer is typed nullable, so a field may end up null.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.cmd.CmdType

/**
 * Command types travel as their aliases, e.g. "arm_start"; an unknown alias is read as null.
 */
internal class SlnetCmdTypeAdapter : JsonSerializer<CmdType>, JsonDeserializer<CmdType?> {

    override fun serialize(src: CmdType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(CmdTypeMapper.mapToAlias(src))

    /**
     * asString accepts any primitive, so the number 5 is looked up as the alias "5"; objects and
     * arrays throw.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CmdType? =
        CmdTypeMapper.mapToEnum(json.asString)
}
