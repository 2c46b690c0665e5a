/*
 * Gson model of an option with an id, a modifier and a group, any of which may be null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class SmartComfortOption(
    @SerializedName("id") val id: String?,
    @SerializedName("modifier") val modifier: SmartComfortOptionModifier?,
    @SerializedName("group") val group: String?
)
