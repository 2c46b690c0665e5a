/*
 * Request for one page of parking sessions: status and page are required, while the from and to
 * bounds default to null.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ParkingSessionsRequest(
    @SerializedName("status") val status: String,
    @SerializedName("page") val page: Int,
    @SerializedName("from") val from: Long? = null,
    @SerializedName("to") val to: Long? = null,
)
