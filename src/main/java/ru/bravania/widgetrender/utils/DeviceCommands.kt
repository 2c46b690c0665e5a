/*
 * Picks the default command keys for a widget size, and reads from a boolean resource whether
 * custom commands can be configured.
 */
package ru.bravania.widgetrender.utils

import android.content.Context
import ru.bravania.widgetrender.domain.WidgetSize
import ru.bravania.widgetrender.domain.WidgetSize1X1
import ru.bravania.widgetsync.R

private const val WEBASTO_FLAVOR = "webasto"

private val isWebastoApp: Boolean get() = false

/**
 * A 1x1 widget gets no commands, and every other size gets two, chosen by isWebastoApp.
 */
fun defaultFlavorCmdList(widgetSize: WidgetSize): List<String> {
    return when (widgetSize) {
        is WidgetSize1X1 -> emptyList()
        else -> when {
            isWebastoApp -> listOf("webasto_off", "webasto_on")
            else -> listOf("ign", "arm")
        }
    }
}

val Context.isCustomCommandConfigurable
    get() = resources.getBoolean(R.bool.custom_command_configurable)
