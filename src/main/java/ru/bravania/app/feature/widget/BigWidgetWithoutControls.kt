/*
 * Internal provider that reports BIG_WIDGET_WITHOUT_CONTROLS and otherwise behaves as the base
 * receiver.
 */
package ru.bravania.app.feature.widget

import ru.bravania.widgetrender.domain.WidgetType

internal class BigWidgetWithoutControls : BaseWidgetUpdateReceiver() {
    override val widgetType: WidgetType
        get() = WidgetType.BIG_WIDGET_WITHOUT_CONTROLS
}
