/*
 * Provider used when updates are not supported, returning fixed no-op-style manager objects.
 */
package ru.bravania.appupdate

import ru.bravania.appupdate.startmanager.AppUpdateStartManager
import ru.bravania.appupdate.startmanager.AppUpdateStartManagerEmpty
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManagerDummy

object AppUpdateManagerProviderDummy : AppUpdateManagerProvider {
    override val startManager: AppUpdateStartManager
        get() = AppUpdateStartManagerEmpty

    override val updateManager: ApplicationUpdateManager
        get() = ApplicationUpdateManagerDummy
}
