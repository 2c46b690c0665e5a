/*
 * Builds the payment-history view model for Android's ViewModel machinery. The injected
 * constructor collects two interactors, a time provider, the navigator, a date format provider and
 * the UI scheduler, and create passes all six to the view model in that same order.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class ParkingPayPaymentHistoryViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val timeProvider: TimeProvider,
    private val navigator: ParkingPayFeatureNavigator,
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for ParkingPayPaymentHistoryViewModel or any of its
        // supertypes succeed. Any other class throws IllegalArgumentException, and the cast to T
        // is unchecked.
        if (modelClass.isAssignableFrom(ParkingPayPaymentHistoryViewModel::class.java))
            return ParkingPayPaymentHistoryViewModel(
                deviceInteractor,
                parkingPayInteractor,
                timeProvider,
                navigator,
                dateFormatProvider,
                uiScheduler
            ) as T
        else
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
