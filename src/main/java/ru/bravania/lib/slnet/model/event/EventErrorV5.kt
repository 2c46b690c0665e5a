/*
 * One error code with its description, from JSON keys "code" and "desc".
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventErrorV5(
        @SerializedName("code") val code: Int?,
        @SerializedName("desc") val description: String?)
