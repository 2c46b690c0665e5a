/*
 * Builds DeviceCodesViewModel for ViewModelProvider, passing along the tracker id, interactor,
 * navigator and scheduler that are injected into this factory.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator
import ru.bravania.sdk.secrets.domain.SecretsInteractor

class DeviceCodesViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val secretsInteractor: SecretsInteractor,
    private val navigator: DeviceInfoFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts DeviceCodesViewModel or any of its supertypes, so the unchecked
        // cast matches the requested class.
        if (modelClass.isAssignableFrom(DeviceCodesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeviceCodesViewModel(
                deviceId = deviceId,
                secretsInteractor = secretsInteractor,
                navigator = navigator,
                uiScheduler = uiScheduler
            ) as T
        } else {
            // Any other class is rejected, since this factory builds only one view model.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }

}
