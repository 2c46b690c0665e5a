/*
 * Binds one alarm to the shared day-click callback, so each row gets a handler that only takes the
 * tapped day.
 */
package ru.bravania.app.feature.alarmsettings.settings

import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay

internal class AlarmDayClickHandler(
    private val onDayClick: (AlarmState, ItemAlarmDay) -> Unit,
    private val alarm: AlarmState
) : (ItemAlarmDay) -> Unit {
    override fun invoke(day: ItemAlarmDay) {
        onDayClick(alarm, day)
    }
}
