/*
 * Builds ObdErrorViewModel from the device id, the device and OBD interactors and the UI
 * scheduler, all injected into the constructor, and rejects every other requested class.
 */
package ru.bravania.app.feature.device.settings.can

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.obd.domain.ObdInteractor

class ObdErrorsViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val obdInteractor: ObdInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets through ObdErrorViewModel and its supertypes, such as ViewModel.
        // The cast to T is unchecked but holds for those classes.
        if (!modelClass.isAssignableFrom(ObdErrorViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }


        return ObdErrorViewModel(
            deviceId = deviceId,
            deviceInteractor = deviceInteractor,
            obdInteractor = obdInteractor,
            uiScheduler = uiScheduler
        ) as T
    }
}
