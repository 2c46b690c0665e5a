/*
 * Moves between the alarm widget screens through the nav controller supplied by
 * BaseFeatureNavigator. Going to the edit screen is allowed only from the toggle screen. From any
 * other destination, or when none is current, nothing navigates and the problem is reported
 * through SLog as an AlarmWidgetFeatureNavException.
 */
package ru.bravania.alarmwidget.configuration.navigator

import android.content.Context

import ru.bravania.alarmwidget.configuration.R
import ru.bravania.alarmwidget.configuration.toggle.AlarmToggleFragmentDirections
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.lib.log.SLog

internal class AlarmWidgetFeatureNavigatorImpl(context: Context) :
    BaseFeatureNavigator(context, TAG), AlarmWidgetFeatureNavigator {

    override fun navigateToEditAlarm() {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                // The action is defined for the toggle screen, so it is used only when that screen
                // is current.
                R.id.alarmToggleFragment -> {
                    val directions = AlarmToggleFragmentDirections.actionAlarmToggleFragmentToEditAlarmFragment()
                    navigateIfExists(navController, directions)
                }
                else -> SLog.report("[$TAG.navigateToEditAlarm] unexpected destination: ${navController.currentDestination}")
            }
        }
    }

    override fun navigateUp() {
        withNavController { navController ->
            navController.navigateUp()
        }
    }
}
