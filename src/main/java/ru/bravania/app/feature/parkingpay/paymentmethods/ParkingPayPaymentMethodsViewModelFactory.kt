/*
 * Builds the payment-methods screen's view model for ViewModelProvider, passing along the four
 * dependencies injected into this factory's constructor. Any other requested class is rejected
 * with an IllegalArgumentException.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class ParkingPayPaymentMethodsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * Generics are erased, so the cast to T cannot be checked; the isAssignableFrom test below is
     * what ties T to this view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(ParkingPayPaymentMethodsViewModel::class.java)) {
            return ParkingPayPaymentMethodsViewModel(deviceInteractor, parkingPayInteractor, navigator, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
