/*
 * Size singleton that getWidgetSize returns for both big widget types.
 */
package ru.bravania.widgetrender.domain

object WidgetSizeBig : WidgetSize() {
    override fun toString(): String {
        return "WidgetSizeBig"
    }
}
