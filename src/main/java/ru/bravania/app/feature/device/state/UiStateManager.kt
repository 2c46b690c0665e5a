/*
 * The contract for setting the device screen's control view mode and for observing it as a stream.
 */
package ru.bravania.app.feature.device.state

import io.reactivex.Completable
import io.reactivex.Flowable

interface UiStateManager {

    fun setMode(mode: ControlViewState): Completable

    fun getMode(): Flowable<ControlViewState>
}
