/*
 * Callback interface that catalog rows use to report a tapped subgroup.
 */
package ru.bravania.app.feature.device.vehicles

interface GroupsListener {

    fun onSubgroupClick(subgroup: ItemSubgroupUI)

}
