/*
 * Creates the personalization view model from the locale bound in the subcomponent plus four
 * injected services, so the lifecycle provider can build a view model that needs constructor
 * arguments. Only PersonalizationViewModel or one of its supertypes is accepted, and any other
 * class throws IllegalArgumentException naming that class.
 */
package ru.bravania.app.feature.device.settings.personalization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.control.model.PersonalizationViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class PersonalizationViewModelFactory @Inject constructor(
    private val locale: String,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * Requesting a supertype such as ViewModel still yields a PersonalizationViewModel, which is
     * why the cast to T holds.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(PersonalizationViewModel::class.java)) {
            PersonalizationViewModel(
                locale,
                deviceFeatureNavigator,
                deviceInteractor,
                vehiclesInteractor,
                uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
