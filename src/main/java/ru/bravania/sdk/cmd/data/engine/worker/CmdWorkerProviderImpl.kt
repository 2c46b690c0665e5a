/*
 * Chooses the CmdWorker for a task, trying the delegate provider first and falling back to the
 * default provider. getWorker logs the delegate's failure and switches to the default, and if that
 * also fails the error becomes DefaultCmdWorkerException.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerDefaultProvider
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider
import ru.bravania.sdk.cmd.domain.engine.DefaultCmdWorkerException
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker

private const val TAG = "CmdWorkerProvider"

class CmdWorkerProviderImpl(
    private val delegate: CmdWorkerProvider,
    private val defaultWorkerProvider: CmdWorkerProvider
) : CmdWorkerProvider, CmdWorkerDefaultProvider {

    override fun getWorker(task: CmdTask): Single<CmdWorker> = Single
        .defer {
            delegate
                .getWorker(task)
                .doOnError { error -> SLog.e(TAG, "[delegate.getWorker] failed: %s", error) }
                .onErrorResumeNext {
                    defaultWorkerProvider
                        .getWorker(task)
                        .onErrorResumeNext { Single.error(DefaultCmdWorkerException()) }
                }
                .doOnSuccess { worker -> SLog.d(TAG, "[getWorker] succeed: %s", worker) }
        }

    override fun getDefaultWorker(
        task: CmdTask,
        error: Throwable
    ): Single<CmdWorker> = getWorker(task)
        .flatMap { worker ->
            defaultWorkerProvider.getWorker(task).flatMap {
                // The default provider's worker is offered only when its class differs from the
                // usual worker's. If both are the same class, the caller's original error is
                // emitted, so the same kind of worker is not tried again.
                if (worker::class.java != it::class.java) Single.just(it)
                else Single.error(error)
            }
        }
        .doOnSuccess { worker -> SLog.v(TAG, "[getDefaultWorker] succeed: %s", worker) }
        .doOnError { error -> SLog.e(TAG, "[getDefaultWorker] failed: %s", error) }
}
