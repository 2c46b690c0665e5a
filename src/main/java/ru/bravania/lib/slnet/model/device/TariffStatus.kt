/*
 * Reports one tariff slot's status as read by Gson: slot is required, the JSON key discount_code
 * fills tariffId, and the status, its timestamp, error text, daily payment and description URL
 * default to null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class TariffStatus(
    @SerializedName("slot") val slot: Int,
    @SerializedName("discount_code") val tariffId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_ts") val statusTs: Long? = null,
    @SerializedName("error_description") val errorDescription: String? = null,
    @SerializedName("daily_payment") val dailyPayment: Int? = null,
    @SerializedName("tariff_description_url") val tariffDescriptionUrl: String? = null
)
