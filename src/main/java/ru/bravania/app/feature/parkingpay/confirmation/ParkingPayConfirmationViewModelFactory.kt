/*
 * Builds the parking payment confirmation view model for ViewModelProvider. It hands over the
 * payment data, interactors, navigator, date format provider and UI scheduler that injection
 * supplied to this factory. Every create call passes on these same instances.
 */
package ru.bravania.app.feature.parkingpay.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class ParkingPayConfirmationViewModelFactory @Inject constructor(
    private val paymentData: ItemPaymentDTO,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is this view model's class or any supertype of
        // it, and that check is what makes the unchecked cast to T below hold.
        return if (modelClass.isAssignableFrom(ParkingPayConfirmationViewModel::class.java)) {
            // Each call constructs a fresh instance; reuse across configuration changes depends on
            // the ViewModelStore, not on this factory.
            ParkingPayConfirmationViewModel(
                paymentData = paymentData,
                deviceInteractor = deviceInteractor,
                parkingPayInteractor = parkingPayInteractor,
                settingsInteractor = settingsInteractor,
                navigator = navigator,
                dateFormatProvider = dateFormatProvider,
                uiScheduler = uiScheduler
            ) as T
        } else {
            // Any other class is rejected, so this factory serves only the confirmation screen.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
