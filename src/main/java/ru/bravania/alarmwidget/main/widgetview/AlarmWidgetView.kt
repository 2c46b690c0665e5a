/*
 * Common contract for drawing an alarm list item into widget RemoteViews.
 */
package ru.bravania.alarmwidget.main.widgetview

import ru.bravania.alarmwidget.common.model.ItemAlarmList

interface AlarmWidgetView {
    fun onDraw(widgetItem: ItemAlarmList)
}
