/*
 * Gson adapter that turns the Connection variants into JSON objects tagged by a "kind" string and
 * back. On serialization, the GSM singleton writes only the tag, while BLE also writes its
 * address. On deserialization, the tag is read and the matching instance is rebuilt from it.
 * Register the object for Connection so both directions share one format.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.sdk.device.domain.model.Connection
import ru.bravania.sdk.device.domain.model.ConnectionBle
import ru.bravania.sdk.device.domain.model.ConnectionGsm

internal object DeviceConnectionCodec : JsonSerializer<Connection>, JsonDeserializer<Connection> {
    override fun serialize(src: Connection?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        src?.let {
            // The when is exhaustive over the sealed Connection, so adding a subtype stops
            // compilation here until it is handled.
            when (it) {
                is ConnectionGsm -> JsonObject().apply {
                    addProperty("kind", "gsm")
                }
                is ConnectionBle -> JsonObject().apply {
                    addProperty("kind", "ble")
                    addProperty("address", it.address)
                }
            }
        } ?: throw JsonParseException("[DeviceConnectionCodec.serialize] src must not be null")

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Connection =
        json?.asJsonObject?.let {
            // An unknown kind throws IllegalStateException via error, while a null input throws
            // JsonParseException.
            when (val kind = it.getString("kind")) {
                "gsm" -> return ConnectionGsm
                "ble" -> return ConnectionBle(it.getString("address"))
                else -> error("unexpected kind: $kind")
            }
        } ?: throw JsonParseException("[DeviceConnectionCodec.deserialize] json must not be null")
}
