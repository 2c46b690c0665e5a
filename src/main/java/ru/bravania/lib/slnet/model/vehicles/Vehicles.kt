/*
 * Deprecated response whose "vehicles" key holds a single root Attribute tree rather than a list.
 */
package ru.bravania.lib.slnet.model.vehicles

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

@Deprecated("Use ProductList")
data class Vehicles(
        @SerializedName("vehicles")
        val vehicles: Attribute?
) : SlnetResponse()
