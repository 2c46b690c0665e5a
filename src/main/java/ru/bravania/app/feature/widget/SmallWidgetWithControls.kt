/*
 * Provider that reports SMALL_WIDGET_WITH_CONTROLS; callbacks and syncing come from the base
 * receiver.
 */
package ru.bravania.app.feature.widget

import ru.bravania.widgetrender.domain.WidgetType

public class SmallWidgetWithControls : BaseWidgetUpdateReceiver() {
    override val widgetType: WidgetType
        get() = WidgetType.SMALL_WIDGET_WITH_CONTROLS
}
