/*
 * Builds EditProfileViewModel for ViewModelProvider from the injected interactor, navigator and UI
 * scheduler. Any class it cannot serve is rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.profile.account.editprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.sdk.profile.domain.ProfileInteractor

class EditProfileViewModelFactory @Inject internal constructor(
    private val profileInteractor: ProfileInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast to T holds because the only returning branch builds an
     * EditProfileViewModel, which isAssignableFrom has just matched against modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also accepts a request for a supertype, for example ViewModel
            // itself.
            modelClass.isAssignableFrom(EditProfileViewModel::class.java) -> EditProfileViewModel(
                profileInteractor = profileInteractor,
                navigator = navigator,
                uiScheduler = uiScheduler,
            )
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
}
