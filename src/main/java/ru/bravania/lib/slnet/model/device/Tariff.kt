/*
 * Describes one tariff read by Gson: only id is required, the JSON keys start and end fill
 * startDate and endDate, and the rest default to null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Tariff(
    @SerializedName("id") val id: String,
    @SerializedName("start") val startDate: Long? = null,
    @SerializedName("end") val endDate: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("price") val price: Int? = null
)
