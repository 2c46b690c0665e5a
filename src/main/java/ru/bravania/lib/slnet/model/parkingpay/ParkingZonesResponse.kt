/*
 * Inner level of the zones envelope, with a nullable zone list under data.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ParkingZonesResponse(
    @SerializedName("data") val data: List<ParkingZoneResponse>?,
)
