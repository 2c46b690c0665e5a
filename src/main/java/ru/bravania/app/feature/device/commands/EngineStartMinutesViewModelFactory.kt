/*
 * Builds EngineStartMinutesViewModel instances for a ViewModelProvider, and gives every one the
 * same injected EngineStartMinutesStorage.
 */
package ru.bravania.app.feature.device.commands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class EngineStartMinutesViewModelFactory @Inject constructor(
    private val engineStartMinutesStorage: EngineStartMinutesStorage
) : ViewModelProvider.Factory {

    /**
     * Builds a new EngineStartMinutesViewModel per call when modelClass is that class or a
     * supertype.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passing ViewModel::class.java succeeds, since EngineStartMinutesViewModel is a subtype.
        // An unrelated view model class falls through to the exception.
        if (modelClass.isAssignableFrom(EngineStartMinutesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EngineStartMinutesViewModel(engineStartMinutesStorage) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
