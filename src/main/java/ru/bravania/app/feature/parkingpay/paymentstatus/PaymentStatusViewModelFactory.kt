/*
 * Builds PaymentStatusViewModel instances for ViewModelProvider. It passes in the interactor,
 * navigator and UI scheduler that Dagger injects through the constructor.
 */
package ru.bravania.app.feature.parkingpay.paymentstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class PaymentStatusViewModelFactory @Inject constructor(
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for PaymentStatusViewModel or any of its supertypes
        // through. Any other class fails here rather than at the unchecked cast below.
        if (!modelClass.isAssignableFrom(PaymentStatusViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return PaymentStatusViewModel(parkingPayInteractor, navigator, uiScheduler) as T
    }
}
