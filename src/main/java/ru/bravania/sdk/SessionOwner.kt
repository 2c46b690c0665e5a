/*
 * Relays session start and stop events to registered listeners. A stop event waits on a
 * main-thread timer, so a quick restart can suppress it. Both calls use key 1 in the shared
 * disposables to link the pending stop to the next start.
 */
package ru.bravania.sdk

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.common.session.SessionListener

internal class SessionOwner {

    private val disposables = Disposables()
    private val mainScheduler = AndroidSchedulers.mainThread()
    private val listeners: MutableSet<SessionListener> = mutableSetOf()

    protected fun finalize() {
        clear()
    }

    fun addListener(listener: SessionListener) = listeners.add(listener)

    fun clear() {
        listeners.clear()
    }

    fun notifySessionStarted() {
        // Removing key 1 drops any stop timer still pending, so listeners never hear a stale stop
        // after this start.
        disposables.remove(1)
        listeners.forEach { it.onSessionStarted() }
    }

    // Delayed so that a session restarted within the delay cancels the stop notification
    fun notifySessionStopped() {
        disposables.add(1, Completable.timer(500L, TimeUnit.MILLISECONDS, mainScheduler)
            .subscribe {
                listeners.forEach { it.onSessionStopped() }
            })
    }
}
