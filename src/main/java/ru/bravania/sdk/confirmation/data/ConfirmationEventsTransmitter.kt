/*
 * Relays confirmation events through two hot PublishSubjects: emit with a session pushes to the
 * session stream, and emit with a session id pushes to the finished stream.
 */
package ru.bravania.sdk.confirmation.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl

class ConfirmationEventsTransmitter: ConfirmationSessionEmitter, ConfirmationSessionProvider, ConfirmationFinishedEmitter, ConfirmationFinishedProvider {

    private val sessionSubject = PublishSubject.create<ConfirmationSessionImpl>()
    private val finishedSubject = PublishSubject.create<String>()

    override fun emit(session: ConfirmationSessionImpl) {
        sessionSubject.onNext(session)
    }

    override fun emit(sessionId: String) {
        finishedSubject.onNext(sessionId)
    }

    /**
     * Each read wraps the same subject, so subscribers get only items emitted after they
     * subscribe, and a slow consumer keeps only the newest item.
     */
    override val session: Flowable<ConfirmationSessionImpl>
        get() = sessionSubject.toFlowable(BackpressureStrategy.LATEST)

    override val finished: Flowable<String>
        get() = finishedSubject.toFlowable(BackpressureStrategy.LATEST)
}
