/*
 * Gson model with an optional numeric code read from the "move_code" key, defaulting to null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class TransferCode(
    @SerializedName("move_code")
    val code: Int? = null
)
