/*
 * Deprecated response extending SlnetResponse; its nullable hash is read from the
 * "vehicle_lib_hash" key.
 */
package ru.bravania.lib.slnet.model.vehicles

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

@Deprecated("Use Products.hash")
data class VehiclesHash(
        @SerializedName("vehicle_lib_hash")
        val hash: String?
) : SlnetResponse()
