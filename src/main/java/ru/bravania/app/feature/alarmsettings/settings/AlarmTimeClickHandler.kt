/*
 * Binds one alarm to the time-click callback, giving the row a no-argument handler.
 */
package ru.bravania.app.feature.alarmsettings.settings

import ru.bravania.app.feature.alarmsettings.model.AlarmState

internal class AlarmTimeClickHandler(
    private val onTimeClick: (AlarmState) -> Unit,
    private val alarm: AlarmState
) : () -> Unit {
    override fun invoke() {
        onTimeClick(alarm)
    }
}
