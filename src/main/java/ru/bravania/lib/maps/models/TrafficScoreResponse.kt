/*
 * Gson model of a city's traffic score, where either field may be null.
 */
package ru.bravania.lib.maps.models

import com.google.gson.annotations.SerializedName

data class TrafficScoreResponse(
    @SerializedName("city") val city: String?,
    @SerializedName("score") val score: Double?
)
