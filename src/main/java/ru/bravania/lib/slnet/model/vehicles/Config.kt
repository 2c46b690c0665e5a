/*
 * Deprecated response extending SlnetResponse that carries one nullable Vehicle under the
 * "vehicle" key.
 */
package ru.bravania.lib.slnet.model.vehicles

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

@Deprecated("Use ScreenElement")
data class Config(
        @SerializedName("vehicle")
        val vehicle: Vehicle?
) : SlnetResponse()
