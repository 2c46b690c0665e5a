package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * GPS position.
 * All fields are nullable; [hasCoordinates] tells whether both [lat] and [lng] are present.
 */
data class Position(
    @SerializedName("ts")
    val ts: Long?,
    @SerializedName("y")
    val lat: Double?,
    @SerializedName("x")
    val lng: Double?,
    @SerializedName("dir")
    val direction: Int?,
    @SerializedName("s")
    val speed: Int?,
    @SerializedName("sat_qty")
    val satelliteCount: Int?,
    @SerializedName("r")
    val radius: Int?,
    @SerializedName("is_move")
    val isMove: Boolean? = null
) {
    /**
     * A latitude or longitude of 0.0 still counts as present, so only a missing "y" or "x" value
     * makes this false.
     */
    val hasCoordinates: Boolean get() = lat != null && lng != null
}
