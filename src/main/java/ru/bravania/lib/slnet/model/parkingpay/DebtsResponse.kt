/*
 * Holds the debts array; null, not empty, when the key is missing.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class DebtsResponse(
        @SerializedName("debts") val debts: List<DebtResponse>?
)
