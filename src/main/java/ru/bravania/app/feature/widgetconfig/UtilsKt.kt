@file:JvmName("UtilsKt")

package ru.bravania.app.feature.widgetconfig

import ru.bravania.app.feature.widgetconfig.main.WidgetSize
import ru.bravania.app.feature.widgetconfig.main.WidgetSize1X1

// Priority of flavors:
// 1. Major: 1x1 widget has no buttons at all
// 2.1: override behavior for specific app
// 2.2: default behavior for other apps (like StarLine): ign <-> arm
fun defaultFlavorCmdList(widgetSize: WidgetSize): List<String> = when {
    // Checked first, so a 1x1 widget gets no commands even when an app-specific override would
    // apply.
    widgetSize is WidgetSize1X1 -> emptyList()
    isWebastoApp() -> listOf("webasto_off", "webasto_on")
    else -> listOf("ign", "arm")
}

// настройки можно делать для конкретного app. пример:
private fun isWebastoApp(): Boolean = false

@Suppress("SpellCheckingInspection")
private const val WEBASTO_FLAVOR = "webasto"
