/*
 * Creates ConfigureServerViewModel with the injected ServerConfigStorage. Any requested class that
 * isn't assignable from it throws IllegalArgumentException.
 */
package ru.bravania.app.feature.auth.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.bravania.app.network.ServerConfigStorage

class ConfigureServerViewModelFactory @Inject constructor(private val serverConfigStorage: ServerConfigStorage) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConfigureServerViewModel::class.java)) {
            return ConfigureServerViewModel(configStorage = serverConfigStorage) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
