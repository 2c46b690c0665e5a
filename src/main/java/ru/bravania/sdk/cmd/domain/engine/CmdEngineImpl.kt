/*
 * Runs CmdTasks from one FIFO queue, at most one per device, and publishes per-device state
 * snapshots. enqueue and cancelAll work on the scheduler. performNext starts the head only when
 * its device is idle, and each task's finally step frees the device and calls performNext again. A
 * task tries its chosen worker, then a default worker, and ends as Completed, Failed or Ignored
 * before its state is removed.
 */
package ru.bravania.sdk.cmd.domain.engine

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedList
import java.util.Queue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.cmd.domain.exception.CmdIgnoreException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalBleCompletedWithErrorException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalCallUnsupportedException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalNoInternetException
import ru.bravania.sdk.cmd.domain.exception.CmdNoGsmException

public class CmdEngineImpl(
    private val workerProvider: CmdWorkerProvider,
    private val scheduler: Scheduler,
) : CmdEngine {

    /**
     * Holds one running-task subscription per device, keyed by device id as Int, and released by
     * cancelAll.
     */
    private val disposables = Disposables()
    private val cmdQueue: Queue<CmdTask> = LinkedList()
    private val states = CmdStates()
    private val snapshots = BehaviorSubject.createDefault(states.snapshot())

    override fun getState(): Flowable<CmdStatesSnapshot> {
        return snapshots.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun enqueue(task: CmdTask) {
        scheduler.execute {
            cmdQueue.offer(task)
            performNext()
        }
    }

    /**
     * The queue is emptied before release, so a performNext reached from a disposed task's finally
     * step finds nothing to start.
     */
    override fun cancelAll() {
        scheduler.execute {
            SLog.d(TAG, "[cancelAll] no args")
            cmdQueue.clear()
            disposables.release()
            clearState()
        }
    }

    private fun performNext() {
        // Only the head is considered: if its device is busy, the whole queue waits. Example: with
        // device 1 running and the queue holding a task for 1 then a task for 2, the task for 2
        // starts only after device 1 finishes. A head for an idle device starts at once, so
        // different devices can run in parallel.
        cmdQueue.peek()?.also { cmd ->
            SLog.d(TAG, "[processNext] head: %s", cmd)

            val state = states[cmd.deviceId]
            if (state !is CmdStateIdle) {
                SLog.w(TAG, "[processNext] rejected (already performing): %s", state)
                return
            }

            // Removed only after the idle check, so a rejected head stays first for the next
            // attempt.
            cmdQueue.remove(cmd)

            perform(cmd)
        } ?: run {
            SLog.w(TAG, "[performNext] rejected (no pending Cmd)")
        }
    }

    /**
     * Any error from validate, getWorker or the worker goes with the task to getDefaultWorker.
     * That step needs workerProvider to also be a CmdWorkerDefaultProvider. A BLE run that
     * completed with an error code is re-raised without fallback. Outcomes are kept as states, so
     * the subscription itself ends quietly.
     */
    private fun perform(task: CmdTask) {
        disposables.add(
            task.deviceId.toInt(),
            validate(task)
                .andThen(workerProvider.getWorker(task))
                .flatMap { worker -> worker.perform(task) }
                .onErrorResumeNext { error ->
                    (workerProvider as CmdWorkerDefaultProvider)
                        .getDefaultWorker(task, error)
                        .flatMap { w ->
                            if(error is CmdLocalBleCompletedWithErrorException){
                                SLog.w(TAG, "[perform] ble execution completed with error code: %s", error.errorCode)
                                return@flatMap Single.error(error)
                            }
                            SLog.v(TAG, "[perform] performing cmd on defaultWorker: %s error: %s", w, error)
                            return@flatMap w.perform(task) }.onErrorResumeNext {
                            // When the first error was a CmdIgnoreException and the fallback fails
                            // for lack of internet or GSM, the task ends as Ignored. Otherwise the
                            // fallback's own error is kept.
                            if (error is CmdIgnoreException && (it is CmdLocalNoInternetException || it is CmdNoGsmException)) {
                                Single.error(CmdIgnoreException())
                            } else {
                                Single.error(it)
                            }
                        }
                }
                .doOnError { SLog.e(TAG, "[perform] failed: %s", it) }
                .doOnSubscribe {
                    // Tasks with forceSmsSend publish no Ongoing state, yet still hold their device.
                    if (!task.forceSmsSend)
                        mergeState(CmdStateOngoing(task))
                    else
                        states.merge(CmdStateOngoing(task))
                }
                .doOnSuccess { mergeState(CmdStateCompleted(task, it)) }
                .doOnError {
                    val cmdState = if (it is CmdIgnoreException) CmdStateIgnored(task) else CmdStateFailed(task, it)
                    mergeState(cmdState)
                }
                .doOnError { SLog.reportIfNeeded(CmdEngineException(task, it)) }
                .doFinally {
                    // The device is freed before performNext so a queued task for the same device
                    // passes the idle check. In the reverse order, that task would wait until
                    // performNext runs again.
                    removeState(task.deviceId)
                    performNext()
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    private fun mergeState(newState: CmdStateLifecycle) {
        val isSnapshotUpdateNeeded = states.merge(newState)
        if (isSnapshotUpdateNeeded) {
            snapshots.publish(states.snapshot())
        }
    }

    private fun removeState(deviceId: Long) {
        val isSnapshotUpdateNeeded = states.remove(deviceId)
        if (isSnapshotUpdateNeeded) {
            snapshots.publish(states.snapshot())
        }
    }

    private fun clearState() {
        val isSnapshotUpdateNeeded = states.clear()
        if (isSnapshotUpdateNeeded) {
            snapshots.publish(states.snapshot())
        }
    }

    /**
     * The call key is rejected before any worker is chosen. The error still goes through the
     * fallback in perform, so getDefaultWorker receives it.
     */
    private fun validate(task: CmdTask): Completable {
        return Completable.fromAction {
            if (task.cmd.key == CMD_CALL) {
                throw CmdLocalCallUnsupportedException(task.phone)
            }
        }
    }
}

private const val TAG = "CmdEngine"
private const val CMD_CALL = "call"

/**
 * Checks the final error after any fallback, not the first one.
 */
private fun SLog.reportIfNeeded(error: CmdEngineException) {
    when {
        error.cause is CmdLocalCallUnsupportedException -> return
    }

    report(error)
}

private fun BehaviorSubject<CmdStatesSnapshot>.publish(snapshot: CmdStatesSnapshot) {
    val oldValue = value
    if (oldValue == snapshot) {
        SLog.w(TAG, "[publish] skip; same state: %s", snapshot)
        return
    }

    SLog.i(TAG, "[publish] %s <= %s", snapshot, oldValue)
    onNext(snapshot)
}
