/*
 * Supplies ViewModelProvider with a ParkingPaySessionInfoViewModel built from the injected session
 * id, finished flag and dependencies.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class ParkingPaySessionInfoViewModelFactory @Inject constructor(
    private val sessionId: Long,
    private val sessionJustFinished: Boolean,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Builds a new view model on each call, passing sessionJustFinished through as justFinished.
     * Any class that is not assignable from ParkingPaySessionInfoViewModel throws
     * IllegalArgumentException. The cast to T is unchecked, which is why the warning is
     * suppressed.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(ParkingPaySessionInfoViewModel::class.java) -> {
                ParkingPaySessionInfoViewModel(
                    sessionId = sessionId,
                    justFinished = sessionJustFinished,
                    deviceInteractor = deviceInteractor,
                    parkingPayInteractor = parkingPayInteractor,
                    navigator = navigator,
                    dateFormatProvider = dateFormatProvider,
                    uiScheduler = uiScheduler
                )
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
    }
}
