/*
 * Gson model of an IP geocoding reply: every field is nullable, so a key missing from the JSON
 * stays null.
 */
package ru.bravania.lib.maps.models

import com.google.gson.annotations.SerializedName

data class IPAddressResponse(
    @SerializedName("ip") val ip: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?
)
