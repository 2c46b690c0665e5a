/*
 * Each retry helper picks a delay function (constant, linear or exponential) and passes it to
 * retryByCustom together with a count, a scheduler and an error filter; retryByCustom installs
 * FlowableRetryWhen through retryWhen.
 */
package ru.bravania.lib.std.reactive.retry

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Uses a retry count of one with a constant delay, which is two seconds by default.
 */
fun <T : Any> Flowable<T>.retryOnce(
    delay: Long = DEFAULT_DELAY,
    delayUnit: TimeUnit = DEFAULT_UNIT,
    scheduler: Scheduler = Schedulers.computation(),
    filter: (Throwable) -> Boolean = DEFAULT_FILTER
) = retryByConstant(SINGLE_RETRY_COUNT, delay, delayUnit, scheduler, filter)

fun <T : Any> Flowable<T>.retryByConstant(
    count: Int = INFINITE_RETRY_COUNT,
    delay: Long = DEFAULT_DELAY,
    delayUnit: TimeUnit = DEFAULT_UNIT,
    scheduler: Scheduler = Schedulers.computation(),
    filter: (Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(FunctionConstant(delay, delayUnit), count, scheduler, filter)

/**
 * The delay equals the attempt value passed in, so an attempt value of 3 waits 3 seconds by
 * default.
 */
fun <T : Any> Flowable<T>.retryByLinear(
    count: Int = INFINITE_RETRY_COUNT,
    delayUnit: TimeUnit = DEFAULT_UNIT,
    scheduler: Scheduler = Schedulers.computation(),
    filter: (Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(FunctionLinear(delayUnit), count, scheduler, filter)

/**
 * The delay is base raised to the attempt value; with base 4.0, an attempt value of 2 waits 16
 * seconds.
 */
fun <T : Any> Flowable<T>.retryByExpBackoff(
    base: Double = DEFAULT_EXP_BASE,
    delayUnit: TimeUnit = DEFAULT_UNIT,
    retryCount: Int = INFINITE_RETRY_COUNT,
    scheduler: Scheduler = Schedulers.computation(),
    filter: (Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(FunctionExpBackoff(base, delayUnit), retryCount, scheduler, filter)

fun <T : Any> Flowable<T>.retryByCustom(
    function: (Int) -> Delay,
    count: Int,
    scheduler: Scheduler,
    filter: (Throwable) -> Boolean
): Flowable<T> = retryWhen(FlowableRetryWhen(function, count, filter, scheduler))
