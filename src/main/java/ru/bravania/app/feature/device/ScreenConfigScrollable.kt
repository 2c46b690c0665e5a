/*
 * Config holding an ordered module list, which is empty unless a list is passed in.
 */
package ru.bravania.app.feature.device

import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType

data class ScreenConfigScrollable(
    val modules: List<ItemMainScreenWidgetType> = emptyList(),
) : ScreenConfig()
