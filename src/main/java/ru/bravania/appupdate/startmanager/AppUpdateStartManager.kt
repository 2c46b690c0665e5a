package ru.bravania.appupdate.startmanager

import ru.bravania.appupdate.model.AppUpdateParam

/**
 * Starts and completes an in-app update of the store the app came from. Each implementation reads
 * only the AppUpdateParam variant it needs and ignores the others.
 */
interface AppUpdateStartManager {

    fun startAppUpdate(params: AppUpdateParam)

    fun startAppUpdateForResult(params: AppUpdateParam)

    fun installAppUpdate(params: AppUpdateParam)
}
