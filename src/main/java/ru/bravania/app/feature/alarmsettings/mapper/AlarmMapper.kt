/*
 * Converts alarms between the domain model and view state; the caller supplies the view id.
 */
package ru.bravania.app.feature.alarmsettings.mapper

import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.sdk.settings.domain.model.Alarm

interface AlarmMapper {

    fun mapToView(id: Int, alarm: Alarm): AlarmState

    fun mapToDomain(alarm: AlarmState): Alarm
}
