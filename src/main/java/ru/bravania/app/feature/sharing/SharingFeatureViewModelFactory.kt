/*
 * Creates SharingFeatureViewModel with its injected navigator for a ViewModelProvider. Any class
 * that SharingFeatureViewModel cannot be assigned to fails with IllegalArgumentException, and the
 * result is cast unchecked to the requested type.
 */
package ru.bravania.app.feature.sharing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator

/**
 * Фабрика вью модели.
 */
class SharingFeatureViewModelFactory @Inject constructor(
    private val navigator: SharingFeatureNavigator,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(SharingFeatureViewModel::class.java) -> {
            SharingFeatureViewModel(navigator)
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    } as T
}
