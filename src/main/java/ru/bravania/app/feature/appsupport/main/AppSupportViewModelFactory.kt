/*
 * Creates the support feature's view model from injected interactors, a navigator and a UI
 * scheduler, so the fragment can obtain it through a ViewModelProvider.
 */
package ru.bravania.app.feature.appsupport.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class AppSupportViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val spotlightInteractor: SpotlightInteractor,
    private val navigator: AppSupportFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any class that AppSupportFeatureViewModel can be assigned to passes, including its
        // supertypes such as ViewModel; other classes throw IllegalArgumentException.
        if (!modelClass.isAssignableFrom(AppSupportFeatureViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        // Each call builds a new instance; reuse across calls comes from the ViewModelProvider's
        // store.
        return AppSupportFeatureViewModel(
            deviceInteractor, cmdInteractor, spotlightInteractor, navigator, uiScheduler
        ) as T
    }
}
