/*
 * Converts Vision values to and from Gson JSON trees, writing only a "kind" tag for VisionEmpty
 * and a flat set of fields for VisionImpl. Enums travel by name and timestamps as epoch
 * milliseconds from their Date. Satellite count and signal level are stored as nested objects,
 * built and parsed by extension functions. On read, most VisionImpl fields fall back to an empty
 * or UNKNOWN value when they are absent, so partial objects still decode.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.Vision
import ru.bravania.sdk.device.domain.model.VisionActivityStatus
import ru.bravania.sdk.device.domain.model.VisionEmpty
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.device.domain.model.VisionStatus

private const val KIND = "kind"

private const val KIND_EMPTY = "empty"

private const val KIND_IMPL = "impl"

private const val VISION_ID = "vision_id"

private const val STATUS = "status"

private const val LIVE_URLS = "live_urls"

private const val UPDATE_TS = "update_ts"

private const val REG_TS = "reg_ts"

private const val ACTIVITY_STATUS = "activity_status"

private const val SATELLITE_COUNT = "satellite_count"

private const val SIGNAL_LEVEL = "signal_level"

internal object VisionCodec: JsonSerializer<Vision>, JsonDeserializer<Vision> {

    override fun serialize(src: Vision?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        src ?: throw JsonParseException("[VisionCodec.serialize] src must not be null")
        return when(src) {
            is VisionEmpty -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, KIND_EMPTY)
                }
            }
            is VisionImpl -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, KIND_IMPL)
                    obj.addProperty(VISION_ID, src.visionId)
                    // Enum names are written as they stand and mapped back with valueOf, so
                    // renaming an enum constant breaks reading stored data.
                    obj.addProperty(STATUS, src.status.name)
                    val arr = JsonArray()
                    src.urls.forEach { arr.add(it) }
                    obj.add(LIVE_URLS, arr)
                    // Only a TimestampImpl yields a number; any other Timestamp gives null, which
                    // addProperty stores as JSON null instead of omitting the key.
                    obj.addProperty(UPDATE_TS, (src.updateTs as? TimestampImpl)?.date?.time)
                    obj.addProperty(REG_TS, (src.regTs as? TimestampImpl)?.date?.time)
                    obj.addProperty(ACTIVITY_STATUS, src.activityStatus.name)
                    // These nested objects come from the gps and gsm serialize extensions;
                    // deserialize reads them back with deserializeSatelliteCount and
                    // deserializeSignalLevel.
                    obj.add(
                        SATELLITE_COUNT,
                        src.gps.serialize()
                    )
                    obj.add(
                        SIGNAL_LEVEL,
                        src.gsm.serialize()
                    )
                }
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Vision {
        val obj = json?.asJsonObject ?: throw JsonParseException("[VisionCodec.deserialize] json must not be null")
        return when(val kind = obj.getString(KIND)) {
            KIND_EMPTY -> VisionEmpty
            KIND_IMPL -> {
                // The vision id is the one VisionImpl field read without a fallback.
                val id = obj.getLong(VISION_ID)
                // A missing status becomes UNKNOWN, but a name that VisionStatus does not know
                // makes valueOf throw IllegalArgumentException.
                val status = obj.getStringOrNull(STATUS)?.let { VisionStatus.valueOf(it) } ?: VisionStatus.UNKNOWN
                val urls = obj.getAsJsonArray(LIVE_URLS)?.map { it.asString } ?: emptyList()
                // A null from getLongOrNull yields TimestampEmpty; otherwise the milliseconds are
                // wrapped in TimestampImpl.
                val updateTs = obj.getLongOrNull(UPDATE_TS)?.let { TimestampImpl(it) } ?: TimestampEmpty
                val registerTs = obj.getLongOrNull(REG_TS)?.let { TimestampImpl(it) } ?: TimestampEmpty
                val activityStatus = obj.getStringOrNull(ACTIVITY_STATUS)?.let { VisionActivityStatus.valueOf(it) } ?: VisionActivityStatus.UNKNOWN
                val satelliteCount = obj.getAsJsonObject(SATELLITE_COUNT)?.deserializeSatelliteCount() ?: SatelliteCountEmpty
                val signalLevel = obj.getAsJsonObject(SIGNAL_LEVEL)?.deserializeSignalLevel() ?: SignalLevelEmpty
                VisionImpl(id, status, urls, updateTs, registerTs, activityStatus, satelliteCount, signalLevel)
            }
            else -> error("unexpected kind: $kind")
        }
    }
}
