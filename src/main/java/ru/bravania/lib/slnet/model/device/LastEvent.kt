/*
 * Last device event: an integer type code and its timestamp, which the JSON "timestamp" key fills
 * as eventTs.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class LastEvent(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("timestamp")
    val eventTs: Long?
)
