/*
 * Holds constants compiled under the JVM class name SettingsAlarmPresenterKt. Only
 * DEFAULT_ALARM_MODE, the view mode, is internal; the rest are private to this file.
 */
@file:JvmName("SettingsAlarmPresenterKt")

package ru.bravania.app.feature.alarmsettings

import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

internal val DEFAULT_ALARM_MODE = AlarmViewModel.Mode.VIEW
private const val NULL = -1
private const val DEFAULT_ALARM_HOUR = 8
private const val DEFAULT_ALARM_MINUTES = 0
private const val ID_GET_ALARMS = 1
private const val ID_SET_ALARMS = 2
private const val TAG = "SettingsAlarmPresenter"
private const val DEFAULT_ALARM_DISABLED = false
