/*
 * A named integer option; both fields default to null, so it can be built with no arguments.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: Int? = null
)
