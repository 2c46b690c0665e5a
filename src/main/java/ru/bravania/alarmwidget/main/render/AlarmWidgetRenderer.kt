package ru.bravania.alarmwidget.main.render

import io.reactivex.Completable
import ru.bravania.alarmwidget.common.model.ItemAlarmList

/**
 * Handles rendering information within widget.
 */
interface AlarmWidgetRenderer {

    /**
     * Renders the given information within widget.
     *
     * @param widgetItem Information that will be rendered within the widget.
     * @param updating Represents if the chain of workers keeps updating the widget or is finishing.
     */
    fun render(widgetItem: ItemAlarmList, updating: Boolean): Completable

    /**
     * Renders information for the widget with the given id.
     *
     * @param widgetItem Information that will be rendered within the widget.
     * @param appWidgetId System id that corresponds to the widget.
     */
    fun renderCached(widgetItem: ItemAlarmList, appWidgetId: Int): Completable
}
