package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Автомобиль парковочной сессии в ParkingSessionResponse
 */
data class ParkingSessionCarResponse(
    @SerializedName("car_num")
    val carNum: String?
) : SlnetResponse()
