/*
 * Groups Gson serialization and deserialization of Monitoring into one stateless object, so a
 * single instance can be registered as the adapter for both directions.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.sdk.device.domain.model.Monitoring

internal object MonitoringCodec: JsonSerializer<Monitoring>, JsonDeserializer<Monitoring> {

    override fun serialize(src: Monitoring, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        TODO("not implemented")
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Monitoring {
        TODO("not implemented")
    }
}
