/*
 * Gson model of one GeoJSON Feature; the geometry stays a raw JsonObject, the properties are
 * typed, and type defaults to "Feature".
 */
package ru.bravania.app.feature.device.map.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GeofenceFeature(
    @SerializedName("type")
    val type: String = "Feature",
    @SerializedName("geometry")
    val geometry: JsonObject,
    @SerializedName("properties")
    val properties: GeofenceProperties,
)
