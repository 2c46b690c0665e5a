package ru.bravania.app.feature.widgetconfig.main

/**
 * Size for the big providers and the update receiver provider.
 */
internal object WidgetSizeBig : WidgetSize() {
    override fun toString() = "WidgetSizeBig"
}
