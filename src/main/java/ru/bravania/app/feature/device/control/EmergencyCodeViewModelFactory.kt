package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.commands.EmergencyCodeProvider
import ru.bravania.app.feature.device.commands.EmergencyCodeViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.secrets.domain.SecretsInteractor

class EmergencyCodeViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val secretsInteractor: SecretsInteractor,
    private val emergencyCodeProvider: EmergencyCodeProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Matches EmergencyCodeViewModel or a supertype, so the unchecked cast below always holds for
     * the returned object.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EmergencyCodeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EmergencyCodeViewModel(deviceInteractor, secretsInteractor, emergencyCodeProvider, uiScheduler) as T
        }
        // An unrelated modelClass fails fast with its name in the message instead of producing a
        // bad cast.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
