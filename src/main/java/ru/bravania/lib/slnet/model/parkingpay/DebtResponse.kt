/*
 * One debt entry with payment id, integer amount and status; every field nullable.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class DebtResponse(
        @SerializedName("payment_id") val paymentId: Long?,
        @SerializedName("amount") val amount: Int?,
        @SerializedName("status") val status: String?
)
