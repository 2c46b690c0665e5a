/*
 * Builds TwoFactorViewModel for a ViewModelProvider, passing on the injected profile and user
 * interactors, navigator and UI scheduler.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class TwoFactorAuthViewModelFactory @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val userInteractor: UserInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // class the view model cannot stand in for throws IllegalArgumentException.
        modelClass.isAssignableFrom(TwoFactorViewModel::class.java) ->
            TwoFactorViewModel(
                profileInteractor,
                userInteractor,
                navigator,
                uiScheduler
            ) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
