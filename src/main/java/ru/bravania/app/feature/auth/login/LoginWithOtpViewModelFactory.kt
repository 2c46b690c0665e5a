/*
 * Builds the OTP login view model from the AuthInteractor and uiScheduler that Dagger injects into
 * its constructor. Requests for any other class fail immediately.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.auth.domain.AuthInteractor

class LoginWithOtpViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts LoginWithOtpViewModel or any of its supertypes. Every other class reaches
        // the exception.
        if (modelClass.isAssignableFrom(LoginWithOtpViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginWithOtpViewModel(authInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
