/*
 * Gson model of a SIM's number and slot, both optional.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class SimInfo(
    @SerializedName("number") val number: String? = null,
    @SerializedName("slot") val slot: Int? = null
)
