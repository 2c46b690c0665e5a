/*
 * WorkManager factory that builds workers by reflection from their class name. Classes whose
 * direct superclass is LocalizedLifecycleWorker get the LifecycleApplication as an extra first
 * constructor argument. All other classes use the standard (Context, WorkerParameters)
 * constructor. Any failure yields null, and the failure is reported unless the class was not
 * found.
 */
package ru.bravania.lib.std.lifecycle.android

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import ru.bravania.lib.log.SLog

class CustomWorkerFactory(
    private val lifecycleApplication: LifecycleApplication,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = runCatching {
        val workerClass = Class.forName(workerClassName)
        // genericSuperclass matches only a direct, non-generic subclass; deeper subclasses take
        // the standard-constructor branch.
        @Suppress("DEPRECATION") val worker = when (workerClass.genericSuperclass) {
            LocalizedLifecycleWorker::class.java -> workerClass
                .getConstructor(
                    LifecycleApplication::class.java,
                    Context::class.java,
                    WorkerParameters::class.java,
                )
                .newInstance(lifecycleApplication, appContext, workerParameters)

            else -> workerClass
                .getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(appContext, workerParameters)
        }
        (worker as? ListenableWorker) ?: run {
            SLog.report(UnknownWorkerException(workerClass.name))
            null
        }
    }.getOrElse { exception ->
        when (exception) {
            is ClassNotFoundException -> Unit
            else -> SLog.report(exception)
        }
        // Returning null lets WorkManager fall back to its default worker creation.
        null
    }
}
