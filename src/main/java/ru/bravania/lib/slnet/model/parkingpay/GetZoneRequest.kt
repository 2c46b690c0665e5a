/*
 * Sends lat, radius and a lng property that Gson writes under the lon key.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class GetZoneRequest(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lng: Double,
    @SerializedName("radius") val radius: Int
    )
