/*
 * Wires the settings screen's alarm edits into an AlarmV3Context. Each edit is written to the
 * context at once, and the caller gets back either the value the context returns (run through
 * formatTime for hour and minute) or the rebuilt day list. The day handlers assume every day item
 * is an ItemDayV3. hasChanges, saveValues and the drop methods simply forward to the context.
 */
package ru.bravania.alarmwidget.settings

import ru.bravania.alarmwidget.common.AlarmDataHandler
import ru.bravania.alarmwidget.common.formatTime
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.common.model.ItemDayV3
import ru.bravania.sdk.alarmwidget.domain.AlarmV3Context

internal class AlarmDataHandlerV3(
    private val context: AlarmV3Context
) : AlarmDataHandler {

    init {
        // Discards pending new values in the context at construction, before any edit through this
        // handler.
        context.dropNewValues()
    }

    override fun onEnabled(value: Boolean, alarmNumber: Int): Boolean =
        context.putEnabled(value, alarmNumber)

    override fun onHourChanged(value: String, alarmNumber: Int): String =
        context.putHour(value, alarmNumber)
            .formatTime()

    override fun onMinuteChanged(value: String, alarmNumber: Int): String =
        context.putMinute(value, alarmNumber)
            .formatTime()

    /**
     * Only the day whose position matches is toggled; other days keep the same instances. The
     * whole list, not just the changed day, is then stored in the context under alarm.position.
     */
    override fun onDayClick(alarm: ItemAlarmImpl, position: Int): List<ItemDay> {
        return alarm.days.map {
            if (position == it.position) {
                (it as ItemDayV3).copy(checked = !it.checked)
            } else {
                it
            }
        }.also {
            context.putDays(it.mapToDomain(), alarm.position)
        }
    }

    // Clears all days if any is checked, otherwise checks only the first one
    override fun onRepeatClick(alarm: ItemAlarmImpl): List<ItemDay> =
        if (alarm.days.any { it.checked }) {
            alarm.days.map {
                (it as ItemDayV3).copy(checked = false)
            }.also {
                context.putDays(it.mapToDomain(), alarm.position)
            }
        } else {
            // For seven unchecked days, list index 0 becomes checked and indices 1 to 6 stay
            // false. POSITION_DEFAULT is compared with the list index, not with day.position.
            alarm.days.mapIndexed { index, day ->
                (day as ItemDayV3).copy(checked = index == POSITION_DEFAULT)
            }.also {
                context.putDays(it.mapToDomain(), alarm.position)
            }
        }

    override fun hasChanges(): Boolean =
        context.hasChanges()

    override fun saveValues() {
        context.saveValues()
    }

    override fun dropOrigValues(alarmNumber: Int) {
        context.dropOrigValues(alarmNumber)
    }

    override fun dropOrigValues() {
        context.dropOrigValues()
    }

    override fun dropNewValues() {
        context.dropNewValues()
    }
}
