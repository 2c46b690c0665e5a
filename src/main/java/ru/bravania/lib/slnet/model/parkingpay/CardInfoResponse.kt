/*
 * Parses card_id, last_digit and type into nullable fields and can be passed wherever an
 * SlnetResponse is expected.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

data class CardInfoResponse(
    @SerializedName(value = "card_id") val cardId: Long?,
    @SerializedName(value = "last_digit") val lastDigit: String?,
    @SerializedName(value = "type") val type: String?
) : SlnetResponse()
