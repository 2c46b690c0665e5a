/*
 * Describes the body sent to create a circular geofence, with each property written by Gson under
 * the short JSON key held in a private constant.
 */
package ru.bravania.lib.slnet.model.geofences

import com.google.gson.annotations.SerializedName

/**
 * The constants are private to this file, so other files in the package can declare their own
 * NAME_KEY or COLOR_KEY without a clash.
 */
private const val NAME_KEY = "name"
private const val LATITUDE_KEY = "lat"
private const val LONGITUDE_KEY = "lon"
private const val RADIUS_KEY = "radius"
private const val COLOR_KEY = "color"

/**
 * Запрос на создание геозоны.
 */
data class CreateGeofenceRequest(
    @SerializedName(value = NAME_KEY)
    val name: String,
    @SerializedName(value = LATITUDE_KEY)
    val latitude: Double,
    @SerializedName(value = LONGITUDE_KEY)
    val longitude: Double,
    @SerializedName(value = RADIUS_KEY)
    val radius: Int,
    @SerializedName(value = COLOR_KEY)
    val color: String,
)
