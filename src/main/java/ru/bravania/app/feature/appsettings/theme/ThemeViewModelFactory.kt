/*
 * Gives ViewModelProvider a ThemeViewModel built with the injected AppConfig; any other requested
 * class throws IllegalArgumentException.
 */
package ru.bravania.app.feature.appsettings.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.bravania.app.AppConfig

class ThemeViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so a request for ViewModel itself returns
            // a ThemeViewModel.
            modelClass.isAssignableFrom(ThemeViewModel::class.java) -> ThemeViewModel(appConfig) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
