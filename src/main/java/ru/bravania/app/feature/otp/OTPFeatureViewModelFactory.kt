/*
 * Builds OTPFeatureViewModel for ViewModelProvider from constructor-injected dependencies and
 * rejects every other requested class.
 */
package ru.bravania.app.feature.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.wear.WearConnectionManager
import ru.bravania.sdk.auth.domain.AuthInteractor

class OTPFeatureViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val wearConnectionManager: WearConnectionManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and the unchecked
        // cast holds for either.
        if (modelClass.isAssignableFrom(OTPFeatureViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OTPFeatureViewModel(
                authInteractor,
                wearConnectionManager,
                uiScheduler
            ) as T
        } else {
            // Any unrelated class fails here instead of getting a wrong instance.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
