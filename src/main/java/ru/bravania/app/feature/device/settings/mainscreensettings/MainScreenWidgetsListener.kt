/*
 * Receives module edits from the list: the module of a tapped row, and drag moves given as adapter
 * positions.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule

interface MainScreenWidgetsListener {
    fun onModuleVisibilityChanged(module: ItemMainScreenModule)
    fun onModulePositionChanged(fromPosition: Int, toPosition: Int)
}
