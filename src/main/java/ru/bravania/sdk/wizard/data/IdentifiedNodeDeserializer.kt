/*
 * Rebuilds an IdentifiedNode from {"type":...,"node":{...}} by reading the Type tag first. It then
 * has Gson fill in the concrete Node subclass that getClass picks for that tag.
 */
package ru.bravania.sdk.wizard.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import ru.bravania.sdk.wizard.domain.model.Node

internal class IdentifiedNodeDeserializer : JsonDeserializer<IdentifiedNode> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext): IdentifiedNode {
        val jsonObject = json.asJsonObject
        if (!jsonObject.has("type")) {
            throw JsonParseException("json has no 'type' field: $json")
        }
        // An unknown tag name makes Type.valueOf throw IllegalArgumentException, not
        // JsonParseException.
        val type = Type.valueOf(jsonObject.get("type").asString)
        val cls: Class<out Node> = getClass(type)
        // A missing node field gives a null element, Gson returns null for it, and !! turns that
        // into a NullPointerException.
        val node = context.deserialize<Node>(jsonObject.getAsJsonObject("node"), cls)!!

        return IdentifiedNode(type, node)
    }
}
