/*
 * Wraps one email string, read from the JSON key "email" into value.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName

data class UserEmail(
    @SerializedName("email")
    val value: String? = null
)
