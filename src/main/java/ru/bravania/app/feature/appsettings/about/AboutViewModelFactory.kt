/*
 * An injected factory that passes its three dependencies to a new AboutViewModel each time a
 * ViewModelProvider asks for one.
 */
package ru.bravania.app.feature.appsettings.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

/**
 * Dagger supplies the arguments. The scheduler becomes the thread on which the view model receives
 * map-brand updates.
 */
class AboutViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast below holds, because the check before it limits T to AboutViewModel or one of its
     * supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only AboutViewModel (or a supertype of it) is built; any other class throws.
        if (!modelClass.isAssignableFrom(AboutViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return AboutViewModel(appConfig, featureConfigInteractor, uiScheduler) as T
    }
}
