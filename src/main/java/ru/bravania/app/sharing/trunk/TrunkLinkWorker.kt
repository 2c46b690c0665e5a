/*
 * Periodic background job that keeps the trunk link notification in line with the selected
 * device's existing link. When the app is not in the foreground, it waits for the first
 * selected-device state and fetches that device's link. It then shows the notification for a
 * common link or cancels it otherwise. In the foreground it only cancels. Errors log, cancel and
 * end the run as failure, and every path stops the worker.
 */
package ru.bravania.app.sharing.trunk

import android.app.ActivityManager
import android.content.Context

import androidx.work.WorkerParameters

import io.reactivex.Single

import ru.bravania.app.getAppComponent
import ru.bravania.app.sharing.parseExpirationTime
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleWorker
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkCommon

private const val TAG = "TrunkLinkWorker"

class TrunkLinkWorker(
    context: Context, params: WorkerParameters
) : LifecycleWorker(TAG, context, params) {


    override fun createWork(): Single<Result> {
        val context = applicationContext
        return if (context.appInBackground()) {
            context.getAppComponent()
                .deviceInteractor
                .state
                .observeOn(context.getAppComponent().uiScheduler)
                .doOnSubscribe {
                    SLog.v(TAG, "[createWork] no args")
                }
                .doOnNext {
                    SLog.v(TAG, "[createWork] state: %s", it)
                }
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .firstOrError()
                .flatMap { deviceId ->
                    context.getAppComponent().trunkInteractor.getExistingLink(deviceId)
                        .doOnSuccess {
                            SLog.v(TAG, "[createWork] link: %s", it)
                        }
                        .flatMap { trunkLink -> Single.just(deviceId to trunkLink) }
                }
                .doOnSuccess { (deviceId, trunkLink) ->
                    val notificationData = when (trunkLink) {
                        is ItemTrunkLinkCommon -> mapNotificationData(deviceId, trunkLink)
                        else -> {
                            context.getAppComponent().trunkLinkNotificationManager.cancelNotification()
                            null
                        }                    }
                    if (notificationData != null)
                        context.getAppComponent().trunkLinkNotificationManager.showNotification(
                            notificationData
                        )
                }
                .map {
                    Result.success()
                }
                .doOnError {
                    SLog.e(TAG, "[createWork] failed: %s", it)
                }
                .doOnError {
                    context.getAppComponent().trunkLinkNotificationManager.cancelNotification()
                }
                .onErrorReturn {
                    Result.failure()
                }
        } else {
            context.getAppComponent().trunkLinkNotificationManager
                .cancelNotification()
            Single.just(Result.success())
        }.doFinally {
            stopWorker()
        }
    }

    /**
     * Throws ClassCastException if the application class is not a LifecycleApplication.
     */
    override fun getApplication(): LifecycleApplication = applicationContext as LifecycleApplication


    /**
     * Arguments in constructor order: device ID, link, parsed expiration, description.
     */
    private fun mapNotificationData(
        deviceId: Long,
        link: ItemTrunkLinkCommon
    ) = TrunkLinkNotificationData(
        deviceId, link.link, link.expiration.parseExpirationTime(), link.description
    )

    private fun Context.appInBackground(): Boolean {
        val myPackageName = this.packageName
        // With no ActivityManager or no process list this returns false, so the worker treats the
        // app as foreground and cancels the notification.
        val runningProcesses = (this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses ?: return false
        var inBackgroundMode = true
        // Counts as background unless this package's own process reports foreground importance; a
        // process that is only visible still counts as background.
        runningProcesses.firstOrNull { it.processName == myPackageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }?.let {
            inBackgroundMode = false
        }
        return inBackgroundMode
    }
}
