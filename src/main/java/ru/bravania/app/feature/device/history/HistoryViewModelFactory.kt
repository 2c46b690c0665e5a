/*
 * Creates the history view model from injected dependencies. Dagger passes the device and history
 * interactors, the vision proxy factory, the navigator and the UI scheduler to the constructor.
 * create hands them unchanged to a new HistoryViewModel.
 */
package ru.bravania.app.feature.device.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.vision.data.VisionProxyFactory

internal class HistoryViewModelFactory @Inject constructor(
        private val deviceInteractor: DeviceInteractor,
        private val historyInteractor: HistoryInteractor,
        private val visionProxyFactory: VisionProxyFactory,
        private val navigator: DeviceFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for HistoryViewModel or any supertype of it, such as
        // ViewModel itself, succeed, and any unrelated class throws. Each call builds a fresh
        // instance, and ViewModelProvider decides whether to reuse it.
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) return HistoryViewModel(deviceInteractor, historyInteractor, visionProxyFactory, navigator, uiScheduler) as T
        else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
