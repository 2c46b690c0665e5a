/*
 * Builds LayersPickerViewModel instances for ViewModelProvider and passes them the six
 * dependencies that were injected into this factory's constructor. It serves only requests whose
 * class LayersPickerViewModel can be assigned to, and it rejects every other class with an
 * exception.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.market.google.GooglePlayServiceManager
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class LayersPickerViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val geofencesInteractor: GeofencesInteractor,
    private val googlePlayServiceManager: GooglePlayServiceManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and the unchecked
        // cast to T depends on this check.
        if (modelClass.isAssignableFrom(LayersPickerViewModel::class.java)) {
            return LayersPickerViewModel(
                appConfig,
                appSettingsInteractor,
                deviceInteractor,
                geofencesInteractor,
                googlePlayServiceManager,
                uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
