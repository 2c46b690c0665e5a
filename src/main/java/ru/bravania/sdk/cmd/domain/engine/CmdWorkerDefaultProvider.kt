/*
 * Yields a CmdWorker as a Single, chosen from a task together with the Throwable it raised.
 */
package ru.bravania.sdk.cmd.domain.engine

import io.reactivex.Single
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker

interface CmdWorkerDefaultProvider {
    fun getDefaultWorker(task: CmdTask, error: Throwable): Single<CmdWorker>
}
