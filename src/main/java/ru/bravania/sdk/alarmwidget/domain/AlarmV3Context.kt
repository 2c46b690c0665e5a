/*
 * Declares accessors keyed by alarm number for the enabled flag, hour, minute and days. It also
 * declares operations to save pending values and to drop stored ones, either for one alarm or for
 * all alarms.
 */
package ru.bravania.sdk.alarmwidget.domain

import ru.bravania.sdk.alarmwidget.domain.model.DayItem

interface AlarmV3Context : AlarmContext {

    fun putEnabled(value: Boolean, alarmNumber: Int): Boolean

    fun putHour(value: String, alarmNumber: Int): String

    fun putMinute(value: String, alarmNumber: Int): String

    fun putDays(value: List<DayItem>, alarmNumber: Int): List<DayItem>

    /**
     * The getters return nullable types, so callers must handle an alarm that has no stored value.
     */
    fun getEnabled(alarmNumber: Int): Boolean?

    fun getHour(alarmNumber: Int): String?

    fun getMinute(alarmNumber: Int): String?

    fun getDays(alarmNumber: Int): List<DayItem>?

    fun dropOrigValues(alarmNumber: Int)

    fun dropOrigValues()

    fun saveValues()

}
