package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Парковочная сессия, используется в ParkingSessionsResponse и ParkingSessionDataResponse
 */
data class ParkingSessionResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("zone")
    val zone: ParkingSessionZoneResponse?,
    @SerializedName("price")
    val price: ParkingSessionPrice?,
    @SerializedName("started_at")
    val startedAt: Long?,
    @SerializedName("finished_at")
    val finishedAt: Long?,
    @SerializedName("potential_stop_at")
    val potentialStopAt: Long?,
    @SerializedName("car")
    val car: ParkingSessionCarResponse?

) : SlnetResponse()
