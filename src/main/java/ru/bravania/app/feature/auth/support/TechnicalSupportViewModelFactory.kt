/*
 * Dagger injects AppConfig, and the factory creates a TechnicalSupportViewModel with it.
 * modelClass is ignored, and the result is cast to T whatever class is requested.
 */
package ru.bravania.app.feature.auth.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.bravania.app.AppConfig

class TechnicalSupportViewModelFactory @Inject constructor(
    private val appConfig: AppConfig
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TechnicalSupportViewModel(appConfig) as T
    }
}
