package ru.bravania.lib.std.reactive

import io.reactivex.Scheduler

/**
 * The Disposable from scheduleDirect is dropped, so callers cannot cancel the action.
 */
fun Scheduler.execute(action: () -> Unit) {
    scheduleDirect { action() }
}
