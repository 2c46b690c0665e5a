/*
 * Wraps the comfort_options array of library entries; the list is null if the key is absent.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionsLibraryResponse(
    @SerializedName("comfort_options")
    val smartComfortOptions: List<SmartComfortOptionInfo>?
)
