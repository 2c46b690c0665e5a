/*
 * Provides a LifecycleWorker whose work completes at once with a success result and does nothing
 * else; the application context must be a LifecycleApplication, or getApplication throws
 * ClassCastException.
 */
package ru.bravania.app.backgroundtasks

import android.content.Context
import androidx.work.WorkerParameters
import io.reactivex.Single
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleWorker

public class BackgroundWorkerDummy(
    public val context: Context,
    workerParams: WorkerParameters
) : LifecycleWorker(
    "BackgroundWorkerDummy",
    context,
    workerParams
) {

    override fun getApplication(): LifecycleApplication =
        context.applicationContext as LifecycleApplication

    override fun createWork(): Single<Result> =
        Single.just(Result.success())
}
