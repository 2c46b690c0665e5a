package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/** Collection of device tariffs */
data class Tariffs(
    @SerializedName("active") val active: List<SlotTariffs>? = null,
    @SerializedName("supported") val supported: List<SlotTariffs>? = null,
    @SerializedName("slots") val statuses: List<TariffStatus>? = null
)
