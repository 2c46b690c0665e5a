package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.track.Node

/**
 * Track nodes are built by parseNode: a StopNode for "type": "STOP", a DataNode otherwise.
 */
internal class SlnetNodeAdapter : JsonDeserializer<Node> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Node =
        parseNode(json)
}
