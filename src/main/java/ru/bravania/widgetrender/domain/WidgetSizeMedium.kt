/*
 * Size singleton that getWidgetSize returns for both small widget types.
 */
package ru.bravania.widgetrender.domain

object WidgetSizeMedium : WidgetSize() {
    override fun toString(): String {
        return "WidgetSizeMedium"
    }
}
