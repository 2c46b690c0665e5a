/*
 * Builds RemoveAccountViewModel for the lifecycle ViewModelProvider. It passes along the auth,
 * profile, user and launch-counter dependencies and the UI scheduler that injection supplies to
 * this factory's constructor.
 */
package ru.bravania.app.feature.profile.account.removeaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class RemoveAccountViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val userInteractor: UserInteractor,
    private val appLaunchCounter: AppLaunchCounter,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of RemoveAccountViewModel, so
        // the unchecked cast to T holds then too. Any other class falls through to the exception.
        if (modelClass.isAssignableFrom(RemoveAccountViewModel::class.java)) {
            return RemoveAccountViewModel(
                authInteractor = authInteractor,
                profileInteractor = profileInteractor,
                userInteractor = userInteractor,
                appLaunchCounter = appLaunchCounter,
                uiScheduler = uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
