/*
 * Binds one alarm to the remove callback, giving the row a no-argument click handler.
 */
package ru.bravania.app.feature.alarmsettings.settings

import ru.bravania.app.feature.alarmsettings.model.AlarmState

internal class AlarmRemoveHandler(
    private val onRemoveAlarmClick: (AlarmState) -> Unit,
    private val alarm: AlarmState
) : () -> Unit {
    override fun invoke() {
        onRemoveAlarmClick(alarm)
    }
}
