package ru.bravania.app.feature.device.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class UiStateViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    /**
     * Builds a new UiStateViewModel per call when modelClass is that class or a supertype.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UiStateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UiStateViewModel() as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
