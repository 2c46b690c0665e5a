/*
 * Builds DeviceTransferViewModel for ViewModelProvider from the device id, settings interactor and
 * UI scheduler this factory was constructed with.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.settings.domain.SettingsInteractor

class DeviceTransferViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The unchecked cast to T depends on this class check. Any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(DeviceTransferViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeviceTransferViewModel(
                deviceId = deviceId,
                settingsInteractor = settingsInteractor,
                uiScheduler = uiScheduler,
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: " + modelClass)
        }
    }
}
