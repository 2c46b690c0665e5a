/*
 * Builds the diagnostics screen's view model from five injected collaborators, handing the same
 * instances and UI scheduler to every model it creates. It serves only DiagnosticsViewModel.
 */
package ru.bravania.app.feature.appsettings.diagnostics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class DiagnosticsViewModelFactory @Inject constructor(
    private val pushKitManager: PushKitManager,
    private val deviceInteractor: DeviceInteractor,
    private val diagnosticsInteractor: DiagnosticsInteractor,
    private val profileInteractor: ProfileInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for DiagnosticsViewModel itself or any supertype, such as ViewModel
        // itself. Any other class throws rather than receiving a model of the wrong type.
        if (!modelClass.isAssignableFrom(DiagnosticsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return DiagnosticsViewModel(pushKitManager, deviceInteractor, diagnosticsInteractor, profileInteractor, uiScheduler) as T
    }
}
