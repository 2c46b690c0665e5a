/*
 * Writes a CmdResult as a JSON object with its concrete class name under "class" and its fields
 * under "state". Reading maps the stored name back to a concrete subclass. The two halves must
 * agree on the names: serialize stores the Kotlin simple class name, and deserialize matches
 * literal strings.
 */
package ru.bravania.sdk.widget.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.device.data.codec.getString
import ru.bravania.sdk.widget.domain.model.CmdResult
import ru.bravania.sdk.widget.domain.model.CmdResultEmpty
import ru.bravania.sdk.widget.domain.model.CmdResultFinished
import ru.bravania.sdk.widget.domain.model.CmdResultInProgress

internal class CmdResultAdapter : JsonSerializer<CmdResult>, JsonDeserializer<CmdResult> {

    override fun serialize(
        src: CmdResult,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement = JsonObject().apply {
        addProperty("class", src::class.simpleName.toString())
        add("state", context.serialize(src))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CmdResult = json.asJsonObject.let { obj ->
        val state = obj.getAsJsonObject("state")
        // Any other name yields CmdResultEmpty built from the same state object, including a name
        // left behind after a subclass is renamed.
        when (obj.getString("class")) {
            "CmdResultFinished" -> CmdResultFinished::class
            "CmdResultInProgress" -> CmdResultInProgress::class
            else -> CmdResultEmpty::class
        }.let { context.deserialize(state, it.java) }
    }
}
