/*
 * One pricing period of a parking zone, with a nullable type string and a nullable integer price.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class ParkingZonePeriodResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("price") val price: Int?,
): SlnetResponse()
