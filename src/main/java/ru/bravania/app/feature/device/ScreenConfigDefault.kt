/*
 * Holds a page list, which defaults to only the MAP widget, and a selected page index that starts
 * at 0.
 */
package ru.bravania.app.feature.device

import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType

data class ScreenConfigDefault(
    val pages: List<ItemMainScreenWidgetType> = listOf(ItemMainScreenWidgetType.MAP),
    val selectedPagePosition: Int = 0,
) : ScreenConfig()
