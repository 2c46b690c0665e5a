/*
 * Builds HistoryInfoViewModel for ViewModelProvider from four injected values: the link, the
 * device interactor, the config manager provider and the UI scheduler.
 */
package ru.bravania.app.feature.device.history.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider
import ru.bravania.sdk.device.domain.DeviceInteractor

class HistoryInfoViewModelFactory @Inject constructor(
        private val link: String,
        private val deviceInteractor: DeviceInteractor,
        private val configManagerProvider: HistoryInfoConfigManagerProvider,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, while any unrelated
        // class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(HistoryInfoViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        return HistoryInfoViewModel(link, deviceInteractor, configManagerProvider, uiScheduler) as T
    }
}
