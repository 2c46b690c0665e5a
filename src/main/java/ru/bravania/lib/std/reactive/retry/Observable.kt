package ru.bravania.lib.std.reactive.retry

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * **Observable**
 */
fun <T> Observable<T>.retryOnce(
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
fun <T> Observable<T>.retryByConstant(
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
fun <T> Observable<T>.retryByLinear(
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
fun <T> Observable<T>.retryByExpBackoff(
		base: Double = 4.0,
		delayUnit: TimeUnit = DEFAULT_UNIT,
		retryCount: Int = -1,
		scheduler: Scheduler = Schedulers.computation(),
		filter: (e: Throwable) -> Boolean = DEFAULT_FILTER
) = retryByCustom(
		function = FunctionExpBackoff(base, delayUnit),
		count = retryCount,
		scheduler = scheduler,
		filter = filter
)

/**
 * All retry helpers above end here. function gets the attempt number and returns the Delay to wait
 * before that retry. count is passed on unchanged, so the -1 default of the other helpers and the
 * 1 from retryOnce reach ObservableRetryWhen as given. Observable.retryWhen hands its handler an
 * Observable of errors and expects an ObservableSource back, which is why the Observable form of
 * the handler is used here.
 */
fun <T> Observable<T>.retryByCustom(
		function: (attempt: Int) -> Delay,
		count: Int,
		scheduler: Scheduler,
		filter: (e: Throwable) -> Boolean
) = retryWhen(
		ObservableRetryWhen(
				function = function,
				count = count,
				scheduler = scheduler,
				filter = filter
		)
)
