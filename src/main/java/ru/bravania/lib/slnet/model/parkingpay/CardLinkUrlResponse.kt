/*
 * Inner object of that data envelope, exposing a nullable url string.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class CardLinkUrlResponse(
    @SerializedName("url") val url: String?
)
