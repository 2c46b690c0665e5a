/*
 * Request body sending a session_id and a duration_in_minutes value, both required.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ExtendParkingSessionRequest(
    @SerializedName("session_id") val sessionId: Long,
    @SerializedName("duration_in_minutes") val durationInMinutes: Int
)
