/*
 * Gson model of a GeoJSON FeatureCollection that wraps geofence features, with type defaulting to
 * "FeatureCollection".
 */
package ru.bravania.app.feature.device.map.model

import com.google.gson.annotations.SerializedName

data class GeofenceFeatureCollection(
    @SerializedName("type")
    val type: String = "FeatureCollection",
    @SerializedName("features")
    val features: List<GeofenceFeature>,
)
