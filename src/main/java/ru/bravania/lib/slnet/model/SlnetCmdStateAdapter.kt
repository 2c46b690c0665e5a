/*
 * Reads a command state object field by field into CmdState, leaving each field null when its key
 * is absent or when the input itself is null.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.cmd.CmdState

internal class SlnetCmdStateAdapter : JsonDeserializer<CmdState> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CmdState {

        val obj = json?.asJsonObject

        val deviceId = obj?.get("device_id")?.asLong

        val cmdId = obj?.get("cmd_id")?.asString
        val type = obj?.get("type")?.asString
        // value and status arrive as integers and are turned into a boolean and a status enum by
        // TargetValueMapper and CmdStatusMapper.
        val value = obj?.get("value")?.let { TargetValueMapper.mapToBool(it.asInt) }
        val status = obj?.get("status")?.let { CmdStatusMapper.mapToEnum(it.asInt) }
        val timeStart = obj?.get("time_start")?.asLong
        val timeStop = obj?.get("time_stop")?.asLong
        // now must be a JSON primitive, since getAsJsonPrimitive casts the member and throws
        // ClassCastException for an object or array.
        val timeNow = obj?.getAsJsonPrimitive("now")?.asLong

        return CmdState(
            deviceId = deviceId,
            cmdId = cmdId,
            cmdKey = type,
            targetValue = value,
            status = status,
            timeStart = timeStart,
            timeStop = timeStop,
            now = timeNow
        )
    }
}
