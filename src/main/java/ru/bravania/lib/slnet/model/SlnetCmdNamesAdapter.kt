/*
 * Turns a JSON object holding a "controls" object into CmdNames: the optional "url" string plus a
 * map from every other control key to its title.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.cmd.CmdNames

internal class SlnetCmdNamesAdapter : JsonDeserializer<CmdNames> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CmdNames? {

        val rootObject = json.asJsonObject
        // With no "controls" object the whole result is null rather than an empty CmdNames, and a
        // root that is not an object throws from asJsonObject.
        val controls = rootObject.takeIf { it.has(CONTROLS) }?.getAsJsonObject(CONTROLS) ?: return null
        val url = if (controls.has(URL)) controls.get(URL).asString else null
        val result = mutableMapOf<String, String>()
        // Each entry other than url must itself be an object, and a missing title becomes an empty
        // string, so {"lock":{}} maps lock to "".
        controls.entrySet().forEach { (key, value) ->
            when (key) {
                URL -> value.asString
                else -> result[key] = value.asJsonObject.get(TITLE)?.asString.orEmpty()
            }
        }

        return CmdNames(url, result)
    }

    companion object {
        private const val CONTROLS = "controls"
        private const val URL = "url"
        private const val TITLE = "title"
    }
}
