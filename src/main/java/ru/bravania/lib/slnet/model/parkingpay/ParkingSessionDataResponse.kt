package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Обёртка с данными ParkingSessionResponse
 */
data class ParkingSessionDataResponse(
    @SerializedName("data")
    val data: ParkingSessionResponse?,
) : SlnetResponse()
