/*
 * Builds UnauthorizedDiagnosticsViewModel for a ViewModelProvider, passing on the two interactors
 * and the ui scheduler it gets by injection.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor

class UnauthorizedDiagnosticsViewModelFactory @Inject constructor(
    private val diagnosticsInteractor: DiagnosticsInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, which is what makes the unchecked
        // cast to T hold. Any other class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(UnauthorizedDiagnosticsViewModel::class.java)) {
            return UnauthorizedDiagnosticsViewModel(diagnosticsInteractor, appSettingsInteractor, uiScheduler) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
