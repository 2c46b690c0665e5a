/*
 * Holds the comfort_options array of option states plus a url; either value may be null when its
 * key is missing.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionsResponse(
    @SerializedName("comfort_options")
    val smartComfortOptions: List<SmartComfortOptionResponse>?,

    @SerializedName("url")
    val url: String?
)
