/*
 * Gson model of tariffs per slot; the options key fills tariffs, and source fills
 * connectionMethods.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class SlotTariffs(
    @SerializedName("slot") val slot: Int,
    @SerializedName("options") val tariffs: List<Tariff>,
    @SerializedName("source") val connectionMethods: List<String>? = null,
)
