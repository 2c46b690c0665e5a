/*
 * Gson-read pair of a comfort option's type string and integer value, both nullable.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionModifier(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: Int?
)
