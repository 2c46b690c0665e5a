/*
 * Supplies EmbeddedSmartComfortViewModel to the ViewModel framework. Its six dependencies come in
 * through constructor injection and are passed on unchanged, and every create call builds a new
 * instance.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
import ru.bravania.sdk.device.domain.DeviceInteractor

class EmbeddedSmartComfortViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val smartComfortInteractor: SmartComfortInteractor,
    private val smartComfortIconUrlProvider: SmartComfortIconUrlProvider,
    private val demoManager: DemoManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that the view model can be assigned to, ViewModel itself included,
        // gets a new instance cast unchecked to T; every other class ends in
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(EmbeddedSmartComfortViewModel::class.java)) {
            return EmbeddedSmartComfortViewModel(
                deviceInteractor = deviceInteractor,
                smartComfortInteractor = smartComfortInteractor,
                smartComfortIconUrlProvider = smartComfortIconUrlProvider,
                demoManager = demoManager,
                navigator = navigator,
                uiScheduler = uiScheduler,
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }

}
