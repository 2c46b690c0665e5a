/*
 * Event code and its description text, read from JSON keys "code" and "desc".
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventDescriptionV5(
        @SerializedName("code") val type: Int?,
        @SerializedName("desc") val description: String?
)
