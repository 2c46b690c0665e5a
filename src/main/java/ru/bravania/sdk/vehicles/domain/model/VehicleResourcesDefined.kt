/*
 * Resource set with a hash and files; icons fall back to IconResourcesDefault when omitted.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleResourcesDefined(
    val hash: String,
    val files: VehicleFiles,
    val icons: IconResources = IconResourcesDefault,
) : VehicleResources()
