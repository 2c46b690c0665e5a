/*
 * Models the response listing zones. Gson reads data into GeofencesHashesDataResponse, then a
 * limit and a geofences array in GeofencesHashesWrapper. Each array element wraps one
 * GeofenceHashResponse under a geofence key, and that response carries only an id, a hash and an
 * enabled flag.
 */
package ru.bravania.lib.slnet.model.geofences

import com.google.gson.annotations.SerializedName

private const val DATA_KEY = "data"
private const val LIMIT_KEY = "limit"
private const val GEOFENCES_KEY = "geofences"
private const val ID_KEY = "id"
private const val HASH_KEY = "hash"
/**
 * The key is enable, unlike enabled in the single-zone response; a mismatch would leave the flag
 * false.
 */
private const val ENABLED_KEY = "enable"
private const val GEOFENCE_KEY = "geofence"

/**
 * Ответ на запрос списка зон.
 */
data class GeofencesHashesDataResponse(
    @SerializedName(value = DATA_KEY)
    val data: GeofencesHashesWrapper,
)

data class GeofencesHashesWrapper(
    @SerializedName(value = LIMIT_KEY)
    val limit: Int,
    @SerializedName(value = GEOFENCES_KEY)
    val geofences: List<GeofenceHashWrapper>,
)

/**
 * Each array item is an object whose geofence member holds the zone, so the list needs this extra
 * level.
 */
data class GeofenceHashWrapper(
    @SerializedName(value = GEOFENCE_KEY)
    val geofence: GeofenceHashResponse,
)

/**
 * Минимальное представление геозоны из ответа на запрос зон.
 */
data class GeofenceHashResponse(
    @SerializedName(value = ID_KEY)
    val id: String,
    @SerializedName(value = HASH_KEY)
    val hash: String,
    @SerializedName(value = ENABLED_KEY)
    val enabled: Boolean,
)
