/*
 * Holds a track Section as LiveData, built with an injected track interactor and UI scheduler.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.tracksupport.domain.model.Section

class TrackControlViewModel @Inject constructor(private val trackInteractor: TrackInteractor,
                                                private val uiScheduler: Scheduler) : BaseViewModel() {
    /**
     * This is a MutableLiveData exposed as read-only LiveData. It starts empty, and no code in
     * this class sets it.
     */
    val track: LiveData<Section> = MutableLiveData()
}
