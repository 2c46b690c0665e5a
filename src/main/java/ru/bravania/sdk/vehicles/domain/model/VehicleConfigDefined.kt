/*
 * Config case that carries a path and hash, unlike the data-free VehicleConfigEmpty.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleConfigDefined(
    val path: String,
    val hash: String,
) : VehicleConfig()
