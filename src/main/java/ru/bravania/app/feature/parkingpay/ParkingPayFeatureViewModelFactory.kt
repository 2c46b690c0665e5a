/*
 * Builds ParkingPayFeatureViewModel instances for a ViewModelProvider. It passes them the stories,
 * device and parking-pay interactors, the navigator and the UI scheduler that are injected into
 * this factory.
 */
package ru.bravania.app.feature.parkingpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.stories.domain.StoriesInteractor

class ParkingPayFeatureViewModelFactory @Inject constructor(
    private val storiesInteractor: StoriesInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any supertype such as ViewModel.
        // Any other class throws, so the unchecked cast below only runs when the built view model
        // fits T.
        return if (modelClass.isAssignableFrom(ParkingPayFeatureViewModel::class.java)) {

            ParkingPayFeatureViewModel(
                storiesInteractor,
                deviceInteractor,
                parkingPayInteractor,
                navigator,
                uiScheduler
            ) as T

        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
