/*
 * Rx-based worker like LifecycleWorker, except the application comes in through the constructor
 * and logs use the worker's own tag.
 */
package ru.bravania.lib.std.lifecycle.android

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import ru.bravania.lib.log.SLog

@Suppress("MemberVisibilityCanBePrivate")
abstract class LocalizedLifecycleWorker(
    private val tag: String,
    private val lifecycleApplication: LifecycleApplication,
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    /**
     * The start is dispatched before super.startWork begins the work.
     */
    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        lifecycleApplication.dispatchWorkerStarted(this)
        return super.startWork()
    }

    /**
     * Cancellation is optional; the stop dispatch always runs, even when cancel is false.
     */
    fun stopWorker(cancel: Boolean = true) {
        SLog.v(tag, "[stopWorker] no args")

        if (cancel) {
            WorkManager.getInstance(applicationContext).cancelWorkById(id)
        }

        lifecycleApplication.dispatchWorkerStopped(this)
    }

    /**
     * Only logs; no stop dispatch happens here.
     */
    override fun onStopped() {
        SLog.v(tag, "[onStopped] id: %s, isStopped: %s", id, isStopped)
        super.onStopped()
    }
}
