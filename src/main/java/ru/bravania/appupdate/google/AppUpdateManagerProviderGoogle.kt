/*
 * Provider backed by the Play Core update API, built from a context and exposing both managers
 * over one shared AppUpdateManager.
 */
package ru.bravania.appupdate.google

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import ru.bravania.appupdate.AppUpdateManagerProvider
import ru.bravania.appupdate.google.startmanager.AppUpdateStartManagerGoogle
import ru.bravania.appupdate.google.updatemanager.ApplicationUpdateManagerGoogle
import ru.bravania.appupdate.startmanager.AppUpdateStartManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager

class AppUpdateManagerProviderGoogle(context: Context) : AppUpdateManagerProvider {

    /**
     * Created once per provider so the start and update managers act on the same underlying update
     * session.
     */
    private val googleUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    override val startManager: AppUpdateStartManager =
        AppUpdateStartManagerGoogle(googleUpdateManager)
    override val updateManager: ApplicationUpdateManager =
        ApplicationUpdateManagerGoogle(googleUpdateManager)

}
