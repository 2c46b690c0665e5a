/*
 * ViewModelProvider.Factory whose dependencies, cmd included, come from the subcomponent's
 * injection; it builds only SigmodRequestPinViewModel.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.requestpin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class SigmodRequestPinViewModelFactory @Inject constructor(
  private val wizardInteractor: WizardInteractor,
  private val cmd: String?,
  private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts supertypes of the view model, so requesting one of those
    // returns this view model; any other class throws.
    return if (modelClass.isAssignableFrom(SigmodRequestPinViewModel::class.java)) {
      SigmodRequestPinViewModel(
        wizardInteractor = wizardInteractor,
        cmd = cmd,
        uiScheduler = uiScheduler
      ) as T
    } else {
      throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
  }
}
