/*
 * A parking zone parsed by Gson, with id, number, outline geometry and pricing periods, all
 * nullable; the geometry and periods use the neighbouring response classes of this package.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class ParkingZoneResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("number") val number: String?,
    @SerializedName("geometry") val geometry: ParkingZoneGeometryResponse?,
    @SerializedName("periods") val periods: List<ParkingZonePeriodResponse>?
): SlnetResponse()
