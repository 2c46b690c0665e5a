/*
 * Deprecated pairing of an event code with its text, read from "code" and "desc".
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class EventDescription(
        @SerializedName("code") val type: Int?,
        @SerializedName("desc") val description: String?
)
