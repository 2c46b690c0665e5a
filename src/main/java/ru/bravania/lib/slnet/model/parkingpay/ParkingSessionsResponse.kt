/*
 * One page of parking sessions: the session list plus its paging metadata, both declared non-null
 * in Kotlin.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ParkingSessionsResponse(
    @SerializedName("data") val data: List<ParkingSessionResponse>,
    @SerializedName("meta") val meta: ParkingSessionsMetaResponse,
)
