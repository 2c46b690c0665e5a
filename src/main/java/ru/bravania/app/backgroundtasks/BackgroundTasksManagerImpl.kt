/*
 * Schedules the worker class given at construction through WorkManager, either as a one-time job
 * or as a periodic job, each under its own fixed unique name. Both enqueue methods cast the class
 * unchecked to a ListenableWorker type, build a request and replace whatever job already holds
 * that name. cancelWork only targets the one-time name, so a periodic job survives it.
 */
package ru.bravania.app.backgroundtasks

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog

public class BackgroundTasksManagerImpl(
    private val context: Context,
    private val backgroundWorkerClass: Class<*>
) : BackgroundTasksManager {

    @Suppress("UNCHECKED_CAST")
    override fun enqueueWork() {
        SLog.v(TAG, "[enqueueWork] start work = %s", backgroundWorkerClass)
        // Expedited when quota allows, otherwise run as ordinary work; linear backoff waits 10 s,
        // 20 s and 30 s after the first, second and third failed attempts.
        val request = checkNotNull(
            (backgroundWorkerClass as? Class<out ListenableWorker>)
                ?.let { workerClass ->
                    OneTimeWorkRequest.Builder(workerClass)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
                        .build()
                }
        ) { "${backgroundWorkerClass} not provided" }
        cancelWork()
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_TAG,
            ExistingWorkPolicy.REPLACE,
            request
        )
        SLog.v(TAG, "[enqueueWork] start work = %s", request.id)
    }

    @Suppress("UNCHECKED_CAST")
    override fun enqueuePeriodicWork() {
        SLog.v(TAG, "[enqueuePeriodicWork] start work = %s", backgroundWorkerClass)
        // Repeats every 900 000 ms (15 min, the WorkManager minimum) with a 300 000 ms flex
        // window, so each run falls in the last 5 minutes of its period.
        val request = checkNotNull(
            (backgroundWorkerClass as? Class<out ListenableWorker>)
                ?.let { workerClass ->
                    PeriodicWorkRequest.Builder(
                        workerClass,
                        900_000L,
                        TimeUnit.MILLISECONDS,
                        300_000L,
                        TimeUnit.MILLISECONDS
                    )
                        .build()
                }
        ) { "${backgroundWorkerClass} not provided" }
        // REPLACE restarts the periodic schedule from now on every call.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PERIODIC_WORK_TAG,
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
        SLog.v(TAG, "[enqueuePeriodicWork] start work = %s", request.id)
    }

    override fun cancelWork() {
        SLog.v(TAG, "[cancelWork] stop prev work = %s", WORK_TAG)
        WorkManager.getInstance(context).cancelUniqueWork(WORK_TAG)
    }
}

private const val WORK_TAG: String = "background_work"

private const val PERIODIC_WORK_TAG: String = "background_work_periodic"

private const val TAG: String = "BackgroundTasksManager"
