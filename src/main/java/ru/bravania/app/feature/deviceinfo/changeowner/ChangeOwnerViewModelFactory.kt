/*
 * Dagger-injected factory that holds the device id, device interactor and UI scheduler, and passes
 * them to each change-owner view model it creates.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.device.domain.DeviceInteractor

class ChangeOwnerViewModelFactory @Inject internal constructor(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ChangeOwnerViewModel or any supertype of it; a request for any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChangeOwnerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChangeOwnerViewModel(deviceId, deviceInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
