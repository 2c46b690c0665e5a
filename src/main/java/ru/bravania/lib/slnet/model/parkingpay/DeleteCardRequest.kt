/*
 * Request body naming the card to remove by its required card_id.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class DeleteCardRequest(
    @SerializedName("card_id") val cardId: Long
)
