/*
 * Size singleton that getWidgetSize returns for the single-command type.
 */
package ru.bravania.widgetrender.domain

object WidgetSize1X1 : WidgetSize() {
    override fun toString(): String {
        return "WidgetSize1X1"
    }
}
