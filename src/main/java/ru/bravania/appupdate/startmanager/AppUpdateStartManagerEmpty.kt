/*
 * Provides an AppUpdateStartManager whose three start and install calls ignore their params and
 * return Unit, so nothing is launched.
 */
package ru.bravania.appupdate.startmanager

import ru.bravania.appupdate.model.AppUpdateParam

object AppUpdateStartManagerEmpty : AppUpdateStartManager {
    override fun startAppUpdate(params: AppUpdateParam) = Unit
    override fun startAppUpdateForResult(params: AppUpdateParam) = Unit
    override fun installAppUpdate(params: AppUpdateParam) = Unit
}
