/*
 * Builds a CmdInfo for Gson from a command description object, reading only its fields and leaving
 * any missing ones null. Nested "attribute", "sms" and "ble" data become AffectedProperty, Sms and
 * Ble values. Each converts its numeric target value to a Boolean through
 * TargetValueMapper.mapToBool.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.bravania.lib.slnet.model.cmd.CmdInfo

class SlnetCmdInfoAdapter : JsonDeserializer<CmdInfo> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CmdInfo {
        // Shadows the json parameter with its object form; Gson throws here for a non-object
        // element.
        val json = json.asJsonObject
        val attr = if (json.has("attribute")) json.getAsJsonObject("attribute") else null
        val sms = if (json.has("sms")) json.getAsJsonArray("sms") else null
        val ble = if (json.has("ble")) json.getAsJsonArray("ble") else null
        val commandKey = if (json.has("key")) json["key"]?.asString else null
        val title = if (json.has("localized_title")) json["localized_title"]?.asString else null
        val noReply = if (json.has("no_reply")) json["no_reply"]?.asBoolean else null
        val url = if (json.has("url")) json["url"]?.asString else null
        val commandPosition = if (json.has("button")) json["button"]?.asString else null

        // affected stays null when "attribute" is absent; inside it, "key" and "target_value" are
        // both optional.
        val affectedProperty = attr?.let {
            CmdInfo.AffectedProperty(
                key = it.getAsJsonPrimitive("key")?.asString,
                targetValue = it["target_value"]?.asInt
                    ?.let { value -> TargetValueMapper.mapToBool(value) },
            )
        }
        // Each array element must be an object. In sms entries "code" is read as a String, while
        // in ble entries below it is read as an Int.
        val smsList = sms?.mapNotNull { it.asJsonObject }
            ?.map {
                CmdInfo.Sms(
                    targetValue = it["target_value"]?.asInt
                        ?.let { value -> TargetValueMapper.mapToBool(value) },
                    code = it["code"]?.asString,
                )
            }
        val bleList = ble?.mapNotNull { it.asJsonObject }
            ?.map {
                CmdInfo.Ble(
                    targetValue = it["target_value"]?.asInt
                        ?.let { value -> TargetValueMapper.mapToBool(value) },
                    code = it["code"]?.asInt,
                )
            }

        // The display name comes from "localized_title", not "title", and the position comes from
        // the "button" key.
        return CmdInfo(
            key = commandKey,
            name = title,
            noReply = noReply,

            affected = affectedProperty,
            sms = smsList,
            ble = bleList,

            url = url,
            position = commandPosition,
        )
    }
}
