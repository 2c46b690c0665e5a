/*
 * Three singleton error cases, so a when over them needs no else.
 */
package ru.bravania.app.feature.alarmsettings.model

sealed class AlarmSettingsError {

  object GetAlarmsError : AlarmSettingsError()

  object SetAlarmsError : AlarmSettingsError()

  object AlarmAlreadyExists : AlarmSettingsError()
}
