/*
 * Result of a payment check, carrying only a nullable status string.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class PaymentCheckResponse(
    @SerializedName("status") val status: String?,
)
