/*
 * Sealed base carrying the path that previewUrl turns into an image URL; ItemVehicle overrides it.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class VehicleCatalogItem(
    open val path: String,
)
