/*
 * Creates TrackControlViewModel from the injected track interactor and UI scheduler. Any model
 * class that is neither TrackControlViewModel nor one of its supertypes is rejected.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.tracksupport.domain.TrackInteractor

class TrackControlViewModelFactory @Inject constructor(private val trackInteractor: TrackInteractor,
                                                       private val uiScheduler: Scheduler) : ViewModelProvider.Factory {    override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (!modelClass.isAssignableFrom(TrackControlViewModel::class.java))
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    // T is erased, so the cast is unchecked. The isAssignableFrom guard above makes sure the
    // instance fits the requested class.
    @Suppress("UNCHECKED_CAST")
    return TrackControlViewModel(trackInteractor, uiScheduler) as T
}
}
