/*
 * A Gson model of a charge-state JSON object. Every field is nullable, so absent keys stay null
 * rather than zero. ports holds the object's Port entries.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ChargeState(
    @SerializedName("time_to_full")
    val timeToFull: Int?,
    @SerializedName("distance_gain")
    val gain: Int?,
    @SerializedName("current")
    val current: Int?,
    @SerializedName("max_current")
    val maxCurrent: Int?,
    @SerializedName("max_limit_percent")
    val maxLimitPercent: Int?,
    @SerializedName("max_limit_kwth")
    val maxLimitKwth: Int?,
    @SerializedName("ports")
    val ports: List<Port>?
)
