/*
 * Vehicle item data; unlike groups, its parent is non-null, and it tracks a selected flag.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemVehicleUI(
        override val id: String,
        val previewUrl: String,
        val characteristicsUrl: String,
        val parent: String,
        val path: String,
        val selected: Boolean
) : ItemUI(id)
