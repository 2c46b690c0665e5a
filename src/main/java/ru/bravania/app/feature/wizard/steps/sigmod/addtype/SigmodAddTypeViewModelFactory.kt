/*
 * Builds the add-type view model from a wizard interactor and a UI scheduler that Dagger injects
 * into the constructor. create accepts any class that the view model can be assigned to and throws
 * IllegalArgumentException for any other.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.addtype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class SigmodAddTypeViewModelFactory @Inject constructor(
  private val wizardInteractor: WizardInteractor,
  private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(SigmodAddTypeViewModel::class.java)) {
      // The cast holds because the check above proved the new instance is a T.
      @Suppress("UNCHECKED_CAST")
      return SigmodAddTypeViewModel(
        wizardInteractor,
        uiScheduler,
      ) as T
    }
    throw IllegalArgumentException("unexpected modelClass: $modelClass")
  }

}
