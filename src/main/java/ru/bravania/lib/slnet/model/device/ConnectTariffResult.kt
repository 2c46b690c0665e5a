/*
 * Describes a tariff connection's state for one slot, with status timestamp and request id.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ConnectTariffResult(
    @SerializedName("slot") val slot: Int,
    @SerializedName("discount_code") val tariffId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_ts") val statusTs: Long? = null,
    @SerializedName("request_id") val requestId: String? = null
)
