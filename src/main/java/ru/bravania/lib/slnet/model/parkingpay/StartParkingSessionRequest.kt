/*
 * Request body for starting a paid parking session; Gson maps each field to its snake_case JSON
 * key.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class StartParkingSessionRequest(
    @SerializedName("zone_id") val zoneId: Long,
    @SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double,
)
