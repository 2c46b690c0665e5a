/*
 * Holds the "user_token" string and its "valid" flag; each stays null if missing.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName

data class UserToken(
    @SerializedName("user_token")
    val value: String? = null,
    @SerializedName("valid")
    val valid: Boolean? = null,
)
