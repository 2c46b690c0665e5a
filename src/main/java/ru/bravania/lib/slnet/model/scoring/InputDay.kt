/*
 * Gson request body holding one non-null day value.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

data class InputDay(
        @SerializedName("day")
        val day: Long
)
