/*
 * ViewModelProvider factory that Dagger injects with the device interactor and UI scheduler. It
 * builds UpdateBalanceViewModel and rejects every other requested class.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.device.domain.DeviceInteractor

class UpdateBalanceViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when UpdateBalanceViewModel is assignable to modelClass. For example,
        // requesting ViewModel::class.java also returns an UpdateBalanceViewModel.
        if (modelClass.isAssignableFrom(UpdateBalanceViewModel::class.java)) {
            return UpdateBalanceViewModel(
                deviceInteractor = deviceInteractor,
                uiScheduler = uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
