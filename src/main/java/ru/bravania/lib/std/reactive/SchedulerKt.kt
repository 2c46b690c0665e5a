package ru.bravania.lib.std.reactive

import io.reactivex.Scheduler

/**
 * The Disposable from scheduleDirect is dropped, so callers cannot cancel the action.
 */
fun Scheduler.execute(action: () -> Unit) {
    scheduleDirect { action() }
}

/**
 * The same as scheduler.execute(action), for callers that pass the scheduler as an argument.
 */
@JvmName("executeOn")
fun execute(scheduler: Scheduler, action: () -> Unit) = scheduler.execute(action)
