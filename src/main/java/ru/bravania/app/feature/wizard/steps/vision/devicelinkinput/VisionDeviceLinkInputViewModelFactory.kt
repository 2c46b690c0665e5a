/*
 * Builds VisionDeviceLinkInputViewModel for ViewModelProvider from the injected interactor and UI
 * scheduler. Each create call returns a new instance.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelinkinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class VisionDeviceLinkInputViewModelFactory @Inject constructor(
  private val wizardInteractor: WizardInteractor,
  private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Any other requested class fails with IllegalArgumentException before the unchecked cast
    // runs.
    require(modelClass.isAssignableFrom(
      VisionDeviceLinkInputViewModel::class.java)) { "unexpected modelClass: $modelClass" }
    return VisionDeviceLinkInputViewModel(
      wizardInteractor = wizardInteractor,
      uiScheduler = uiScheduler
    ) as T
  }
}
