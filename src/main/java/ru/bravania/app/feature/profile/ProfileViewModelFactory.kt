/*
 * Builds ProfileFeatureViewModel for a ViewModelProvider and hands it the injected UI scheduler;
 * any other requested class throws.
 */
package ru.bravania.app.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * Factory for creating instances of [ProfileFeatureViewModel].
 */
class ProfileViewModelFactory @Inject constructor(
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ProfileFeatureViewModel or any supertype of it, such as ViewModel, so the
        // unchecked cast holds for every class that passes.
        if (modelClass.isAssignableFrom(ProfileFeatureViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfileFeatureViewModel(uiScheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
