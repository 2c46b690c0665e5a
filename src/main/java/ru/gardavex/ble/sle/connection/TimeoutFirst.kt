/*
 * Races a timer against the source's first item on a shared AtomicBoolean gate: whichever flips it
 * first wins, so downstream sees either the TimeoutException or the items, never both. After the
 * first item no timeout applies. Events go through a serialized emitter because the timer and
 * source may signal on different threads.
 */
package ru.gardavex.ble.sle.connection

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * Fails with [TimeoutException] if the source emits no first item within the given timeout.
 */
class TimeoutFirst<T : Any> private constructor(
    private val timeout: Long,
    private val timeUnit: TimeUnit,
    private val scheduler: Scheduler
) : ObservableTransformer<T, T> {
    /**
     * The constructor is private, so create is the only way to build one.
     */
    companion object {
        @JvmStatic
        fun <T : Any> create(
            timeout: Long,
            timeUnit: TimeUnit,
            scheduler: Scheduler
        ): TimeoutFirst<T> = TimeoutFirst(timeout, timeUnit, scheduler)
    }

    /**
     * Each subscription gets its own timer and gate.
     */
    override fun apply(orig: Observable<T>): Observable<T> = Observable.create<T> { emitter ->
        val timer: Single<Long> = Single.timer(this.timeout, this.timeUnit, this.scheduler)
        val serial = emitter.serialize()
        val gate = AtomicBoolean(false)
        val timerDisp: Disposable = timer.subscribe { // [onSuccess]
            // Example: timeout 5 SECONDS and no item by then, so the gate flips and the error
            // reads "No first item after 5 SECONDS".
            if (gate.compareAndSet(false, true)) {
                serial.onError(
                    TimeoutException("[TimeoutFirst] No first item after ${this.timeout} ${this.timeUnit.name}")
                )
            }
        }
        val origDisp: Disposable = orig.subscribe(
            object : Consumer<T> {
                private var first = true

                override fun accept(t: T) {
                    if (first) {
                        // Once the timer has won, first stays true, so this and every later item
                        // are dropped here.
                        if (!gate.compareAndSet(false, true)) {
                            return
                        }
                        first = false
                    }

                    // dispose immediately
                    if (!timerDisp.isDisposed) {
                        // Stops the timer from firing later; the gate is already set by now.
                        timerDisp.dispose()
                    }
                    serial.onNext(t)
                }
            },
            object : Consumer<Throwable> {

                override fun accept(e: Throwable) {
                    serial.onError(e)
                }
            },
            object : Action {

                override fun run() {
                    serial.onComplete()
                }
            }
        )
        // Disposing downstream disposes both the timer and the source subscriptions.
        emitter.setCancellable(object : Cancellable {

            override fun cancel() {
                if (!timerDisp.isDisposed) {
                    timerDisp.dispose()
                }
                if (!origDisp.isDisposed) {
                    origDisp.dispose()
                }
            }
        })
    }
}
