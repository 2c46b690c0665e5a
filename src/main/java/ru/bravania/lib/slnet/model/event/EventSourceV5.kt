/*
 * One event source code with its description, from keys "code" and "desc".
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventSourceV5(
        @SerializedName("code") val code: Int?,
        @SerializedName("desc") val description: String?)
