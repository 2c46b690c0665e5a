/*
 * Builds ParkingPayHasDebtViewModel for ViewModelProvider, passing the four injected dependencies
 * through unchanged.
 */
package ru.bravania.app.feature.parkingpay.debt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class ParkingPayHasDebtViewModelFactory @Inject constructor(
    private val paymentData: ItemPaymentDTO,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ParkingPayHasDebtViewModel or any supertype of it, such as ViewModel. The cast
        // to T below is unchecked.
        if (modelClass.isAssignableFrom(ParkingPayHasDebtViewModel::class.java)) {
            return ParkingPayHasDebtViewModel(
                paymentData = paymentData,
                parkingPayInteractor = parkingPayInteractor,
                navigator = navigator,
                uiScheduler = uiScheduler,
            ) as T
        }

        // Any other requested class is rejected here rather than returning a wrong type.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
