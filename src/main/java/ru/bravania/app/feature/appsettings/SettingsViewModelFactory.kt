package ru.bravania.app.feature.appsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Feature-level factory of [AppSettingsFeatureActivity]. It builds only the activity's
 * [AppSettingsFeatureViewModel], which receives the feature's shared navigator.
 */
class SettingsViewModelFactory @Inject constructor(
    private val navigator: AppSettingsFeatureNavigator
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(AppSettingsFeatureViewModel::class.java) -> {
                AppSettingsFeatureViewModel(navigator) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
