/*
 * Maps every widget type to a size, with both small types yielding WidgetSizeMedium. Because the
 * when has no else branch, any new constant must be mapped here.
 */
package ru.bravania.widgetrender.domain

fun WidgetType.getWidgetSize(): WidgetSize {
    return when (this) {
        WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS, WidgetType.SMALL_WIDGET_WITH_CONTROLS -> WidgetSizeMedium
        WidgetType.BIG_WIDGET_WITHOUT_CONTROLS, WidgetType.BIG_WIDGET_WITH_CONTROLS -> WidgetSizeBig
        WidgetType.SINGLE_COMMAND_WIDGET -> WidgetSize1X1
    }
}
