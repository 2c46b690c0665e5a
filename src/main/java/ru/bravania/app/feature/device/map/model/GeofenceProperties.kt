/*
 * Properties object of a geofence Feature, which carries only a color string.
 */
package ru.bravania.app.feature.device.map.model

import com.google.gson.annotations.SerializedName

data class GeofenceProperties(
    @SerializedName("color")
    val color: String,
)
