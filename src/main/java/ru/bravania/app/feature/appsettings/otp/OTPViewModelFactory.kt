/*
 * Builds OTPViewModel for a ViewModelProvider from the injected AuthInteractor and UI scheduler;
 * Dagger creates the factory through its @Inject constructor.
 */
package ru.bravania.app.feature.appsettings.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.auth.domain.AuthInteractor

class OTPViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Rejecting every class that OTPViewModel cannot be assigned to means the unchecked cast
        // below only runs for OTPViewModel or one of its supertypes.
        if (!modelClass.isAssignableFrom(OTPViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        @Suppress("UNCHECKED_CAST")
        return OTPViewModel(
            authInteractor,
            uiScheduler
        ) as T
    }
}
