/*
 * Builds EmergencyViewModel from dependencies injected into the factory, so that a
 * ViewModelProvider can create it with constructor arguments. Any other requested class is
 * rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.emergencywidget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.emergencywidget.domain.CommandManager
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class EmergencyViewModelFactory @Inject constructor(
    val deviceInteractor: DeviceInteractor,
    val authInteractor: AuthInteractor,
    val storage: CommandStorage,
    private val manager: CommandManager,
    val scheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of EmergencyViewModel, such as ViewModel
        // itself, and the cast to T then holds.
        if (modelClass.isAssignableFrom(EmergencyViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return EmergencyViewModel(deviceInteractor, authInteractor, storage, manager, scheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }

}
