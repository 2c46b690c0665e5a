/*
 * Stores a ConnectionMode as its class name plus the constant's name. It restores the mode by
 * looking that name up among the enum entries and falls back to OTHER whenever the stored data
 * cannot be matched.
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
import ru.bravania.sdk.widget.domain.model.ConnectionMode

internal class ConnectionModeAdapter : JsonSerializer<ConnectionMode>, JsonDeserializer<ConnectionMode> {

    override fun serialize(
        src: ConnectionMode,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty("class", src::class.simpleName.toString())
        addProperty("value", src.name)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConnectionMode = json.asJsonObject.let { obj ->
        if (ConnectionMode::class.simpleName == obj.getString("class")) {
            // A value that names no current entry, such as a renamed or removed constant, becomes
            // OTHER instead of failing.
            ConnectionMode.entries.find { it.name == obj.getString("value") }
                ?: ConnectionMode.OTHER
        } else {
            ConnectionMode.OTHER
        }
    }
}
