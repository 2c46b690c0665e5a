package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

/**
 * Итоговая и исходная стоимость парковки
 */
data class ParkingSessionPriceResponse(
    @SerializedName("price")
    val totalPrice: Int?,
    @SerializedName("origin_price")
    val originPrice: Int?
)
