/*
 * Request body to stop a parking session by its id, with a reason.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class StopParkingSessionRequest(
    @SerializedName("session_id") val sessionId: Long,
    @SerializedName("reason") val reason: String,
)
