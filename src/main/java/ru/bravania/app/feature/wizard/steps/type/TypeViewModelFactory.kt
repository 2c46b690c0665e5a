/*
 * Dagger-injected ViewModelProvider.Factory that builds TypeViewModel from the interactors and UI
 * scheduler and rejects any class it cannot produce.
 */
package ru.bravania.app.feature.wizard.steps.type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor

class TypeViewModelFactory @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        private val featureConfigInteractor: FeatureConfigInteractor,
        private val uiScheduler: Scheduler

) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts TypeViewModel or any supertype. Asking for ViewModel::class.java passes, while
        // an unrelated ViewModel subclass throws.
        if (!modelClass.isAssignableFrom(TypeViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The cast holds because the check above ensures T is TypeViewModel or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return TypeViewModel(wizardInteractor, featureConfigInteractor,uiScheduler) as T
    }
}
