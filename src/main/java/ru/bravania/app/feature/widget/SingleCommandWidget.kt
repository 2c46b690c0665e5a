/*
 * Provider that reports SINGLE_COMMAND_WIDGET; all callback handling comes from the base receiver.
 */
package ru.bravania.app.feature.widget

import ru.bravania.widgetrender.domain.WidgetType

public class SingleCommandWidget : BaseWidgetUpdateReceiver() {
    override val widgetType: WidgetType
        get() = WidgetType.SINGLE_COMMAND_WIDGET
}
