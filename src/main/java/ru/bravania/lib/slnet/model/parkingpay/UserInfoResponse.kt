/*
 * Parking account info for the user, unwrapped from the data envelope; every field is nullable, so
 * missing JSON keys stay null.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class UserInfoResponse(
    @SerializedName("is_register") val registered: Boolean?,
    @SerializedName("debt_amount") val debtAmount: Int?,
    @SerializedName("card") val cardInfo: CardInfoResponse?,
) : SlnetResponse()
