/*
 * Gson maps JSON keys onto these nullable properties, so any absent key leaves its property null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * The state and alarm fields share one ReedState shape.
 */
data class Reed(
    @SerializedName("temp")    val temp: Int?,
    @SerializedName("num")     val num: Int?,
    @SerializedName("state")   val state: ReedState?,
    @SerializedName("name")    val name: String?,
    @SerializedName("alarm")   val alarm: ReedState?,
    @SerializedName("voltage") val voltage: Double?
)
