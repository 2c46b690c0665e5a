/*
 * No-op ConfirmationStateLooper: state and error complete at once without emitting, and every
 * session and start/stop call does nothing, so no polling ever happens through this object.
 */
package ru.bravania.lib.slid.confirm

import io.reactivex.Flowable
import ru.bravania.lib.slid.model.confirm.ConfirmationState

/**
 * Dummy-класс для [ConfirmationStateLooper]
 * */
object ConfirmationStateLooperDummy : ConfirmationStateLooper {

    override val state: Flowable<ConfirmationState> get() = Flowable.empty()

    override val error: Flowable<Throwable> get() = Flowable.empty()

    override fun startSession(id: String) {
        /* ignored */
    }

    override fun stopSession() {
        /* ignored */
    }

    override fun start() {
        /* ignored */
    }

    override fun stop() {
        /* ignored */
    }
}
