/*
 * Factory that creates DevicesFeatureViewModel for the activity's ViewModelProvider and rejects
 * every other class.
 */
package ru.bravania.app.feature.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class DevicesFeatureViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is true for DevicesFeatureViewModel and also for any supertype of
            // it, ViewModel included.
            modelClass.isAssignableFrom(DevicesFeatureViewModel::class.java) -> {
                DevicesFeatureViewModel()
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
    }
}
