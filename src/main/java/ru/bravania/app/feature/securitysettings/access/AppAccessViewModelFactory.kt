/*
 * ViewModelProvider factory that builds AppAccessViewModel from the injected interactor and UI
 * scheduler.
 */
package ru.bravania.app.feature.securitysettings.access

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.security.domain.SecurityInteractor

class AppAccessViewModelFactory @Inject constructor(
        private val securityInteractor: SecurityInteractor,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true for AppAccessViewModel and its supertypes, so a request for
        // ViewModel::class.java also gets one.
        if (modelClass.isAssignableFrom(AppAccessViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AppAccessViewModel(securityInteractor, uiScheduler) as T
        }
        // Any other class, such as LockTypeViewModel, is rejected.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
