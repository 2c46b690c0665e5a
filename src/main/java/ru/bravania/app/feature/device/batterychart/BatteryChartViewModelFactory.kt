/*
 * Builds BatteryChartViewModel for a ViewModelProvider, passing on the interactors, time provider,
 * navigator and UI scheduler injected into this factory. Any requested class that
 * BatteryChartViewModel cannot be assigned to ends in an IllegalArgumentException.
 */
package ru.bravania.app.feature.device.batterychart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class BatteryChartViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val chartsInteractor: ChartsInteractor,
    private val timeProvider: TimeProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true only when modelClass is BatteryChartViewModel or one of its
        // supertypes, so the unchecked cast to T below always holds.
        return if (modelClass.isAssignableFrom(BatteryChartViewModel::class.java)) {
            BatteryChartViewModel(
                deviceInteractor = deviceInteractor,
                chartsInteractor = chartsInteractor,
                timeProvider = timeProvider,
                navigator = navigator,
                uiScheduler = uiScheduler,
            ) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
