/*
 * Backs the vision link type step. It loads the user's devices and follows the wizard's current
 * node, turning the node's link type into a view-side enum that becomes the selected type. Both
 * subscriptions start in init and deliver their results on uiScheduler. A node type can arrive
 * before the devices, so it waits until the device request ends. Choosing LINK_TO_DEVICE needs at
 * least one device in the list; with none, onNoAvailableDevice fires and nothing is applied.
 */
package ru.bravania.app.feature.wizard.steps.vision.linktype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator
import ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType.Type

private const val ID_OBSERVE_NODE = 1
private const val ID_DEVICES = 2

class VisionLinkTypeViewModel(
    private val wizardInteractor: WizardInteractor,
    private val userInteractor: UserInteractor,
    private val navigator: WizardFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

  private val selectedTypeInternal = MutableLiveData<NodeVisionLinkType>().apply {
    value = NodeVisionLinkType.NONE
  }
  private val devicesInternal = MutableLiveData<List<Device>>().apply { value = emptyList() }
  private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Set once the device request succeeds or fails; until then node types wait in pendingNodeType.
   */
  private var devicesLoaded = false
  /**
   * Only the latest type reported before the devices arrive is kept.
   */
  private var pendingNodeType: NodeVisionLinkType? = null

  val selectedType: LiveData<NodeVisionLinkType> = selectedTypeInternal
  val inProgress: LiveData<Boolean> = inProgressInternal
  val onNoAvailableDevice = SingleLiveEvent<Unit>()

  /**
   * A node type reported before the device list is delivered is held until the list arrives, then
   * passed to onTypeSelected.
   */
  init {
    observeDevices()
    observeNode()
  }

  private fun observeDevices() {
    add(
        ID_DEVICES,
        userInteractor
            .getDevices()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { devices ->
              devices
                  .all
                  .filter { device -> !device.supportedFeatures.iconHere }
            }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                  devicesInternal.value = it
                  onDevicesLoaded()
                },
                { onDevicesLoaded() }
            )
    )
  }

  private fun observeNode() {
    add(
        ID_OBSERVE_NODE,
        wizardInteractor
            .observeNode()
            .filter { it is ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType }
            .map { it as ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType }
            .map { it.type }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .subscribe { type -> if (devicesLoaded) onTypeSelected(type) else pendingNodeType = type }
    )
  }

  private fun onDevicesLoaded() {
    devicesLoaded = true
    pendingNodeType?.let {
      pendingNodeType = null
      onTypeSelected(it)
    }
  }

  fun onTypeSelected(type: NodeVisionLinkType) {
    // A null or empty device list blocks LINK_TO_DEVICE: the event fires, and neither the wizard
    // nor selectedType changes.
    if (type == NodeVisionLinkType.LINK_TO_DEVICE && devicesInternal.value.isNullOrEmpty()) {
      onNoAvailableDevice.call()
      return
    }
    wizardInteractor.applyVisionLinkType(type.mapToDomain())
    selectedTypeInternal.value = type
  }

  fun onAddDeviceClick() {
    // Clears the wizard before navigating back to its intro.
    wizardInteractor.reset()
    navigator.navigateToIntro()
  }
}

/**
 * mapToView and mapToDomain pair each constant one to one; a new constant in either enum needs
 * both exhaustive whens updated.
 */
private fun Type.mapToView() = when (this) {
  Type.NONE -> NodeVisionLinkType.NONE
  Type.STANDALONE -> NodeVisionLinkType.STANDALONE
  Type.LINK_TO_DEVICE -> NodeVisionLinkType.LINK_TO_DEVICE
}

private fun NodeVisionLinkType.mapToDomain() = when (this) {
  NodeVisionLinkType.NONE -> Type.NONE
  NodeVisionLinkType.STANDALONE -> Type.STANDALONE
  NodeVisionLinkType.LINK_TO_DEVICE -> Type.LINK_TO_DEVICE
}
