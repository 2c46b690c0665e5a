/*
 * Converts BleConnection values to and from Gson JSON objects, where the kind string picks the
 * variant. serialize branches on the runtime variant and writes only that variant's fields.
 * deserialize reads kind first and then reads only the fields that variant needs, so both sides
 * must use the same three kind strings. The codec keeps no state.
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

import ru.bravania.sdk.device.domain.model.BleConnection
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.BleConnectionUnpaired

/**
 * JSON codec for [BleConnection] sealed interface.
 *
 * Handles three sealed variants:
 *
 * - [BleConnectionNone]
 * - [BleConnectionUnpaired]
 * - [BleConnectionEstablished]
 *
 * On-disk schema:
 * ```json
 * { "kind": "ble_connection_none" }
 * { "kind": "ble_connection_unpaired", "address": "AA:BB:CC:DD:EE:FF" }
 * { "kind": "ble_connection_established", "address": "...", "serial": "...", "manufacturer": "" }
 * ```
 * `serial` and `manufacturer` are optional on read and default to an empty string.
 */
object BleConnectionCodec : JsonSerializer<BleConnection>, JsonDeserializer<BleConnection> {
    /**
     * The when below has no else branch, so it compiles only while it covers every BleConnection
     * subtype; adding a variant requires a new branch here.
     */
    override fun serialize(src: BleConnection?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null value is rejected with JsonParseException rather than written as JSON null.
        if (src == null) throw JsonParseException("[BleConnectionCodec.serialize] src must not be null")
        return when (src) {
            is BleConnectionNone ->
                JsonObject().apply {
                    addProperty("kind", "ble_connection_none")
                }
            is BleConnectionEstablished ->
                JsonObject().apply {
                    // All three fields are written even when empty, so an established connection
                    // read back gets the same serial and manufacturer text.
                    addProperty("kind", "ble_connection_established")
                    addProperty("address", src.address)
                    addProperty("serial", src.serial)
                    addProperty("manufacturer", src.manufacturer)
                }
            is BleConnectionUnpaired ->
                JsonObject().apply {
                    addProperty("kind", "ble_connection_unpaired")
                    addProperty("address", src.address)
                }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): BleConnection {
        // A null element gives JsonParseException; a non-object element makes Gson's asJsonObject
        // throw IllegalStateException.
        val jsonObject = json?.asJsonObject
            ?: throw JsonParseException("[BleConnectionCodec.deserialize] json must not be null")
        // An unknown kind goes to error(), which throws IllegalStateException rather than
        // JsonParseException; for example a kind of "ble_connection_paired" fails here.
        return when (val kind = jsonObject.getString("kind")) {
            "ble_connection_none" -> BleConnectionNone
            "ble_connection_unpaired" ->
                BleConnectionUnpaired(
                    address = jsonObject.getString("address"),
                )
            "ble_connection_established" ->
                BleConnectionEstablished(
                    address = jsonObject.getString("address"),
                    serial = jsonObject.getStringOrNull("serial").orEmpty(),
                    manufacturer = jsonObject.getStringOrNull("manufacturer").orEmpty(),
                )
            else -> error("unexpected kind: $kind")
        }
    }
}
