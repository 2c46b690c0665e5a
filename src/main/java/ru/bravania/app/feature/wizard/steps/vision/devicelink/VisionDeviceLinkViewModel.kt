/*
 * Drives the device-link step of the vision wizard: it loads the user's devices, keeps those that
 * support neither iconHere nor vision and are not shared, and shows them as a list. Only after
 * that list arrives does it subscribe to the wizard's node stream. Each NodeVisionLinkDevice from
 * that stream updates the selected device, the selection flags in the list, the progress flag and
 * the one-shot completed and error events. A pick from the list goes to the wizard through
 * onDeviceSelected, and its outcome comes back only through that node stream.
 */
@file:JvmName("VisionDeviceLinkViewModelKt")

package ru.bravania.app.feature.wizard.steps.vision.devicelink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDevice
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDeviceEmpty
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDeviceImpl
import ru.bravania.app.feature.wizard.steps.vision.exception.InvalidImeiException
import ru.bravania.app.feature.wizard.steps.vision.exception.LinkToSharedDeviceException
import ru.bravania.app.feature.wizard.steps.vision.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionCmsRequestException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionCmsResponseException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionInputException
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDevice
import ru.bravania.sdk.device.domain.model.Device

class VisionDeviceLinkViewModel constructor(
    private val userInteractor: UserInteractor,
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers and the map in showNode always have a non-null list.
     */
    private val devicesInternal = MutableLiveData<List<ItemDevice>>().apply {
        value = emptyList()
    }

    private val selectedDeviceInternal = MutableLiveData<ItemSelectedDevice>().apply {
        value = ItemSelectedDeviceEmpty
    }

    private val inProgressInternal = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Holds the last node that passed the repeat filter in observeNode and is reset to null when
     * that stream terminates.
     */
    private val lastNodeInternal = MutableLiveData<NodeVisionLinkDevice>()

    val devices: LiveData<List<ItemDevice>> = devicesInternal
    val selectedDevice: LiveData<ItemSelectedDevice> = selectedDeviceInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val onSelectDeviceClick = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<VisionInputException>()
    val onCompleted = SingleLiveEvent<Unit>()

    /**
     * Loading starts at construction, and node observation is started from its success handler.
     */
    init {
        observeDevices()
    }

    fun getForward() = wizardInteractor.getForward()

    private fun observeDevices() {
        // The progress flag is raised on subscribe and cleared when the stream ends. On error the
        // failure is only logged and observeNode is never started.
        userInteractor.getDevices()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { devices ->
                devices.all.filter {
                    // Example: a device with vision support, or with shared other than
                    // Shared.FALSE, is dropped from the list.
                    !it.supportedFeatures.iconHere &&
                        !it.supportedFeatures.vision &&
                        it.shared == Shared.FALSE
                }
            }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                // The list is set before observeNode so that the first node's selection can be
                // marked on it in showNode.
                devicesInternal.value = it
                observeNode()
            }, { SLog.e(TAG, "[observeDevices] error: %s", it) }).let { add(ID_DEVICES, it) }
    }

    private fun observeNode() {
        wizardInteractor.observeNode()
            .filter { it is NodeVisionLinkDevice }
            .map { it as NodeVisionLinkDevice }
            .observeOn(uiScheduler)
            // skip a node that repeats the last state for the already selected device
            .filter {
                // Example: if the last node was in progress for device 7, a new in-progress node
                // for device 7 is dropped, but the same state for device 8 passes. States are
                // compared with ==.
                val stateRepeat = it.state == lastNodeInternal.value?.state
                if (stateRepeat) {
                    val currentDeviceId = (selectedDeviceInternal.value as? ItemSelectedDeviceImpl)?.deviceId
                    if (it.deviceId == currentDeviceId) {
                        return@filter false
                    }
                }
                return@filter true
            }
            .doOnNext { lastNodeInternal.value = it }
            .doFinally { lastNodeInternal.value = null }
            .subscribe { showNode(it) }
            .let { add(ID_OBSERVE_NODE, it) }
    }

    private fun showNode(node: NodeVisionLinkDevice) {
        val id = node.deviceId
        val name = node.deviceName

        // A selection is shown only when the node carries both id and name. If either is null, the
        // selection is ItemSelectedDeviceEmpty.
        selectedDeviceInternal.value = if (id != null && name != null) {
            ItemSelectedDeviceImpl(
                deviceId = id,
                deviceName = name
            )
        } else { ItemSelectedDeviceEmpty }

        // Rebuilds the list with only the item matching the node's id flagged. Example: id 5 flags
        // item 5 and unflags the rest, and a null id unflags every item.
        devicesInternal.value = devicesInternal.value?.map { item ->
            item.copy(selected = if (id != null) item.deviceId == id else false)
        }

        // Completed fires onCompleted once. Failed maps the node's error to an exception for
        // onError, and any unlisted error becomes UndefinedException.
        when (val state = node.state) {
            is InputStateNone -> inProgressInternal.setDistinctValue(false)
            is InputStateInProgress -> inProgressInternal.setDistinctValue(true)
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                onCompleted.call()
            }
            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                inProgressInternal.setDistinctValue(false)
                onError.value = when (state.error) {
                    Error.VISION_CMS_REQUEST -> VisionCmsRequestException
                    Error.VISION_CMS_RESPONSE -> VisionCmsResponseException
                    Error.INVALID_IMEI -> InvalidImeiException
                    Error.LINK_TO_SHARED_DEVICE -> LinkToSharedDeviceException
                    else -> UndefinedException
                }
            }
        }
    }

    fun onSelectDeviceClick() = onSelectDeviceClick.call()

    /**
     * The UI is not changed here; the result shows up later when the wizard emits a
     * NodeVisionLinkDevice that showNode handles.
     */
    fun onDeviceSelected(item: ItemDevice) =
        wizardInteractor.applyDeviceLink(item.deviceId, item.deviceName)
}

/**
 * Converts each Device to an ItemDevice with its id and name, keeping the list order.
 */
internal fun List<Device>.mapToView(): List<ItemDevice> = map { ItemDevice(deviceId = it.id, deviceName = it.name) }

private const val TAG = "VisionDeviceLinkViewModel"
/**
 * Keys under which the node and device subscriptions are registered with add.
 */
internal const val ID_OBSERVE_NODE = 1
internal const val ID_DEVICES = 2
