/*
 * Keeps the current ControlViewState in a BehaviorSubject that starts at REGULAR. setMode pushes
 * new values into it, and getMode streams them back out.
 */
package ru.bravania.app.feature.device.state

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.app.feature.device.state.ControlViewState.REGULAR

internal class UiStateManagerImpl : UiStateManager {

    private val modesSubject: BehaviorSubject<ControlViewState> = BehaviorSubject.createDefault(REGULAR)
    /**
     * LATEST keeps only the newest mode for a slow consumer. A new subscriber gets the current
     * mode at once.
     */
    private val modes: Flowable<ControlViewState> = modesSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getMode(): Flowable<ControlViewState> = modes

    /**
     * fromAction defers the push, so the mode doesn't change until the returned Completable is
     * subscribed.
     */
    override fun setMode(mode: ControlViewState): Completable = Completable.fromAction {
        modesSubject.onNext(mode)
    }

}
