/*
 * Creates PhonesViewModel instances for a ViewModelProvider. It holds the injected interactor,
 * navigator and UI scheduler and passes them into each new view model it builds.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.sdk.profile.domain.ProfileInteractor

class PhonesViewModelFactory @Inject constructor(
        private val profileInteractor: ProfileInteractor,
        private val navigator: ProfileFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PhonesViewModel or any supertype of it, which makes the cast on the next line
        // hold; any other class fails with an exception naming it.
        if (modelClass.isAssignableFrom(PhonesViewModel::class.java)) {
            return PhonesViewModel(profileInteractor, navigator, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
