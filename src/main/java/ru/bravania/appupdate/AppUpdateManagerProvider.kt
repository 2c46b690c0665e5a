/*
 * Gives access to a paired start manager and update manager for in-app updates.
 */
package ru.bravania.appupdate

import ru.bravania.appupdate.startmanager.AppUpdateStartManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager

interface AppUpdateManagerProvider {
    val startManager: AppUpdateStartManager
    val updateManager: ApplicationUpdateManager
}
