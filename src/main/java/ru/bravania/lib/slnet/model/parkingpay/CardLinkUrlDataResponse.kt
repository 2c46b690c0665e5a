/*
 * Unwraps the data envelope holding the card-link URL; usable as an SlnetResponse.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

data class CardLinkUrlDataResponse(
    @SerializedName("data") val data: CardLinkUrlResponse?
) : SlnetResponse()
