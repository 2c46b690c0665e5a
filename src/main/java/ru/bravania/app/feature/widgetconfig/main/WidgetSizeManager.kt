package ru.bravania.app.feature.widgetconfig.main

/**
 * Reports the layout size of the widget being configured.
 */
interface WidgetSizeManager {
    val widgetSize: WidgetSize
}
