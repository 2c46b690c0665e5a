/*
 * Builds RestoreViewModel instances for ViewModelProvider, passing through the injected
 * interactor, navigator and UI scheduler.
 */
package ru.bravania.app.feature.auth.restore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor

class RestoreViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class.java still
        // returns a RestoreViewModel; any other class throws.
        if (!modelClass.isAssignableFrom(RestoreViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return RestoreViewModel(
            authInteractor = authInteractor,
            navigator = navigator,
            uiScheduler = uiScheduler
        ) as T
    }

}
