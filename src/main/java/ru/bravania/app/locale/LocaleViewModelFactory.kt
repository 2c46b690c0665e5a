/*
 * Creates LocaleViewModel with the injected DemoManager and LocaleManager whenever it can be
 * assigned to the requested class. Any other class throws IllegalArgumentException.
 */
package ru.bravania.app.locale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.bravania.app.demo.DemoManager
import ru.bravania.lib.std.locale.android.LocaleManager

class LocaleViewModelFactory @Inject constructor(
    private val demoManager: DemoManager,
    private val localeManager: LocaleManager,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LocaleViewModel::class.java)) {
            // The unchecked cast holds because modelClass is LocaleViewModel or one of its
            // supertypes.
            return LocaleViewModel(demoManager, localeManager) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
