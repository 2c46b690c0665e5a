/*
 * Holds the scheduler that DefaultWintecComponent uses when the caller gives none.
 */
@file:JvmName("WintecComponentKt")

package ru.bravania.lib.ble.wintec

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import ru.bravania.lib.std.CustomThreadFactory

/**
 * Created on first use, then reused; its single-thread executor runs tasks one at a time, in
 * order.
 */
internal val DEFAULT_SCHEDULER: Scheduler by lazy {
    Schedulers.from(Executors.newSingleThreadScheduledExecutor(CustomThreadFactory("wintec")))
}
