/*
 * Builds the contacts screen's view model for a ViewModelProvider and passes it the five injected
 * dependencies: app config, feature-config interactor, profile interactor, navigator and UI
 * scheduler.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class ContactsViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val profileInteractor: ProfileInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(ContactsViewModel::class.java) -> ContactsViewModel(
            appConfig,
            featureConfigInteractor,
            profileInteractor,
            navigator,
            uiScheduler
        ) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
