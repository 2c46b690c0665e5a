/*
 * Creates AppSupportFeatureViewModel for a ViewModelProvider. It receives all seven dependencies
 * through injection and passes them to the constructor in the same order. A request for any other
 * class throws IllegalArgumentException.
 */
package ru.bravania.app.feature.appsupport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.docs.domain.DocsInteractor

class AppSupportViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val docsInteractor: DocsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val spotlightInteractor: SpotlightInteractor,
    private val navigator: AppSupportFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom accepts the view model's own class or any of its supertypes, such
            // as ViewModel. The instance is then cast to T without a check, which is why that
            // warning is suppressed.
            modelClass.isAssignableFrom(AppSupportFeatureViewModel::class.java) ->
                AppSupportFeatureViewModel(
                    appConfig,
                    docsInteractor,
                    deviceInteractor,
                    cmdInteractor,
                    spotlightInteractor,
                    navigator,
                    uiScheduler
                )
            else ->
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
}
