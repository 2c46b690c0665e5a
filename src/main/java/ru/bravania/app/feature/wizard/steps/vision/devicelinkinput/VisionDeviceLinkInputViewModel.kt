/*
 * Holds the IMEI field for the vision device link step and keeps it in step with the wizard. Text
 * edits and scan results go through applyImei, which sends them to the interactor and remembers
 * them. Nodes streamed from the interactor update the field unless they repeat that last sent
 * value.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelinkinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDeviceInput

private const val ID_OBSERVE_NODE = 1
private const val EMPTY = ""

class VisionDeviceLinkInputViewModel(
  private val wizardInteractor: WizardInteractor,
  private val uiScheduler: Scheduler,
) : BaseViewModel() {

  private val nameInternal = MutableLiveData<String>().apply { value = EMPTY }
  private val imeiInternal = MutableLiveData<String>().apply { value = EMPTY }
  /**
   * Last IMEI sent to the interactor. It stays unset until the first change, so the node filter
   * compares against null before then.
   */
  private val lastImeiInternal = MutableLiveData<String>()

  val name: LiveData<String> = nameInternal
  val imei: LiveData<String> = imeiInternal
  val onCompleted = SingleLiveEvent<Unit>()

  init {
    observeNode()
  }

  private fun observeNode() {
    add(
      ID_OBSERVE_NODE,
      wizardInteractor
        .observeNode()
        .filter { it is NodeVisionLinkDeviceInput }
        .map { it as NodeVisionLinkDeviceInput }
        .observeOn(uiScheduler)
        // Skip nodes that only echo the IMEI entered here
        .filter { it.imei != lastImeiInternal.value }
        .subscribe { node -> showNode(node) }
    )
  }

  fun onImeiChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
    applyImei(newValue.toString())
  }

  fun onScanFinished(code: String) {
    applyImei(code)
  }

  private fun applyImei(imei: String) {
    // A value equal to the current field, such as one just set by showNode, is not sent to the
    // interactor again.
    if (imeiInternal.value != imei) {
      wizardInteractor.applyImei(imei)
      lastImeiInternal.value = imei
      imeiInternal.value = imei
    }
  }

  private fun showNode(node: NodeVisionLinkDeviceInput) {
    imeiInternal.value = node.imei
  }
}
