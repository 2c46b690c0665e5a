package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

/**
 * Запрос на расчитывание суммы и скидки
 */
data class ParkingSessionPriceRequest(
    @SerializedName("zone_id")
    val zoneId: Long,
    @SerializedName("duration")
    val duration: Int
)
