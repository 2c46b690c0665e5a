/*
 * Zone outline as an array of points, each point a DoubleArray.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ParkingZoneGeometryResponse(
    @SerializedName("coordinates") val coordinates: Array<DoubleArray>?,
)
