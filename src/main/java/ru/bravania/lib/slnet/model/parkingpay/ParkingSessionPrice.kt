package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Стоимость парковочной сессии
 */
data class ParkingSessionPrice(
    @SerializedName("status")
    val status: String?,
    @SerializedName("sum")
    val sum: Int?,
    @SerializedName("origin_sum")
    val originSum: Int?,
    @SerializedName("receipt")
    val receiptList: List<String>?

) : SlnetResponse()
