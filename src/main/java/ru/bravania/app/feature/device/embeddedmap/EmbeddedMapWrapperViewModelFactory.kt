/*
 * Lets a ViewModelProvider build EmbeddedMapWrapperViewModel from the dependencies injected into
 * this factory's constructor, passing each one through unchanged.
 */
package ru.bravania.app.feature.device.embeddedmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class EmbeddedMapWrapperViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but create returns only from the branch that builds
     * EmbeddedMapWrapperViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.let { clazz ->
            if (clazz.isAssignableFrom(EmbeddedMapWrapperViewModel::class.java)) {
                return@let EmbeddedMapWrapperViewModel(
                    deviceInteractor,
                    appSettingsInteractor,
                    navigator,
                    uiScheduler
                )
            } else {
                throw IllegalArgumentException("unexpected modelClass: $clazz")
            }
        } as T
    }
}
