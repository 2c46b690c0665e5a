/*
 * Builds RegisterViewModel for ViewModelProvider from the injected interactor, navigator and UI
 * scheduler, and rejects any other requested ViewModel class.
 */
package ru.bravania.app.feature.auth.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor

class RegisterViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts RegisterViewModel or any of its supertypes, such as ViewModel,
        // because the built instance fits either one.
        if (!modelClass.isAssignableFrom(RegisterViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return RegisterViewModel(
            authInteractor = authInteractor,
            navigator = navigator,
            uiScheduler = uiScheduler,
        ) as T
    }
}
