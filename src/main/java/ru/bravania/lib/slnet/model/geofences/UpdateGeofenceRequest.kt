/*
 * Request body for updating a geofence. Gson writes each property under the short key in the
 * file-private constants below, so latitude goes out as lat and longitude as lon.
 */
package ru.bravania.lib.slnet.model.geofences

import com.google.gson.annotations.SerializedName

data class UpdateGeofenceRequest(
        @SerializedName(NAME_KEY)
        val name: String,
        @SerializedName(LATITUDE_KEY)
        val latitude: Double,
        @SerializedName(LONGITUDE_KEY)
        val longitude: Double,
        @SerializedName(RADIUS_KEY)
        val radius: Int,
        @SerializedName(COLOR_KEY)
        val color: String,
        @SerializedName(ENABLED_KEY)
        val enabled: Boolean
)

private const val NAME_KEY = "name"
private const val LATITUDE_KEY = "lat"
private const val LONGITUDE_KEY = "lon"
private const val RADIUS_KEY = "radius"
private const val COLOR_KEY = "color"
/**
 * The wire key is enable, not enabled, so the JSON field name differs from the property name.
 */
private const val ENABLED_KEY = "enable"
