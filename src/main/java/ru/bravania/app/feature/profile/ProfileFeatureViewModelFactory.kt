/*
 * Creates ProfileFeatureViewModel from injected dependencies plus a SavedStateHandle built from
 * the creation extras. That handle is what lets the view model keep its confirmation progress
 * across recreation.
 */
package ru.bravania.app.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor

class ProfileFeatureViewModelFactory @Inject constructor(
    private val confirmationInteractor: ConfirmationInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val destination: FeatureDestination.Profile,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because the only returning branch checks that the requested class
     * accepts ProfileFeatureViewModel; any other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when {
            modelClass.isAssignableFrom(ProfileFeatureViewModel::class.java) -> {
                ProfileFeatureViewModel(
                    state = extras.createSavedStateHandle(),
                    confirmationInteractor = confirmationInteractor,
                    navigator = navigator,
                    destination = destination,
                    uiScheduler = uiScheduler,
                )
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
    }
}
