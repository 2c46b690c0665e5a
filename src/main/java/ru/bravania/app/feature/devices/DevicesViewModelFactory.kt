/*
 * Factory that passes its seven injected dependencies, in constructor order, to a new
 * DevicesViewModel. Dagger constructs the factory inside DevicesViewComponent, and DevicesFragment
 * hands it to ViewModelProvider. ViewModelProvider calls create only when no DevicesViewModel is
 * already stored for the fragment. A request for any other class throws IllegalArgumentException.
 */
package ru.bravania.app.feature.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class DevicesViewModelFactory @Inject constructor(
    private val userInteractor: UserInteractor,
    private val navigator: DevicesFeatureNavigator,
    private val demoManager: DemoManager,
    private val appLaunchCounter: AppLaunchCounter,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(DevicesViewModel::class.java) -> {
                // The arguments are positional, so their order must match DevicesViewModel's
                // constructor parameters.
                DevicesViewModel(
                    userInteractor,
                    navigator,
                    demoManager,
                    appLaunchCounter,
                    featureConfigInteractor,
                    appConfig,
                    uiScheduler
                )
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
    }
}
