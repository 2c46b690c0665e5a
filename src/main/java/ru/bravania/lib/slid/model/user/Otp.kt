/*
 * Holds a one-time password read from the "otp" key and exposed as password, along with its "ttl"
 * value.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName

data class Otp(
    @SerializedName("otp")
    val password: String? = null,
    @SerializedName("ttl")
    val ttl: Int? = null
)
