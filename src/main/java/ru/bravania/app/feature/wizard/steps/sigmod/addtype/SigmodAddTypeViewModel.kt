/*
 * Holds the add type chosen in the wizard step and keeps it in step with the wizard interactor. On
 * creation it subscribes to the interactor's node stream, takes the domain add type from the two
 * node kinds that carry one, converts it to the view enum and applies it on the UI scheduler. Both
 * that stream and direct calls go through onTypeSelected, which writes the domain value to the
 * interactor and then updates the LiveData.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.addtype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25AddType
import ru.bravania.sdk.wizard.domain.model.NodeSigmodAddType

/**
 * Key passed to add along with the node subscription in observeNode.
 */
private const val ID_OBSERVE_NODE = 1

class SigmodAddTypeViewModel(
  private val wizardInteractor: WizardInteractor,
  private val uiScheduler: Scheduler,
) : BaseViewModel() {

  /**
   * Starts at NONE so observers get a value before any node arrives.
   */
  private val selectedTypeInternal = MutableLiveData<AddType>().apply { value = AddType.NONE }
  val selectedType: LiveData<AddType> = selectedTypeInternal

  init {
    observeNode()
  }

  private fun observeNode() {
    wizardInteractor.observeNode()
      .map {
        // Other node kinds become Unit, which the filter below drops, so they emit nothing.
        when (it) {
          is NodeBeaconM25AddType -> it.type
          is NodeSigmodAddType -> it.type
          else -> Unit
        }
      }
      .filter { it is ru.bravania.sdk.wizard.domain.model.AddType }
      .map { it as ru.bravania.sdk.wizard.domain.model.AddType }
      .map(ru.bravania.sdk.wizard.domain.model.AddType::mapToView)
      .observeOn(uiScheduler)
      .subscribe(::onTypeSelected)
      .let { add(ID_OBSERVE_NODE, it) }
  }

  /**
   * This is also the stream's subscriber, so a type read from the node is passed back to
   * applySigmodAddType as well.
   */
  fun onTypeSelected(addType: AddType) {
    wizardInteractor.applySigmodAddType(addType.mapToDomain())
    selectedTypeInternal.value = addType
  }

}

/**
 * With no else branch this when compiles only while every domain constant has a branch, so adding
 * a constant forces a new branch here.
 */
private fun ru.bravania.sdk.wizard.domain.model.AddType.mapToView() =
  when (this) {
    ru.bravania.sdk.wizard.domain.model.AddType.NONE -> AddType.NONE
    ru.bravania.sdk.wizard.domain.model.AddType.SMS -> AddType.SMS
    ru.bravania.sdk.wizard.domain.model.AddType.ACTIVATION_CODE -> AddType.ACTIVATION_CODE
  }

private fun AddType.mapToDomain() =
  when (this) {
    AddType.NONE -> ru.bravania.sdk.wizard.domain.model.AddType.NONE
    AddType.SMS -> ru.bravania.sdk.wizard.domain.model.AddType.SMS
    AddType.ACTIVATION_CODE -> ru.bravania.sdk.wizard.domain.model.AddType.ACTIVATION_CODE
  }
