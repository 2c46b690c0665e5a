/*
 * Outer envelope whose data key holds ParkingZonesResponse, which nests the zone list under its
 * own data key.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class ParkingZonesDataResponse(
    @SerializedName("data") val data: ParkingZonesResponse?,
): SlnetResponse()
