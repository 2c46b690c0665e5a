/*
 * Binds one alarm to the toggle callback, dropping the switch value the row reports.
 */
package ru.bravania.app.feature.alarmsettings.settings

import ru.bravania.app.feature.alarmsettings.model.AlarmState

internal class AlarmToggleHandler(
    private val onToggleAlarmClick: (AlarmState) -> Unit,
    private val alarm: AlarmState
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onToggleAlarmClick(alarm)
    }
}
