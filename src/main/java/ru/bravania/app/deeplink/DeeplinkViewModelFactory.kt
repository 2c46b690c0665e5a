/*
 * Builds DeeplinkViewModel for a ViewModelProvider. It hands over the device id, the FeatureType
 * target, the two interactors, the demo manager and the scheduler that were injected into the
 * factory, without changing them.
 */
package ru.bravania.app.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.deeplink.model.FeatureType
import ru.bravania.app.demo.DemoManager
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class DeeplinkViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val deeplink: FeatureType,
    private val authInteractor: AuthInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val demoManager: DemoManager,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for DeeplinkViewModel or any of its supertypes, ViewModel included. Any other
        // requested class, such as an unrelated ViewModel subclass, reaches the
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(DeeplinkViewModel::class.java)) {
            // The unchecked cast holds because the assignability test above already passed.
            @Suppress("UNCHECKED_CAST")
            DeeplinkViewModel(
                deviceId,
                deeplink,
                authInteractor,
                deviceInteractor,
                demoManager,
                uiScheduler,
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
