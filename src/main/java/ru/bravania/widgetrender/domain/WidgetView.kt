package ru.bravania.widgetrender.domain

import ru.bravania.sdk.widget.domain.model.WidgetItem

interface WidgetView {

    /**
     * Draws the given item into the view's widget layout.
     */
    fun onDraw(widgetItem: WidgetItem)
}
