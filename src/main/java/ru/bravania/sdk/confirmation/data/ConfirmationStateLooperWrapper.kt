/*
 * Contract for a confirmation looper that starts a session by id and service, exposes a state
 * stream, stops it, and receives session lifecycle callbacks.
 */
package ru.bravania.sdk.confirmation.data

import io.reactivex.Flowable
import ru.bravania.lib.slid.api.SlidConfirmService
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState

interface ConfirmationStateLooperWrapper : SessionListener {
    fun getState(): Flowable<ConfirmationState>
    fun startConfirmationSession(sessionId: String, service: SlidConfirmService): Flowable<ConfirmationState>
    fun stop()
}
