/*
 * Builds SetBiometricViewModel from injected SecurityInteractor and scheduler; other classes throw
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.locksettings.biometrics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.security.domain.SecurityInteractor

class SetBiometricViewModelFactory @Inject constructor(
    private val securityInteractor: SecurityInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // This also matches supertypes such as ViewModel, and the unchecked cast relies on the
            // match.
            modelClass.isAssignableFrom(SetBiometricViewModel::class.java) ->
                SetBiometricViewModel(securityInteractor, uiScheduler)
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T

}
