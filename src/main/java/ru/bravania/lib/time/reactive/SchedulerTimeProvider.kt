/*
 * Reports the given Scheduler's clock in milliseconds, so a TestScheduler can drive it.
 */
package ru.bravania.lib.time.reactive

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.bravania.lib.time.TimeProvider

internal class SchedulerTimeProvider constructor(
    private val scheduler: Scheduler
) : TimeProvider {
    override val now: Long get() = scheduler.now(TimeUnit.MILLISECONDS)
}
