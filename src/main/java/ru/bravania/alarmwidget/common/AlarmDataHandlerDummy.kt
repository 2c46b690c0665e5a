/*
 * A do-nothing AlarmDataHandler singleton: the save and drop methods are empty, both day handlers
 * return an empty list, and the hour and minute handlers return an empty string whatever the
 * input.
 */
package ru.bravania.alarmwidget.common

import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay

object AlarmDataHandlerDummy : AlarmDataHandler {

    override fun saveValues() {
        // stub
    }

    override fun dropOrigValues() {
        // stub
    }

    override fun dropOrigValues(alarmNumber: Int) {
        // stub
    }

    override fun dropNewValues() {
        // stub
    }

    override fun onDayClick(alarm: ItemAlarmImpl, position: Int): List<ItemDay> {
        return emptyList()
    }

    override fun onRepeatClick(alarm: ItemAlarmImpl): List<ItemDay> {
        return emptyList()
    }

    override fun onHourChanged(value: String, alarmNumber: Int): String {
        return ""
    }

    override fun onMinuteChanged(value: String, alarmNumber: Int): String {
        return ""
    }

    /**
     * Because this always returns false, callers never see pending changes from this handler, and
     * onEnabled likewise never asks for a status change.
     */
    override fun hasChanges(): Boolean {
        return false
    }

    override fun onEnabled(value: Boolean, alarmNumber: Int): Boolean {
        return false
    }

}
