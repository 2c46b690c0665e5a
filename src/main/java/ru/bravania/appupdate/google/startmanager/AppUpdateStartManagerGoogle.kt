/*
 * Drives in-app updates through the Play Core AppUpdateManager. Each start method first checks
 * Google Play services and, if they are missing, calls the caller's market callback instead.
 * Otherwise it fetches update info asynchronously and either completes an already downloaded
 * update or launches a flexible update flow, from an activity or through a result launcher.
 * Completion results are only logged.
 */
package ru.bravania.appupdate.google.startmanager

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import ru.bravania.appupdate.google.isGoogleServicesAvailable
import ru.bravania.appupdate.model.AppUpdateActivityParam
import ru.bravania.appupdate.model.AppUpdateParam
import ru.bravania.appupdate.model.AppUpdateResultLauncherParam
import ru.bravania.appupdate.startmanager.AppUpdateStartManager
import ru.bravania.lib.log.SLog

private const val TAG = "AppUpdateStartManagerGoogle"

class AppUpdateStartManagerGoogle(
    private val appUpdateManager: AppUpdateManager,
) : AppUpdateStartManager {

    /**
     * Acts only when params is an AppUpdateActivityParam; other param types are ignored without
     * any callback.
     */
    override fun startAppUpdate(params: AppUpdateParam) {
        (params as? AppUpdateActivityParam)?.also { param ->
            startOrOpenMarket(param.activity, param.openMarketCallback) {
                // Returns a task that is used to check for an update.
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                // The branch below runs only after the update info task succeeds.
                appUpdateInfoTask.addOnSuccessListener { updateInfo ->
                    SLog.v(TAG, "[startAppUpdate] updateInfo: %s", updateInfo)
                    // An already downloaded update is installed, otherwise the update flow is started.
                    when (updateInfo.installStatus()) {
                        InstallStatus.DOWNLOADED -> {
                            SLog.v(TAG, "[startAppUpdate] completeUpdate")
                            // Reuses installAppUpdate, which calls completeUpdate and ignores its
                            // params.
                            installAppUpdate(params)
                        }
                        else -> {
                            SLog.v(TAG, "[startAppUpdate] startUpdateFlow")
                            // Flexible updates download in the background; asset pack deletion is
                            // allowed to free space for the update.
                            val options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                                .setAllowAssetPackDeletion(true)
                                .build()
                            // Request the update.
                            appUpdateManager.startUpdateFlow(
                                updateInfo,
                                param.activity,
                                options
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Finishes installing an already downloaded update; success or failure is only logged, never
     * reported to the caller.
     */
    override fun installAppUpdate(params: AppUpdateParam) {
        appUpdateManager.completeUpdate()
            .addOnSuccessListener {
                SLog.v(TAG, "[installAppUpdate] install complete")
            }
            .addOnFailureListener { error ->
                SLog.v(TAG, "[installAppUpdate] install error: %s", error)
            }
    }


    /**
     * Same availability check and flexible options as startAppUpdate, but the flow result goes to
     * the caller's result launcher; it never calls completeUpdate itself.
     */
    override fun startAppUpdateForResult(params: AppUpdateParam) {
        (params as? AppUpdateResultLauncherParam)?.also { param ->
            startOrOpenMarket(param.activity, param.openMarketCallback) {
                appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        param.resultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                            .setAllowAssetPackDeletion(true).build()
                    )
                }
            }
        }
    }

    /**
     * Chooses between the update path and the market fallback so that neither start method touches
     * Play Core without Play services.
     */
    private fun startOrOpenMarket(
        context: Context,
        openMarketCallback: () -> Unit,
        onGoogleServicesAvailable: () -> Unit
    ) {
        if (context.isGoogleServicesAvailable()) {
            onGoogleServicesAvailable()
        } else {
            openMarketCallback()
        }
    }

}
