/*
 * Converts SatelliteCount and SignalLevel values to and from Gson JsonObjects tagged with a kind
 * discriminator. Serializing always writes kind and, only for the Impl variants, an integer value.
 * Deserializing reads kind first, then picks the variant and reads value only for impl. For
 * example, SatelliteCountImpl(7) becomes {"kind":"impl","value":7} and reads back as
 * SatelliteCountImpl(7), while SignalLevelEmpty becomes {"kind":"empty"} and reads back as the
 * same object.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonObject
import ru.bravania.sdk.device.domain.model.SatelliteCount
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SignalLevel
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelImpl

/**
 * KIND is the discriminator key that both serializers write and both deserializers read first, so
 * changing it makes JSON written earlier unreadable.
 */
private const val KIND = "kind"
private const val VALUE = "value"
private const val VISION_ID = "vision_id"
private const val STATUS = "status"
private const val LIVE_URLS = "live_urls"
private const val REG_TS = "reg_ts"
private const val UPDATE_TS = "update_ts"
private const val ACTIVITY_STATUS = "activity_status"
private const val SATELLITE_COUNT = "satellite_count"
private const val SIGNAL_LEVEL = "signal_level"
private const val VISION_EMPTY = "empty"
private const val VISION_IMPL = "impl"

private const val SATELLITE_COUNT_EMPTY = "empty"
private const val SATELLITE_COUNT_IMPL = "impl"

private const val SIGNAL_LEVEL_EMPTY = "empty"
private const val SIGNAL_LEVEL_IMPL = "impl"

/**
 * The when has no else branch, so a new SatelliteCount subtype stops this from compiling until it
 * is given its own kind.
 */
internal fun SatelliteCount.serialize(): JsonObject = when (this) {
    is SatelliteCountEmpty -> JsonObject().apply {
        addProperty(KIND, SATELLITE_COUNT_EMPTY)
    }
    is SatelliteCountImpl -> JsonObject().apply {
        addProperty(KIND, SATELLITE_COUNT_IMPL)
        addProperty(VALUE, value)
    }
}

internal fun SignalLevel.serialize(): JsonObject = when (this) {
    is SignalLevelEmpty -> JsonObject().apply {
        addProperty(KIND, SIGNAL_LEVEL_EMPTY)
    }
    is SignalLevelImpl -> JsonObject().apply {
        addProperty(KIND, SIGNAL_LEVEL_IMPL)
        addProperty(VALUE, value)
    }
}

/**
 * Any kind other than the two that serialize writes throws IllegalStateException through error,
 * and the message names the kind it got.
 */
internal fun JsonObject.deserializeSatelliteCount(): SatelliteCount =
    when (val kind = getString(KIND)) {
        SATELLITE_COUNT_EMPTY -> SatelliteCountEmpty
        SATELLITE_COUNT_IMPL -> SatelliteCountImpl(value = getInt(VALUE))
        else -> error("[VisionCodec.deserialize] unexpected SatelliteCount kind: $kind")
    }

internal fun JsonObject.deserializeSignalLevel(): SignalLevel =
    when (val kind = getString(KIND)) {
        SIGNAL_LEVEL_EMPTY -> SignalLevelEmpty
        SIGNAL_LEVEL_IMPL -> SignalLevelImpl(value = getInt(VALUE))
        else -> error("[VisionCodec.deserialize] unexpected SignalLevel kind: $kind")
    }
