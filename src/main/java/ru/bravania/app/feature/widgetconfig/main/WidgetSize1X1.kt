package ru.bravania.app.feature.widgetconfig.main

/**
 * Size of the single-command provider; enables 1x1-only command rules.
 */
internal object WidgetSize1X1 : WidgetSize() {
    override fun toString() = "WidgetSize1X1"
}
