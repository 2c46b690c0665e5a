/*
 * Provider that reports SMALL_WIDGET_WITHOUT_CONTROLS; callbacks and syncing come from the base
 * receiver.
 */
package ru.bravania.app.feature.widget

import ru.bravania.widgetrender.domain.WidgetType

public class SmallWidgetWithoutControls : BaseWidgetUpdateReceiver() {
    override val widgetType: WidgetType
        get() = WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS
}
