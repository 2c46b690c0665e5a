/*
 * Builds TooltipsViewModel for a ViewModelProvider by passing it the seven injected collaborators
 * in constructor order. Every call to create makes a new instance. Reuse across configuration
 * changes comes from the ViewModelStore that holds the result, not from this factory. Asking for
 * any class it cannot satisfy throws IllegalArgumentException rather than returning null.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.model.TooltipsViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

class TooltipsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val cmdInteractor: CmdInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val navigator: DeviceFeatureNavigator,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts TooltipsViewModel and any of its supertypes, so a request for
        // ViewModel::class.java also passes. An unrelated ViewModel subclass reaches the throw.
        // The cast to T is unchecked and relies on this test.
        if (modelClass.isAssignableFrom(TooltipsViewModel::class.java))
            return TooltipsViewModel(
                deviceInteractor, featureConfigInteractor, cmdInteractor, obdNameProvider, navigator,
                appConfig, uiScheduler
            ) as T
        else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
