/*
 * Declares conversions between the editable alarm, its summary, the list-row model and the SDK's
 * domain Alarm, with row and domain models mapped both ways.
 */
package ru.bravania.app.feature.alarmsettings

import ru.bravania.app.feature.alarmsettings.model.AlarmEditable
import ru.bravania.app.feature.alarmsettings.model.AlarmSummary
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel
import ru.bravania.sdk.settings.domain.model.Alarm

interface AlarmMapper {
    fun mapToSummary(alarm: AlarmEditable): AlarmSummary
    fun mapToView(alarm: Alarm): AlarmViewModel
    fun mapToDomain(alarm: AlarmViewModel): Alarm
}
