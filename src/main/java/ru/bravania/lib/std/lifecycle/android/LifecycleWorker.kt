/*
 * Rx-based worker that announces its start to the application returned by getApplication and, when
 * asked, cancels itself in WorkManager and announces its stop.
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
private const val TAG = "LifecycleWorker"

@Suppress("DeprecatedCallableAddReplaceWith", "MemberVisibilityCanBePrivate")
abstract class LifecycleWorker(
    private val tag: String,
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    abstract fun getApplication(): LifecycleApplication

    /**
     * The start is dispatched before super.startWork, so the application sees the worker before
     * any work runs.
     */
    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        getApplication().dispatchWorkerStarted(this)

        return super.startWork()
    }

    /**
     * With cancel true the job is cancelled by id first; the stop dispatch runs either way, so
     * each call dispatches once.
     */
    fun stopWorker(cancel: Boolean = true) {
        SLog.v(TAG, "[stopWorker] worker: %s", tag)

        if (cancel) {
            WorkManager.getInstance(applicationContext).cancelWorkById(id)
        }

        getApplication().dispatchWorkerStopped(this)
    }

    /**
     * Only logs; a stop from WorkManager reaches the application only if stopWorker is also
     * called.
     */
    override fun onStopped() {
        SLog.v(
            TAG, "[onStopped] worker: %s, id: %s, isStopped: %s",
            tag, id, isStopped
        )
        super.onStopped()
    }
}
