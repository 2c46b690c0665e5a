/*
 * Acts on each collected side effect: a save result ends the given activity, and a duplicate
 * result shows a short toast through the context.
 */
package ru.bravania.app.feature.alarmsettings.settings

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import ru.bravania.app.feature.alarmsettings.R
import ru.bravania.lib.std.android.showShortToast

// Closes the screen once settings are saved, otherwise reports a duplicate alarm.
internal class AlarmSettingsEffectCollector(
    private val activity: Activity?,
    private val context: Context
) : FlowCollector<AlarmSettingsSideEffect> {
    override suspend fun emit(value: AlarmSettingsSideEffect) {
        when (value) {
            AlarmSettingsSideEffect.SettingsSaved -> {
                // With a null activity the save effect has no visible result.
                activity?.finish()
            }

            AlarmSettingsSideEffect.TimerAlreadyExists -> {
                context.showShortToast(R.string.settings_alarm_error_already_exists)
            }
        }
    }
}
