/*
 * Gson model of a period, with its start and end held as non-null Int values.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class Period(
    @SerializedName("period_start") val start: Int,
    @SerializedName("period_end") val end: Int
)
