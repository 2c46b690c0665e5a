package ru.bravania.lib.std.reactive.retry

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * **Single**
 */
fun <T> Single<T>.retryOnce(
		delay: Long = 2,
		delayUnit: TimeUnit = DEFAULT_UNIT,
		scheduler: Scheduler = Schedulers.computation(),
		filter: (e: Throwable) -> Boolean = DEFAULT_FILTER
) = retryByConstant(
		count = 1,
		delay = delay,
		delayUnit = delayUnit,
		scheduler = scheduler,
		filter = filter
)

/**
 * Making N (count) retry attempts with constant delay
 *
 * @param count maximal retries count
 * @param delay constant delay between attempts
 * default 2
 * @param delayUnit multiplier: 1 - delay in seconds
 * @param scheduler flow scheduler. default - computation
 * @param filter fun: (e: Throwable) -> Boolean
 */
fun <T> Single<T>.retryByConstant(
		count: Int = -1,
		delay: Long = 2,
		delayUnit: TimeUnit = DEFAULT_UNIT,
		scheduler: Scheduler = Schedulers.computation(),
		filter: (e: Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(
		function = FunctionConstant(delay, delayUnit),
		count = count,
		scheduler = scheduler,
		filter = filter
)

/**
 * Making N (count) retry attempts with linear delay
 *
 * @param count maximal retries count
 * @param delayUnit multiplier: 1 - delay in seconds
 * @param scheduler flow scheduler. default - computation
 * @param filter fun: (e: Throwable) -> Boolean
 */
fun <T> Single<T>.retryByLinear(
		count: Int = -1,
		delayUnit: TimeUnit = DEFAULT_UNIT,
		scheduler: Scheduler = Schedulers.computation(),
		filter: (e: Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(
		function = FunctionLinear(delayUnit),
		count = count,
		scheduler = scheduler,
		filter = filter
)

/**
 * Making infinity retry attempts with exponential backoff
 * delay formula: 4^(n-1)
 *
 * @param base exponential backoff base. Provide "2" for "2^(n-1)"
 * default 4
 *
 * @param delayUnit multiplier: 1 - delay in seconds
 *
 * @param retryCount maximal retries count
 *
 * @param scheduler flow scheduler. default - computation
 *
 * @param filter fun: (e: Throwable) -> Boolean
 */
fun <T> Single<T>.retryByExpBackoff(
		base: Double = 4.0,
		delayUnit: TimeUnit = DEFAULT_UNIT,
		retryCount: Int = -1,
		scheduler: Scheduler = Schedulers.computation(),
		filter: (e: Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(
		function = FunctionExpBackoff(base, delayUnit),
		count = retryCount,
		scheduler=scheduler,
		filter = filter
)

/**
 * Single.retryWhen in RxJava 2 hands its handler a Flowable of errors and expects a Publisher
 * back, so the Flowable form of the handler is used here rather than the Observable one. As in the
 * Observable file, every helper above ends here. count is passed on unchanged, including the -1
 * default and the 1 from retryOnce, and function maps the attempt number to its Delay.
 */
fun <T> Single<T>.retryByCustom(
		function: (attempt: Int) -> Delay,
		count: Int,
		scheduler: Scheduler,
		filter: (e: Throwable) -> Boolean
) = retryWhen(
		FlowableRetryWhen(
				function = function,
				count = count,
				scheduler = scheduler,
				filter = filter
		)
)
