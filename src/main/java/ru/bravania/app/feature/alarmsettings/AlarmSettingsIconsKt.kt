/*
 * Supplies the icon set to composables through a composition local that throws when no provider
 * exists. It also defines a default set that mixes app-level and feature-level drawables.
 */
@file:JvmName("AlarmSettingsIconsKt")

package ru.bravania.app.feature.alarmsettings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAlarmSettingsIcons: ProvidableCompositionLocal<AlarmSettingsIcons> =
    staticCompositionLocalOf { error("AlarmSettingsIcons not provided") }

val baseAlarmSettingsIcons: AlarmSettingsIcons
    get() = AlarmSettingsIcons(
        delete = ru.bravania.app.R.drawable.ic_delete_24dp,
        add = ru.bravania.app.R.drawable.ic_add_white_24dp,
        done = ru.bravania.app.R.drawable.ic_done_white_24dp,
        noAlarms = R.drawable.time_add_clock_alarm_set,
        arrowDown = R.drawable.ic_keyboard_arrow_down_24dp,
    )

/**
 * Returns the base set unchanged. Each read of either getter creates a new instance, and the
 * activity provides this one.
 */
val alarmSettingsIcons: AlarmSettingsIcons
    get() = baseAlarmSettingsIcons
