/*
 * Gson maps this token and delivered flag to JSON keys token and delivered.
 */
package ru.bravania.firebase.domain.model

import com.google.gson.annotations.SerializedName

data class TokenDelivery(
    @SerializedName("token") val token: String,
    @SerializedName("delivered") val delivered: Boolean,
)
