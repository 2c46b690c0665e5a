/*
 * Initialises TrueTimeExt over NTP on the io scheduler, picking a random host from a fixed pool.
 * Each entry point builds a TrueTimeExt with a shared-preferences cache and wraps its blocking
 * call through init in a deferred Observable. That Observable retries, toggles a shared idle flag
 * and swallows any final error after logging and reporting it. The delayed path reads the idle
 * flag and starts a new run only when none is in flight.
 */
@file:JvmName("NtpTimeProviderKt")

package ru.bravania.lib.time.ntp

import android.content.Context

import com.instacart.library.truetime.TrueTimeExt

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables

internal const val TAG = "TimeProviderNtp"

private const val ID_TIMER = 1

/**
 * Seconds initializeDelayed waits before trying initialize.
 */
private const val DELAY = 2L

private const val RESPONSE_DELAY = 5_000

private const val CONNECTION_TIMEOUT = 30_000

private val scheduler: Scheduler = Schedulers.io()

private val hosts = listOf(
    "time.google.com",
    "time.apple.com",
    "0.pool.ntp.org",
    "1.pool.ntp.org",
    "2.pool.ntp.org"
)

/**
 * True when no init run is active; doOnSubscribe clears it and doFinally sets it back, including
 * on dispose.
 */
private val idle = AtomicBoolean(true)

private val disposables = Disposables()

private fun init(block: (host: String) -> Unit) = Observable
    .defer {
        try {
            // defer re-runs this block on every retry, so each attempt draws a fresh random host
            // and hosts may repeat.
            val host = hosts.shuffled().first()
            SLog.v(TAG, "[init] try: %s", host)
            block(host)
            SLog.v(TAG, "[init] completed: %s", TrueTimeExt.isInitialized())
            Observable.just(Unit)

        } catch (t: Throwable) {
            SLog.e(TAG, "[init] failed: %s", t)
            SLog.report(IllegalStateException("$TAG [init] failed: $t", t))
            // Rethrowing makes retry resubscribe; retry(5) allows at most 6 attempts before
            // onErrorReturn ends the stream quietly.
            throw IllegalStateException(t.toString())
        }
    }
    .retry(hosts.size
            .toLong()
    )
    .doOnSubscribe {
        SLog.v(TAG, "[init] begin")
    }
    .doOnSubscribe {
        idle.set(false)
    }
    .doFinally {
        SLog.v(TAG, "[init] end")
    }
    .doFinally {
        idle.set(true)
    }
    .onErrorReturn {
        // errors left after all retries are swallowed
    }
    .subscribeOn(scheduler)

private fun trueTime(context: Context, host: String) = TrueTimeExt.build()
    .withSharedPreferencesCache(context.applicationContext)
    .withNtpHost(host)
    .withLoggingEnabled(true)
    .withConnectionTimeout(CONNECTION_TIMEOUT)
    .withServerResponseDelayMax(RESPONSE_DELAY)

/**
 * Subscribes at once; disposing the result cancels the run and resets idle via doFinally.
 */
internal fun initialize(context: Context): Disposable =
    init {
        SLog.v(TAG, "[initialize] no args")
        trueTime(
            context,
            it
        ).initialize()
    }
    .subscribe()

/**
 * Same pipeline as initialize, but it calls initializeForce on the built TrueTimeExt.
 */
internal fun initializeForce(context: Context): Disposable =
    init {
        SLog.v(TAG, "[initializeForce] no args")
        trueTime(
            context,
            it
        ).initializeForce()
    }
    .subscribe()

internal fun initializeDelayed(context: Context) {
    SLog.v(TAG, "[initializeDelayed] no args")
    // Fires once after DELAY seconds and starts initialize only if idle is still true; otherwise
    // the tick is dropped.
    Observable
        .timer(
            DELAY,
            TimeUnit.SECONDS
        )
        .filter { idle.get() }
        .subscribe { initialize(context) }
        .let {
            // The timer is stored under the fixed ID_TIMER key.
            disposables.add(
                ID_TIMER,
                it
            )
        }
}
