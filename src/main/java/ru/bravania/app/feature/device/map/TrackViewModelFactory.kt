/*
 * Creates TrackViewModel instances for ViewModelProvider. Each new model receives the injected
 * interactors, the name provider and the UI scheduler. Its compute scheduler is always RxJava's
 * computation scheduler rather than an injected one. Requests for any class that TrackViewModel
 * cannot be assigned to are rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor

class TrackViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val trackInteractor: TrackInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val historyInteractor: HistoryInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom accepts TrackViewModel or any of its supertypes, such as ViewModel
        // itself, so the cast below holds; a subclass of TrackViewModel is refused.
        if (!modelClass.isAssignableFrom(TrackViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        // A fresh model is built on every call; reuse across configuration changes depends on
        // ViewModelProvider's store.
        @Suppress("UNCHECKED_CAST")
        return TrackViewModel(
            deviceInteractor = deviceInteractor,
            trackInteractor = trackInteractor,
            appSettingsInteractor = appSettingsInteractor,
            settingsInteractor = settingsInteractor,
            historyInteractor = historyInteractor,
            obdNameProvider = obdNameProvider,
            computeScheduler = Schedulers.computation(),
            uiScheduler = uiScheduler
        ) as T
    }
}
