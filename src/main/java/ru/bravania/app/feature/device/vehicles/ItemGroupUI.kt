/*
 * Data for a group item: icon, path, title, a nullable parent and its subgroups.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemGroupUI(
        override val id: String,
        val iconUrl: String,
        val path: String,
        val parent: String?,
        val title: String,
        val subGroups: List<ItemSubgroupUI>
) : ItemUI(id)
