/*
 * Wraps ParkingSessionPriceResponse under "data"; unlike sibling wrappers, it does not extend
 * SlnetResponse.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ParkingSessionPriceDataResponse(
    @SerializedName("data")
    val data: ParkingSessionPriceResponse?
)
