/*
 * One-shot results the view model sends to the screen after user actions.
 */
package ru.bravania.app.feature.alarmsettings.settings

sealed interface AlarmSettingsSideEffect {
    data object SettingsSaved : AlarmSettingsSideEffect
    data object TimerAlreadyExists : AlarmSettingsSideEffect
}
