/*
 * Exposes the size kind of the widget being configured. The constants name the provider classes
 * that WidgetSizeManagerImpl matches against: one single-command, two small and three big-type
 * providers.
 */
package ru.bravania.app.feature.widgetconfig.main

private const val APPWIDGET_UPDATE_RECEIVER_CLASS =
    "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver"
private const val BIG_WIDGET_WITHOUT_CONTROLS_CLASS =
    "ru.bravania.app.feature.widget.BigWidgetWithoutControls"
private const val BIG_WIDGET_WITH_CONTROLS_CLASS =
    "ru.bravania.app.feature.widget.BigWidgetWithControls"
private const val SINGLE_COMMAND_WIDGET_CLASS =
    "ru.bravania.app.feature.widget.SingleCommandWidget"
private const val SMALL_WIDGET_WITHOUT_CONTROLS_CLASS =
    "ru.bravania.app.feature.widget.SmallWidgetWithoutControls"
private const val SMALL_WIDGET_WITH_CONTROLS_CLASS =
    "ru.bravania.app.feature.widget.SmallWidgetWithControls"

interface WidgetSizeManager {
    val widgetSize: WidgetSize
}
