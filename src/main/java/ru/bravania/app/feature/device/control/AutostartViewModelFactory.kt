/*
 * Injected factory that builds AutostartViewModel from its two interactors and UI scheduler;
 * asking for any other class throws IllegalArgumentException.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.AutostartViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class AutostartViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AutostartViewModel::class.java))
            AutostartViewModel(deviceInteractor, settingsInteractor, uiScheduler) as T
        else
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
}
