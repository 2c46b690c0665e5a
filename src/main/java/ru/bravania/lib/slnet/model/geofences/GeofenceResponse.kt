/*
 * Models the JSON returned for one geofence. Gson reads the top-level data object into
 * GeofenceDataResponse, its geofence member through GeofenceDataWrapper, and the zone fields into
 * GeofenceData. Each property maps to a private key constant, so renaming a Kotlin property leaves
 * the wire format unchanged. The geometry stays a raw JsonObject, which callers must read
 * themselves.
 */
package ru.bravania.lib.slnet.model.geofences

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

private const val ID_KEY = "id"
/**
 * The JSON key is device, read into the Long property deviceId.
 */
private const val DEVICE_ID_KEY = "device"
/**
 * Only hash and name are nullable, but Gson does not check Kotlin nullability: an absent id or
 * color also arrives as null, and absent numbers as zero.
 */
private const val HASH_KEY = "hash"
private const val NAME_KEY = "name"
private const val COLOR_KEY = "color"
private const val LATITUDE_KEY = "lat"
private const val LONGITUDE_KEY = "lon"
private const val RADIUS_KEY = "radius"

/**
 * The single-zone response uses the key enabled, while the list response reads the same flag from
 * enable.
 */
private const val ENABLED_KEY = "enabled"
private const val GEOFENCE_KEY = "geofence"
private const val GEOMETRY_KEY = "geometry"
private const val DATA_KEY = "data"

/**
 * Метаданные зоны из ответа на запрос зоны.
 */
data class GeofenceData(
    @SerializedName(value = ID_KEY)
    val id: String,
    @SerializedName(value = DEVICE_ID_KEY)
    val deviceId: Long,
    @SerializedName(value = HASH_KEY)
    val hash: String?,
    @SerializedName(value = NAME_KEY)
    val name: String?,
    @SerializedName(value = COLOR_KEY)
    val color: String,
    @SerializedName(value = GEOMETRY_KEY)
    val geometry: JsonObject,
    @SerializedName(value = LATITUDE_KEY)
    val latitude: Double,
    @SerializedName(value = LONGITUDE_KEY)
    val longitude: Double,
    @SerializedName(value = RADIUS_KEY)
    val radius: Int,
    @SerializedName(value = ENABLED_KEY)
    val enabled: Boolean,
)

/**
 * Ответ на запрос зоны.
 */
data class GeofenceDataResponse(
    @SerializedName(value = DATA_KEY)
    val data: GeofenceDataWrapper,
)

/**
 * Matches the nesting data then geofence; without it Gson would look for zone fields directly
 * under data.
 */
data class GeofenceDataWrapper(
    @SerializedName(value = GEOFENCE_KEY)
    val geofence: GeofenceData,
)
