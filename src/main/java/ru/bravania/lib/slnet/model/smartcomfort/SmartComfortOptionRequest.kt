/*
 * Holds one option sent to the server; modifier defaults to null, and Gson leaves null fields out
 * by default unless serializeNulls is enabled.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionRequest(
    @SerializedName("id")
    val id: String,

    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("modifier")
    val modifier: SmartComfortOptionModifierRequest? = null
)
