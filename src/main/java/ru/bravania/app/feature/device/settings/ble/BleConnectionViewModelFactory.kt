/*
 * Builds BleConnectionViewModel from the injected preferences and UI scheduler, creating a new
 * instance on every create call.
 */
package ru.bravania.app.feature.device.settings.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.ble.BleConnectionPreferences

/**
 * Creates only BleConnectionViewModel.
 */
class BleConnectionViewModelFactory @Inject constructor(
    private val preferences: BleConnectionPreferences,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // Also accepts any supertype of the model. Any other class is rejected with
            // IllegalArgumentException.
            modelClass.isAssignableFrom(BleConnectionViewModel::class.java) ->
                BleConnectionViewModel(preferences, uiScheduler)
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
}
