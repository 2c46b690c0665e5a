/*
 * Gson adapter that turns a Status into a JSON object tagged by a kind string, and back.
 * Serialization always writes the kind. For offline it adds a reason string, and for offline and
 * online it adds a nested BLE connection object built by BleConnectionCodec. Deserialization reads
 * the kind first, then rebuilds the matching Status, using BleConnectionNone when the nested
 * object is absent. An unknown offline reason degrades to UNDEFINED with a warning, while an
 * unknown kind fails.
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

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.model.BleConnection
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline

/**
 * Being an object with no fields, it keeps no state between calls.
 */
object DeviceStatusCodec : JsonSerializer<Status>, JsonDeserializer<Status> {

    override fun serialize(src: Status?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        if (src == null) throw JsonParseException("[DeviceStatusCodec.serialize] src must not be null")
        // The when has no else branch, so a new Status subtype must be handled here before this
        // compiles.
        return when (src) {
            StatusEmpty -> {
                JsonObject()
                    .also { result -> result.addProperty(KIND, STATUS_EMPTY) }
            }
            is StatusOffline -> {
                JsonObject()
                    .also { result ->
                        result.addProperty(KIND, STATUS_OFFLINE)
                        // The else catches UNDEFINED and any other reason, all written as
                        // REASON_UNDEFINED; on read, that string lands in the else branch of
                        // deserialize and comes back as UNDEFINED, with a warning logged.
                        result.addProperty(REASON, when (src.reason) {
                            OfflineReason.SERVER_UNAVAILABLE -> REASON_SERVER
                            OfflineReason.DEVICE_OFFLINE -> REASON_DEVICE
                            else -> REASON_UNDEFINED
                        })
                        // The nested connection is written by calling BleConnectionCodec directly
                        // rather than through context.
                        result.add(BLE_CONNECTION, BleConnectionCodec.serialize(src.bleConnection, typeOfSrc, context))
                    }
            }
            is StatusOnline -> {
                JsonObject()
                    .also { result ->
                        result.addProperty(KIND, STATUS_ONLINE)
                        result.add(BLE_CONNECTION, BleConnectionCodec.serialize(src.bleConnection, typeOfSrc, context))
                    }
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Status {
        // A non-object element, including JsonNull, makes asJsonObject throw
        // IllegalStateException; only a Kotlin null reaches the JsonParseException.
        val jsonObject = json?.asJsonObject
            ?: throw JsonParseException("[DeviceStatusCodec.deserialize] json must not be null")
        // An unrecognized kind ends in error(), which throws IllegalStateException rather than
        // JsonParseException like the other failures here.
        return when (val kind = jsonObject.getString(KIND)) {
            STATUS_EMPTY ->
                StatusEmpty
            // getAsJsonObject returns null when the key is absent, so {"kind":"online"} with no
            // ble_connection yields StatusOnline(BleConnectionNone).
            STATUS_ONLINE ->
                StatusOnline(jsonObject.getAsJsonObject(BLE_CONNECTION)?.let { bleConnectionObj ->
                    BleConnectionCodec.deserialize(bleConnectionObj, BleConnection::class.java, context)
                } ?: BleConnectionNone)
            STATUS_OFFLINE ->
                StatusOffline(
                    when (val reason = jsonObject.getStringOrNull(REASON)) {
                        REASON_SERVER -> OfflineReason.SERVER_UNAVAILABLE
                        REASON_DEVICE -> OfflineReason.DEVICE_OFFLINE
                        else ->
                            OfflineReason.UNDEFINED
                                .also { SLog.w(TAG, "[deserialize] unexpected offlineReason: %s", reason) }
                    },
                    jsonObject.getAsJsonObject(BLE_CONNECTION)?.let { bleConnectionObj ->
                        BleConnectionCodec.deserialize(bleConnectionObj, BleConnection::class.java, context)
                    } ?: BleConnectionNone
                )
            else ->
                error("unexpected kind: $kind")
        }
    }
}

//region ============= PRIVATE  ===================================================================

private const val TAG = "DeviceStatusCodec"

//region KEYS -----------------------------------------------------------------------------------
private const val EMPTY = ""
private const val KIND = "kind"

private const val STATUS_EMPTY = "empty"
private const val STATUS_ONLINE = "online"
private const val STATUS_OFFLINE = "offline"

private const val BLE_CONNECTION_NONE = "ble_connection_none"
private const val BLE_CONNECTION_UNPAIRED = "ble_connection_unpaired"
private const val BLE_CONNECTION_ESTABLISHED = "ble_connection_established"
private const val REASON = "reason"

/**
 * These are wire values written by serialize and compared exactly by deserialize, so renaming one
 * breaks reading data that was written with the old value.
 */
private const val REASON_SERVER = "reason_server"
private const val REASON_DEVICE = "reason_device"
private const val REASON_UNDEFINED = "reason_undefined"

private const val BLE_CONNECTION = "ble_connection"

private const val ADDRESS = "address"
private const val MANUFACTURER = "manufacturer"
private const val SERIAL = "serial"
//endregion KEYS
//endregion
