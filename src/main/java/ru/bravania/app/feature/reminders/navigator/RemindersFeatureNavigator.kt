/*
 * Navigation actions the reminders screens request, leaving each implementation to decide how it
 * is carried out.
 */
package ru.bravania.app.feature.reminders.navigator

interface RemindersFeatureNavigator {
    fun navigateToRemindersArchive()
    fun navigateToCreateReminder()
    fun navigateToReminderInfo(reminderId: String)
    fun navigateUp()
}
