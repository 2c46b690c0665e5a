/*
 * Holds the request body that wraps the options under comfort_options; the list cannot be null but
 * may be empty.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionsRequest(
    @SerializedName("comfort_options")
    val comfortOptions: List<SmartComfortOptionRequest>
)
