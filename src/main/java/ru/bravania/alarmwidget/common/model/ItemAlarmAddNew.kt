/*
 * Singleton alarm entry with no data; toString returns a fixed name instead of the default
 * identity string.
 */
package ru.bravania.alarmwidget.common.model

object ItemAlarmAddNew: ItemAlarm() {
    override fun toString(): String {
        return "ItemAlarmAddNew"
    }
}
