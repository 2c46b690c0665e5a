/*
 * Polls a confirmation service for the state of one session and republishes each result as a
 * stream. startSession stores the id, raises the isStarted flag and triggers a first fetch. When
 * each fetch ends, it schedules a delayed task on the single-thread scheduler, and that task
 * fetches again only while the flag is still set, which forms the loop. Received states go to
 * stateInternal and failures go to errorInternal, and both are exposed as Flowables. stop()
 * releases the tracked fetch and timer but keeps the session, so start() can resume it, whereas
 * stopSession() also clears the id and the flag.
 */
package ru.bravania.lib.slid.confirm

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.api.SlidConfirmService
import ru.bravania.lib.slid.model.confirm.ConfirmationState
import ru.bravania.lib.std.CustomThreadFactory
import ru.bravania.lib.std.reactive.Disposables

internal class ConfirmationStateLooperImpl(
    private val confirmService: SlidConfirmService,
    private val scheduler: Scheduler = SCHEDULER
) : ConfirmationStateLooper {

    //region props
    private val disposables = Disposables()
    /**
     * Gate for the polling loop: start() and each scheduled tick fetch only while it is true; only
     * startSession sets it and only stopSession clears it.
     */
    private val isStarted = AtomicBoolean(false)
    private val sessionId = AtomicReference(INVALID_SESSION_ID)
    /**
     * A PublishSubject keeps no replay, so a subscriber to state sees only states fetched after it
     * subscribes.
     */
    private val stateInternal = PublishSubject.create<ConfirmationState>()
    private val errorInternal = PublishSubject.create<Throwable>()
    //endregion

    //region properties
    override val state: Flowable<ConfirmationState> get() = stateInternal.toFlowable(BackpressureStrategy.LATEST)
    override val error: Flowable<Throwable> get() = errorInternal.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Назначение идентификатора сессии строгое и обязательное, старт не возможен, если идентификатор для нее не был
     * назначен через метод [startSession]
     * */
    override fun startSession(id: String) {
        SLog.d(TAG, "[startSession] id: %s", id)
        sessionId.set(id)
        isStarted.set(true)
        start()
    }

    override fun stopSession() {
        SLog.d(TAG, "[stopSession] no args")
        sessionId.set(INVALID_SESSION_ID)
        isStarted.set(false)
        stop()
    }

    override fun start() {
        SLog.d(TAG, "[start] no args")
        if (isStarted.get()) {
            fetchState()
        }
    }

    override fun stop() {
        SLog.d(TAG, "[stop] no args")
        // isStarted and sessionId stay untouched here, so a later start() fetches again for the
        // same session.
        disposables.release()
    }
    //endregion

    //region internal logic
    private fun fetchState(): Unit? = disposables.add(ID_FETCH_STATUS, confirmService.getConfirmationState(sessionId.get())
        .doAfterTerminate { scheduleFetch() }
        .subscribe(
            { SLog.d(TAG, "[fetchState] response: %s", it); it.state?.let(stateInternal::onNext) },
            { SLog.e(TAG, "[fetchState] failed: %s", it); errorInternal.onNext(it) }
        ))

    /**
     * Called from doAfterTerminate, so every fetch, successful or failed, schedules the next one
     * POLLING_PERIOD_SEC (3) seconds later while the flag is set.
     */
    private fun scheduleFetch(): Unit? = disposables.add(ID_SCHEDULE_POLLING, scheduler.scheduleDirect({
        // The flag is reread when the timer fires, so a stopSession during the 3-second wait ends
        // the loop without another request.
        val started = isStarted.get()
        SLog.d(TAG, "[scheduleFetch] started: %s", started)
        if (started) {
            fetchState()
        }
    }, POLLING_PERIOD_SEC, TimeUnit.SECONDS))
    //endregion
}

private const val TAG = "ConfirmationStateLooper"

private const val INVALID_SESSION_ID = ""

/**
 * Keys under which the running fetch and the pending timer task are held in disposables, so that
 * stop() can release both.
 */
private const val ID_SCHEDULE_POLLING = 0
private const val ID_FETCH_STATUS = 1

private const val POLLING_PERIOD_SEC = 3L

private val SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor(CustomThreadFactory("tfa-state-looper")))
