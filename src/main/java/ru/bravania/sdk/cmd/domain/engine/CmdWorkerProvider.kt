/*
 * Yields, as a Single, the CmdWorker that should perform a given CmdTask.
 */
package ru.bravania.sdk.cmd.domain.engine

import io.reactivex.Single
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker

interface CmdWorkerProvider {
    fun getWorker(task: CmdTask): Single<CmdWorker>
}
