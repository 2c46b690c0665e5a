/*
 * Callback pair for a ListenableWorker starting and stopping its work.
 */
package ru.bravania.lib.std.lifecycle.android

import androidx.work.ListenableWorker

interface WorkerLifecycleCallbacks {

    fun onWorkerStarted(worker: ListenableWorker)
    fun onWorkerStopped(worker: ListenableWorker)
}
