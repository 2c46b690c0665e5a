/*
 * Builds MarketViewModel for the lifecycle provider, giving each new instance the injected auth
 * interactor and UI scheduler; any other requested class is rejected with an
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.device.vehicles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.auth.domain.AuthInteractor

class MarketViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes of MarketViewModel, such as ViewModel itself,
        // because the cast to T below is still valid for them.
        if (modelClass.isAssignableFrom(MarketViewModel::class.java)) {
            return MarketViewModel(authInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
