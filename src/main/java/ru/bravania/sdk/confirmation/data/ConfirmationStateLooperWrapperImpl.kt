/*
 * Runs at most one confirmation looper at a time and exposes its states as domain Flowables.
 * startConfirmationSession installs the looper, starts it on subscription and releases it when the
 * stream ends, copying each state into the subject that getState reads.
 */
package ru.bravania.sdk.confirmation.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.slid.api.SlidConfirmService
import ru.bravania.lib.slid.confirm.ConfirmationStateLooper
import ru.bravania.lib.slid.confirm.ConfirmationStateLooperDummy
import ru.bravania.lib.slid.confirm.ConfirmationStateLooperImpl
import ru.bravania.lib.slid.exception.SlidDDOSBanException
import ru.bravania.lib.slid.exception.SlidUnauthorizedException
import ru.bravania.sdk.confirmation.domain.mapper.mapToDomain
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState

class ConfirmationStateLooperWrapperImpl : ConfirmationStateLooperWrapper {

    /**
     * Holds the dummy while idle, and a real looper is installed only by swapping out the dummy,
     * so a non-dummy value means a session is active.
     */
    private val looper = AtomicReference<ConfirmationStateLooper>(ConfirmationStateLooperDummy)
    /**
     * Hot and without replay, so getState subscribers see only states emitted after they
     * subscribe.
     */
    private val stateSubject = PublishSubject.create<ConfirmationState>()

    override fun getState(): Flowable<ConfirmationState> =
        stateSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun startConfirmationSession(sessionId: String, service: SlidConfirmService): Flowable<ConfirmationState> {
        val newLooper = ConfirmationStateLooperImpl(service)
        // Fails when a looper is still installed, for example on a second call before the first
        // stream has ended or stop was called.
        if (!looper.compareAndSet(ConfirmationStateLooperDummy, newLooper)) {
            throw IllegalStateException("Looper is already set")
        }

        return Flowable.merge(
            newLooper.state,
            // Only authorization and DDOS-ban errors end the stream; other errors are dropped
            newLooper.error.flatMap {
                when (it) {
                    is SlidUnauthorizedException,
                    is SlidDDOSBanException -> {
                        Flowable.error(it)
                    }
                    else -> Flowable.empty()
                }
            }
        ).doOnSubscribe {
            newLooper.startSession(sessionId)
        }.doFinally {
            // Runs on completion, error or cancellation. The reset is conditional, so a looper
            // that a later call installed after stop is left in place.
            newLooper.stopSession()
            looper.compareAndSet(newLooper, ConfirmationStateLooperDummy)
        }.map { it.mapToDomain() }.doOnNext(stateSubject::onNext)
    }

    override fun stop() {
        looper.get().stopSession()
        looper.set(ConfirmationStateLooperDummy)
    }

    override fun onSessionStarted() {
        looper.get().start()
    }

    override fun onSessionStopped() {
        looper.get().stop()
    }

}
