/*
 * Outer envelope reading the debts container from the data key.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class DebtDataResponse(
        @SerializedName("data") val data: DebtsResponse?
)
