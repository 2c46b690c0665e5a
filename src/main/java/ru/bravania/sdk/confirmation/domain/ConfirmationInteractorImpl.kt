/*
 * Implements the interactor by passing each call to ConfirmationRepository and adding logging and
 * a thread switch. Results of observeState, sendCode, validateCode and both async TFA calls are
 * delivered on the injected scheduler. abort, reset and restore keep whatever threading the
 * repository gives. The event and state properties pass the repository's streams through without a
 * scheduler or logging.
 */
package ru.bravania.sdk.confirmation.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState

class ConfirmationInteractorImpl(
    private val repository: ConfirmationRepository,
    private val scheduler: Scheduler
) : ConfirmationInteractor {

    /**
     * These are getters, so each read asks the repository again instead of keeping the first
     * stream it returned.
     */
    override val event get() = repository.confirmationEvent
    override val state get() = repository.confirmationState

    /**
     * Unlike the state property, this stream is moved to the scheduler and logged. doOnError only
     * logs, so the error still reaches the subscriber.
     */
    override fun observeState(): Flowable<ConfirmationState> {
        return repository
            .observeState()
            .observeOn(scheduler)
            .doOnNext { state -> SLog.d(TAG, "[observeState] state: %s", state) }
            .doOnError { e -> SLog.e(TAG, "[observeState] failed: %s", e) }
    }

    override fun abort(): Completable {
        return repository.abort()
    }

    override fun reset(): Completable {
        return repository.reset()
    }

    /**
     * restoreSession is a plain call, so fromAction defers it until subscription and turns any
     * exception it throws into onError.
     */
    override fun restore(): Completable {
        return Completable.fromAction { repository.restoreSession() }
    }

    /**
     * Always sends the same three transport names to the repository, in the order device, baseSms,
     * mtsSimPush.
     */
    override fun sendCode(): Completable {
        return repository
            .sendCode(listOf(TRANSPORT_DEVICE, TRANSPORT_BASE_SMS, TRANSPORT_MTS))
            .observeOn(scheduler)
            .doOnComplete { SLog.d(TAG, "[sendCode] succeed") }
            .doOnError { e -> SLog.e(TAG, "[sendCode] failed: %s", e) }
    }

    /**
     * The code string goes to the repository unchanged. The started log is written when the chain
     * is subscribed.
     */
    override fun validateCode(code: String): Completable {
        return repository
            .validateCode(code)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[validateCode] started") }
            .doOnComplete { SLog.d(TAG, "[validateCode] succeed") }
            .doOnError { e -> SLog.e(TAG, "[validateCode] failed: %s", e) }
    }

    override fun isAsyncTfaMethodUsed() = repository.isAsyncTfaMethodUsed().observeOn(scheduler)
    override fun setAsyncTfaMethodUsed() = repository.setAsyncTfaMethodUsed().observeOn(scheduler)
}

/**
 * TAG labels every log line of this class. The transport constants are the literal strings passed
 * to repository.sendCode.
 */
private const val TAG = "ConfirmationInteractor"
private const val TRANSPORT_DEVICE = "device"
private const val TRANSPORT_BASE_SMS = "baseSms"
private const val TRANSPORT_MTS = "mtsSimPush"
