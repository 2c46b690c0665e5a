/*
 * Runs reminders navigation on the NavController that the base class's withNavController supplies.
 * Each forward action first checks that the current destination is the reminders screen. If it is
 * not, the action reports a non-fatal exception tagged with the method name and does nothing.
 * Otherwise it passes the generated direction to navigateIfExists.
 */
package ru.bravania.app.feature.reminders.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.main.RemindersFragmentDirections
import ru.bravania.lib.log.SLog

class RemindersFeatureNavigatorImpl(context: Context) :
    BaseFeatureNavigator(context, TAG), RemindersFeatureNavigator {

    override fun navigateToRemindersArchive() = withNavController {
        // These actions are defined from remindersFragment only, so any other destination, or a
        // null one, is rejected.
        if (currentDestination?.id != R.id.remindersFragment) {
            SLog.report("[$TAG.navigateToRemindersArchive] unexpected currentDestination: $currentDestination")
            return@withNavController
        }
        navigateIfExists(
            RemindersFragmentDirections.actionRemindersFragmentToRemindersArchiveFragment()
        )
    }

    override fun navigateToCreateReminder() = withNavController {
        if (currentDestination?.id != R.id.remindersFragment) {
            SLog.report("[$TAG.navigateToReminderCreate] unexpected currentDestination: $currentDestination")
            return@withNavController
        }
        navigateIfExists(
            RemindersFragmentDirections.actionRemindersFragmentToCreateReminderFragment()
        )
    }

    override fun navigateToReminderInfo(reminderId: String) = withNavController {
        if (currentDestination?.id != R.id.remindersFragment) {
            SLog.report("[$TAG.navigateToReminderInfo] unexpected currentDestination: $currentDestination")
            return@withNavController
        }
        // The reminderId is passed into the generated direction as the info screen's argument.
        navigateIfExists(
            RemindersFragmentDirections.actionRemindersFragmentToReminderInfoFragment(reminderId)
        )
    }

    override fun navigateUp() = withNavController {
        // Inside the lambda the NavController receiver comes first, so this calls its navigateUp
        // rather than this method again.
        navigateUp()
    }
}

private const val TAG = "RemindersFeatureNavigator"

// Reports an unexpected navigation state as a non-fatal error.
private fun SLog.report(message: String) {
    // The Throwable argument picks a different report overload than this String extension, so the
    // call does not recurse.
    SLog.report(RemindersFeatureNavException(message))
}
