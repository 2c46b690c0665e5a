/*
 * Gson model of unit settings: an optional integer distance and an optional fuel conversion, both
 * defaulting to null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Units(
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("fuel")
    val fuelConversion: FuelUnitConversion? = null
)
