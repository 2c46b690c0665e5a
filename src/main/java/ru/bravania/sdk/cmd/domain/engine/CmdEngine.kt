package ru.bravania.sdk.cmd.domain.engine

import io.reactivex.Flowable

// Runs queued command tasks in order, one at a time per device
public interface CmdEngine {
    fun getState(): Flowable<CmdStatesSnapshot>
    fun enqueue(task: CmdTask): Unit
    /**
     * Drops queued tasks and disposes the ones running.
     */
    fun cancelAll(): Unit
}
