package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Port state.
 */
data class Port(
    @SerializedName("port")
    val portNumber: Int?,
    @SerializedName("lid")
    val lidOpen: Boolean?,
    @SerializedName("cable")
    val cableConnected: Boolean?,
    @SerializedName("cahrger")
    val chargerOn: Boolean?,
    @SerializedName("charging")
    val charging: Boolean?,
    @SerializedName("error")
    val error: Boolean?
)
