/*
 * Builds ParkingPayIndicationViewModel for ViewModelProvider by passing it the six dependencies
 * that were injected into the factory, unchanged. Each create call makes a new view model, but all
 * of them share the same interactors, navigator, time provider, config and UI scheduler held here.
 */
package ru.bravania.app.feature.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

class ParkingPayIndicationViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val timeProvider: TimeProvider,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but the isAssignableFrom test only passes when T is
     * ParkingPayIndicationViewModel or one of its supertypes, so the new instance always fits T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Any other class, including a subclass of this view model, fails this test and falls to
        // the IllegalArgumentException branch.
        modelClass.isAssignableFrom(ParkingPayIndicationViewModel::class.java) -> ParkingPayIndicationViewModel(
            deviceInteractor = deviceInteractor,
            parkingPayInteractor = parkingPayInteractor,
            navigator = navigator,
            timeProvider = timeProvider,
            appConfig = appConfig,
            uiScheduler = uiScheduler,
        ) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
