/*
 * Creates a VisionLinkTypeViewModel for a ViewModelProvider, passing along the dependencies Dagger
 * injects into its constructor.
 */
package ru.bravania.app.feature.wizard.steps.vision.linktype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor

class VisionLinkTypeViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val userInteractor: UserInteractor,
    private val navigator: WizardFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // True for VisionLinkTypeViewModel itself or any supertype such as ViewModel; any other class
    // throws IllegalArgumentException.
    return if (modelClass.isAssignableFrom(VisionLinkTypeViewModel::class.java)) {
      // The cast holds because T is that class or one of its supertypes.
      @Suppress("UNCHECKED_CAST")
      VisionLinkTypeViewModel(wizardInteractor, userInteractor, navigator, uiScheduler) as T
    } else {
      throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
  }
}
