/*
 * Writes a CmdInput as the JSON object Gson sends. The command key goes under "type" and the
 * target value, mapped to a number by TargetValueMapper.mapToInt, under "value". "variables" is
 * added only when there are any.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.lib.slnet.model.cmd.CmdInput

class SlnetCmdInputAdapter : JsonSerializer<CmdInput> {
    override fun serialize(
        src: CmdInput,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val objectStore = JsonObject()
        objectStore.addProperty("type", src.cmdKey)
        objectStore.addProperty("value", TargetValueMapper.mapToInt(src.targetValue))
        if (src.variables.isNotEmpty()) {
            objectStore.add("variables", CmdVariablesMapper.mapToJson(src.variables))
        }
        return objectStore
    }
}
