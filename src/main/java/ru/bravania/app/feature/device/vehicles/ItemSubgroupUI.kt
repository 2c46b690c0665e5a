/*
 * Plain data for a subgroup held inside a group; it is not itself an ItemUI.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemSubgroupUI(
        val id: String,
        val previewUrl: String,
        val path: String,
        val title: String
)
