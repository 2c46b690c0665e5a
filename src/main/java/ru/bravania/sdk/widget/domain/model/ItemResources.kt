/*
 * Bundles one vehicle resource variant and one icon resource variant into a single value.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemResources(
    val vehicleResources: ItemVehicleResources,
    val iconResources: ItemIconResources
)
