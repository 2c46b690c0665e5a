/*
 * Five independent flags that ItemVehicleResourcesDefault combines to choose a sedan theme name.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemVehicleState(
    val alarm: Boolean,
    val door: Boolean,
    val hood: Boolean,
    val trunk: Boolean,
    val engine: Boolean
)
