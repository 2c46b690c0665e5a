/*
 * Gson adapter that writes a CmdStatus as the numeric code from CmdStatusMapper and reads it back
 * through the same mapper. Both directions use one mapping.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.cmd.CmdStatus

/**
 * Command statuses travel as their codes; an unknown code is read as CmdStatus.Unexpected.
 */
internal class SlnetCmdStatusAdapter : JsonSerializer<CmdStatus>, JsonDeserializer<CmdStatus> {

    override fun serialize(src: CmdStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(CmdStatusMapper.mapToValue(src))

    /**
     * An object, an array or a non-numeric string makes asInt throw, which fails the parse instead
     * of giving Unexpected.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CmdStatus =
        CmdStatusMapper.mapToEnum(json.asInt)
}
