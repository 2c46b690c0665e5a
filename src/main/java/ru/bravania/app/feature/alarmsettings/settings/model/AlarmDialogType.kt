/*
 * Sealed set of dialog states for alarm settings: none, editing one alarm's time, a save prompt,
 * progress, or a get or set error.
 */
package ru.bravania.app.feature.alarmsettings.settings.model

import ru.bravania.app.feature.alarmsettings.model.AlarmState

sealed interface AlarmDialogType {

    data object None : AlarmDialogType

    data class EditTime(val alarm: AlarmState) : AlarmDialogType

    data object SaveChanges : AlarmDialogType

    data object Progress : AlarmDialogType

    sealed interface Error : AlarmDialogType {

        data object GetAlarmsError : Error

        data object SetAlarmsError : Error
    }
}
