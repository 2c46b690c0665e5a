/*
 * Creates DeviceTransferViewModel, passing the injected device id, settings interactor and UI
 * scheduler straight to its constructor.
 */
package ru.bravania.app.feature.deviceinfo.transfer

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

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeviceTransferViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeviceTransferViewModel(deviceId, settingsInteractor, uiScheduler) as T
        }
        // Any other requested class is rejected here instead of being cast to a wrong type.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
