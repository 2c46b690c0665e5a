/*
 * Converts Geo values to and from Gson JSON objects, tagging each object with a kind member so the
 * reader can tell GeoEmpty from GeoImpl. serialize writes only the kind for GeoEmpty, and the kind
 * plus every location field for GeoImpl. deserialize reads the kind first and rebuilds the
 * matching value. Both directions take their member names from the private constants above, so
 * they must keep using the same ones.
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

import ru.bravania.sdk.device.domain.model.Direction
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

private const val IS_MOVING = "is_moving"
private const val KIND = "kind"
private const val GEO_EMPTY = "empty"
private const val GEO_IMPL = "impl"
private const val TIMESTAMP = "timestamp"
private const val LAT = "lat"
private const val LON = "lon"
private const val DIRECTION = "direction"
private const val SPEED = "speed"
private const val SATELLITE_COUNT = "satellite_count"
private const val RADIUS = "radius"
object GeoCodec : JsonSerializer<Geo>, JsonDeserializer<Geo> {
    override fun serialize(src: Geo?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            if (src !== null) {
                when (src) {
                    is GeoEmpty -> addProperty(KIND, GEO_EMPTY)
                    is GeoImpl -> {
                        addProperty(KIND, GEO_IMPL)
                        // Only a TimestampImpl yields a number here; any other timestamp stores
                        // null, which deserialize turns back into TimestampEmpty.
                        addProperty(TIMESTAMP, (src.timestamp as? TimestampImpl)?.date?.time)
                        addProperty(LAT, src.latitude)
                        addProperty(LON, src.longitude)
                        addProperty(DIRECTION, src.direction.value)
                        addProperty(SPEED, src.speed)
                        addProperty(SATELLITE_COUNT, src.satelliteCount)
                        addProperty(RADIUS, src.radius)
                        addProperty(IS_MOVING, src.isMoving)
                    }
                }
            } else {
                throw JsonParseException("[GeoCodec.serialize] src must not be null")
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Geo {
        // A null element throws JsonParseException, and an element that is not an object fails in
        // asJsonObject.
        return json?.asJsonObject?.run {
            // The return inside run leaves deserialize directly; a kind other than empty or impl
            // throws IllegalStateException through error.
            return when (getString(KIND)) {
                GEO_EMPTY -> GeoEmpty
                // Every numeric member is required, so getDouble and getInt fail when one is
                // missing, while is_moving falls back to false when it is absent.
                GEO_IMPL -> GeoImpl(
                    timestamp = getLongOrNull(TIMESTAMP)?.let { TimestampImpl(it) } ?: TimestampEmpty,
                    latitude = getDouble(LAT),
                    longitude = getDouble(LON),
                    direction = Direction(getInt(DIRECTION)),
                    speed = getInt(SPEED),
                    satelliteCount = getInt(SATELLITE_COUNT),
                    radius = getInt(RADIUS),
                    isMoving = getBooleanOrDefault(IS_MOVING, false),
                )
                else -> error("unexpected kind: ${getString(KIND)}")
            }
        } ?: throw JsonParseException("[GeoCodec.deserialize] json must not be null")
    }
}
