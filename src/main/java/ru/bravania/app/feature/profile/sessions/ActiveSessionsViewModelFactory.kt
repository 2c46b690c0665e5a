/*
 * Builds ActiveSessionsViewModel for ViewModelProvider from the injected interactor, navigator and
 * scheduler. Any class that isn't assignable from it makes the factory throw
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.profile.sessions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor

@Suppress("UNCHECKED_CAST")
class ActiveSessionsViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Only this branch returns a value, so the unchecked cast to T holds for every class
            // that passes this check.
            modelClass.isAssignableFrom(ActiveSessionsViewModel::class.java) -> {
                ActiveSessionsViewModel(authInteractor, navigator, uiScheduler)
            }
            else -> {
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
            }
        } as T
    }
}
