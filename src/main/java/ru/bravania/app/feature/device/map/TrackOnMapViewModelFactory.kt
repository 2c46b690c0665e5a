/*
 * Builds a TrackOnMapViewModel from the injected interactors and scheduler when the ViewModel
 * provider asks for one.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor

/** Factory for creation of [TrackOnMapViewModel] */
class TrackOnMapViewModelFactory @Inject constructor(
  private val trackInteractor: TrackInteractor,
  private val deviceInteractor: DeviceInteractor,
  private val appSettingsInteractor: AppSettingsInteractor,
  private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Accepts TrackOnMapViewModel or any supertype, such as ViewModel itself, and throws for any
    // other requested class.
    if (!modelClass.isAssignableFrom(TrackOnMapViewModel::class.java)) {
      throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }

    // The check above guarantees that T is a supertype of TrackOnMapViewModel, so this unchecked
    // cast holds.
    @Suppress("UNCHECKED_CAST")
    return TrackOnMapViewModel(
        trackInteractor,
        deviceInteractor,
        appSettingsInteractor,
        uiScheduler
      )
      as T
  }
}
