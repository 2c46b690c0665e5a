/*
 * Injected ViewModelProvider factory that builds IntroViewModel from the wizard interactor, the
 * feature config interactor and the UI scheduler that Dagger supplies.
 */
package ru.bravania.app.feature.wizard.steps.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor

class IntroViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The check passes for IntroViewModel or any supertype of it, and that makes the
            // unchecked cast to T hold. Any other requested class throws IllegalArgumentException.
            modelClass.isAssignableFrom(IntroViewModel::class.java) -> {
                IntroViewModel(wizardInteractor, featureConfigInteractor, uiScheduler) as T
            }

            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
