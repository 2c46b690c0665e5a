package ru.bravania.pushkit.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Результат доставки токена.
 */
data class TokenDelivery(
    @field:SerializedName("token")
    val token: String,

    @field:SerializedName("delivered")
    val delivered: Boolean,

    @field:SerializedName("valid")
    val valid: Boolean = true
)
