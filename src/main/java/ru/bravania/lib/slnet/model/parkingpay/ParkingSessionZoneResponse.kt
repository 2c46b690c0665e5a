package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Зона парковочной сессии в ParkingSessionResponse
 */
data class ParkingSessionZoneResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("geometry")
    val geometry: ParkingZoneGeometryResponse?

) : SlnetResponse()
