/*
 * Binds one alarm to the expand callback; the expanded flag the row reports is not passed on.
 */
package ru.bravania.app.feature.alarmsettings.settings

import ru.bravania.app.feature.alarmsettings.model.AlarmState

internal class AlarmExpandHandler(
    private val onExpandAlarmClick: (AlarmState) -> Unit,
    private val alarm: AlarmState
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        onExpandAlarmClick(alarm)
    }
}
