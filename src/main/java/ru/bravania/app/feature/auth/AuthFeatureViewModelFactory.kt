/*
 * Creates the auth feature's view model for ViewModelProvider, passing it the injected auth and
 * confirmation interactors, navigator and UI scheduler, plus a SavedStateHandle built from the
 * creation extras. Any other class is rejected.
 */
package ru.bravania.app.feature.auth

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor

class AuthFeatureViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val confirmationInteractor: ConfirmationInteractor,
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when {
            modelClass.isAssignableFrom(AuthFeatureViewModel::class.java) -> {
                // Each call builds a fresh SavedStateHandle from the extras, so the saved state
                // comes from the requesting owner and not from this factory.
                AuthFeatureViewModel(
                    extras.createSavedStateHandle(),
                    authInteractor,
                    confirmationInteractor,
                    navigator,
                    uiScheduler
                )
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }.let {
            // This unchecked cast holds because the isAssignableFrom test above is the only way to
            // reach this branch.
            @Suppress("UNCHECKED_CAST")
            it as T
        }
    }
}
