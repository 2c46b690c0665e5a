/*
 * Builds ActiveSessionDetailsViewModel for a ViewModelProvider. The provider calls create with the
 * requested class, and the factory passes its four injected dependencies straight to the
 * constructor.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class ActiveSessionDetailsViewModelFactory @Inject constructor(
    private val data: ActiveSessionDetailsData,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but it is reached only after isAssignableFrom confirms T can hold
     * this view model. Any other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ActiveSessionDetailsViewModel::class.java) -> ActiveSessionDetailsViewModel(
                    data,
                    parkingPayInteractor,
                    navigator,
                    uiScheduler
            )
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
                as T
    }
}
