/*
 * Five widget kinds; getWidgetSize groups them into three size objects.
 */
package ru.bravania.widgetrender.domain

enum class WidgetType {
    BIG_WIDGET_WITH_CONTROLS,
    BIG_WIDGET_WITHOUT_CONTROLS,
    SMALL_WIDGET_WITH_CONTROLS,
    SMALL_WIDGET_WITHOUT_CONTROLS,
    SINGLE_COMMAND_WIDGET
}
