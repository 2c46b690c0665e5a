/*
 * Gson-mapped pair of a hash string and Vehicles, read from keys "hash" and "vehicles".
 */
package ru.bravania.sdk.vehicles.data

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.vehicles.Vehicles

data class HashedVehicles(
    @SerializedName("hash") val hash: String,
    @SerializedName("vehicles") val vehicles: Vehicles
)
