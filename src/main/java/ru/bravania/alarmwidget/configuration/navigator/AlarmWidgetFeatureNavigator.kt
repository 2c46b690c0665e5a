/*
 * Navigation actions that the alarm widget screens ask for.
 */
package ru.bravania.alarmwidget.configuration.navigator

interface AlarmWidgetFeatureNavigator {

    fun navigateUp()

    fun navigateToEditAlarm()
}
