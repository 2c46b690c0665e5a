/*
 * Turns a JSON object with single-letter keys into a NodeSupport: "y" and "x" give the two
 * coordinates, "t" a Date, and "s" and "i" two integers. Each key is first read into a nullable
 * local, and then all five are forced non-null to build the result.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit

internal class SlnetNodeSupportAdapter : JsonDeserializer<NodeSupport> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NodeSupport {
        val jsonObject = json.asJsonObject
        val lat: Double? = if (jsonObject.has("y")) jsonObject.get("y").asDouble else null
        val lng: Double? = if (jsonObject.has("x")) jsonObject.get("x").asDouble else null
        // "t" holds seconds, and Date needs milliseconds since the epoch, so a value of 5 becomes
        // 5000 ms.
        val timestamp: Date? = if (jsonObject.has("t")) Date(TimeUnit.SECONDS.toMillis(jsonObject["t"].asLong)) else null
        val accuracy: Int? = if (jsonObject.has("s")) jsonObject.get("s").asInt else null
        val density: Int? = if (jsonObject.has("i")) jsonObject.get("i").asInt else null

        // If any of the five keys is absent, its `!!` throws NullPointerException, so every key is
        // required.
        return NodeSupport(lat!!, lng!!, timestamp!!, accuracy!!, density!!)
    }
}
