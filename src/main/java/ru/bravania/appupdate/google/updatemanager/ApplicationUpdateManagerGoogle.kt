/*
 * Wraps Play Core's AppUpdateManager behind the ApplicationUpdateManager interface, turning its
 * task callbacks and install-state listener into RxJava streams. On construction it registers a
 * listener that maps each reported install state to an AppUpdateStatus and pushes it into a
 * BehaviorSubject. checkAppUpdates queries update info once, caches the resulting availability in
 * a field and also pushes Downloaded into the same subject. Observers read that subject as a
 * Flowable keeping only the latest status, and hideUpdateNotification resets it to None.
 */
package ru.bravania.appupdate.google.updatemanager

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.appupdate.model.AppUpdateStatus
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.appupdate.updatemanager.UpdateAvailabilityStatus
import ru.bravania.lib.log.SLog

private const val TAG = "ApplicationUpdateManagerGoogle"
private const val PERCENT_MAX_VALUE = 100

internal class ApplicationUpdateManagerGoogle(
  private val appUpdateManager: AppUpdateManager
) : ApplicationUpdateManager {

  /**
   * Holds the latest status and replays it to new subscribers; starting at None means a subscriber
   * always receives a value at once.
   */
  private val appUpdateSubject = BehaviorSubject.createDefault<AppUpdateStatus>(AppUpdateStatus.None)

  /**
   * Result of the last successful checkAppUpdates; stays NO_UPDATE until one completes, and a
   * failed check leaves it unchanged.
   */
  private var updateAvailable = UpdateAvailabilityStatus.NO_UPDATE

  init {
    observeUpdateStatus()
  }

  override fun getUpdateDownloadStatus(): UpdateAvailabilityStatus {
    return updateAvailable
  }

  override fun checkAppUpdates(): Single<UpdateAvailabilityStatus> {
    return Single.create { emitter ->
      appUpdateManager.appUpdateInfo
        .addOnSuccessListener { appUpdateInfo ->
          SLog.v(TAG, "[checkAppUpdates] appUpdateInfo: %s", appUpdateInfo)
          // DOWNLOADED is tested first; NOT_DOWNLOADED needs an UNKNOWN install status, flexible
          // updates allowed and an update available, so an available update that disallows
          // FLEXIBLE maps to NO_UPDATE.
          updateAvailable = when {
            appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
              // Also feeds the subject, so observeInstallState subscribers see Downloaded from the
              // check alone.
              appUpdateSubject.onNext(AppUpdateStatus.Downloaded)
              UpdateAvailabilityStatus.DOWNLOADED
            }

            appUpdateInfo.installStatus() == InstallStatus.UNKNOWN
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
              UpdateAvailabilityStatus.NOT_DOWNLOADED
            }

            else -> UpdateAvailabilityStatus.NO_UPDATE
          }
          emitter.onSuccess(updateAvailable)
        }
        .addOnFailureListener { ex ->
          SLog.e(TAG, "[checkAppUpdates] failed: %s", ex)
          emitter.onError(ex)
        }
    }
  }

  override fun observeInstallState(): Flowable<AppUpdateStatus> {
    // LATEST drops intermediate statuses a slow subscriber cannot keep up with, such as rapid
    // progress values.
    return appUpdateSubject.toFlowable(BackpressureStrategy.LATEST)
  }

  override fun hideUpdateNotification() {
    appUpdateSubject.onNext(AppUpdateStatus.None)
  }

  private fun observeUpdateStatus() {
    appUpdateManager.registerListener { state ->
      val status = mapInstallStatus(state)
      SLog.v(TAG, "[observeUpdateStatus] state: %s", status)
      appUpdateSubject.onNext(status)
    }
  }

  private fun mapInstallStatus(installState: InstallState): AppUpdateStatus {
    return when (installState.installStatus()) {
      InstallStatus.UNKNOWN -> AppUpdateStatus.None
      InstallStatus.PENDING -> AppUpdateStatus.Pending
      InstallStatus.DOWNLOADING -> AppUpdateStatus.Downloading(
        progress = getDownloadProgress(
          bytesDownloaded = installState.bytesDownloaded(),
          totalBytesToDownload = installState.totalBytesToDownload()
        )
      )
      InstallStatus.DOWNLOADED -> AppUpdateStatus.Downloaded
      InstallStatus.INSTALLING -> AppUpdateStatus.Installing
      InstallStatus.INSTALLED -> AppUpdateStatus.Installed
      InstallStatus.FAILED -> AppUpdateStatus.Failed
      InstallStatus.CANCELED -> AppUpdateStatus.Cancelled
      else -> error("Invalid update status: $installState")
    }
  }

  private fun getDownloadProgress(bytesDownloaded: Long, totalBytesToDownload: Long): Int {
    // Example: 512 of 2048 bytes gives 0.25 * 100 = 25; toInt truncates, so 99.9 becomes 99.
    val progress = (bytesDownloaded.toDouble() / totalBytesToDownload * PERCENT_MAX_VALUE).toInt()
    SLog.v(TAG, "[getDownloadProgress] progress: %s", progress)
    return progress
  }

}
