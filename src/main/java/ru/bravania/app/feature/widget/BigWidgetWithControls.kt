/*
 * Open provider reporting BIG_WIDGET_WITH_CONTROLS; AppWidgetUpdateReceiver extends it.
 */
package ru.bravania.app.feature.widget

import ru.bravania.widgetrender.domain.WidgetType

open class BigWidgetWithControls : BaseWidgetUpdateReceiver() {
    override val widgetType: WidgetType
        get() = WidgetType.BIG_WIDGET_WITH_CONTROLS
}
