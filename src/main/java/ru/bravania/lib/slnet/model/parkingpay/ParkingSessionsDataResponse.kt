package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Обёртка с данными ParkingSessionsResponse
 */
data class ParkingSessionsDataResponse(
    @SerializedName("data")
    val data: ParkingSessionsResponse?,
) : SlnetResponse()
