/*
 * Backs the vision standalone input wizard step by listening to the wizard's node stream, keeping
 * only NodeVisionStandaloneInput nodes, and turning each accepted node into name, IMEI, progress,
 * completion and error LiveData. User edits and scan results flow the other way, through applyName
 * and applyImei, to the WizardInteractor. The subscription starts in init, so nodes are handled as
 * soon as the model exists. lastNodeInternal and lastImeiInternal are the state that decides which
 * nodes reach showNode.
 */
package ru.bravania.app.feature.wizard.steps.vision.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import kotlin.NoWhenBranchMatchedException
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
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeVisionStandaloneInput

/**
 * Key under which the node subscription is handed to BaseViewModel.add.
 */
private const val ID_OBSERVE_NODE = 1

private const val TAG = "VisionStandaloneInputViewModel"
private const val EMPTY = ""

class VisionStandaloneInputViewModel constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    // region Private LiveData

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val nameInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val imeiInternal = MutableLiveData<String>().apply { value = EMPTY }
    /**
     * Last node that passed the change filter; doFinally resets it to null when the stream
     * terminates or is disposed.
     */
    private val lastNodeInternal = MutableLiveData<NodeVisionStandaloneInput?>()
    /**
     * IMEI last applied by the user; the node filter compares incoming IMEIs against this, not
     * against the previous node's IMEI.
     */
    private val lastImeiInternal = MutableLiveData<String?>()

    // endregion Private LiveData

    // region Public LiveData

    val name: LiveData<String> = nameInternal
    val imei: LiveData<String> = imeiInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val onError = SingleLiveEvent<VisionInputException>()
    val onCompleted = SingleLiveEvent<Unit>()

    // endregion Public LiveData

    // region Init

    init {
        observeNode()
    }

    // endregion Init

    // region Node

    private fun observeNode() {
        // The cast cannot fail because of the type filter before it. After observeOn, the filter,
        // doOnNext and subscriber all run on uiScheduler. A node passes if its state differs from
        // the last node's state or its IMEI differs from the user's last IMEI: after the user
        // enters "123", a node with the same state and imei "123" is dropped, so the field is not
        // rewritten.
        val disposable = wizardInteractor.observeNode()
            .filter { node -> node is NodeVisionStandaloneInput }
            .map { node -> node as NodeVisionStandaloneInput }
            .observeOn(uiScheduler)
            // skip nodes whose state and imei have not changed
            .filter { node ->
                node.state != lastNodeInternal.value?.state || node.imei != lastImeiInternal.value
            }
            .doOnNext { node -> this.lastNodeInternal.value = node }
            .doFinally { lastNodeInternal.value = null }
            .subscribe { node -> showNode(node) }
        add(ID_OBSERVE_NODE, disposable)
    }

    // endregion Node

    // region User's actions

    fun onNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyName(newValue.toString())
    }

    fun onImeiChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyImei(newValue.toString())
    }

    /**
     * Scanned codes take the same path as typed IMEIs, so a code equal to the current field is not
     * re-sent.
     */
    fun onScanFinished(code: String) {
        applyImei(code)
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    // endregion User's actions

    // region Apply value

    private fun applyName(name: String) {
        // Forwards only a real change, so a text callback carrying the value showNode just wrote
        // compares equal and is not sent back to the interactor.
        if (this.nameInternal.value != name) {
            wizardInteractor.applyName(name)
            this.nameInternal.value = name
        }
    }

    private fun applyImei(imei: String) {
        if (imeiInternal.value != imei) {
            wizardInteractor.applyImei(imei)
            // Recorded before the node echo arrives, so the node filter can drop a node that only
            // repeats this IMEI with an unchanged state.
            lastImeiInternal.value = imei
            imeiInternal.value = imei
        }
    }

    // endregion Apply value

    private fun showNode(node: NodeVisionStandaloneInput) {
        // Overwrites both fields from the node, which is why applyName and applyImei compare
        // against these values first.
        nameInternal.value = node.name
        imeiInternal.value = node.imei
        when (val nodeState = node.state) {
            is InputStateNone -> inProgressInternal.setDistinctValue(false)
            is InputStateInProgress -> inProgressInternal.setDistinctValue(true)
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                onCompleted.call()
            }
            is InputStateFailed -> {
                // Progress is cleared before onError fires; each listed Error maps to its matching
                // exception object, and any other value yields UndefinedException.
                SLog.e(TAG, "[showNode] error: %s", nodeState.error)
                inProgressInternal.setDistinctValue(false)
                onError.value = when (nodeState.error) {
                    Error.INVALID_IMEI -> InvalidImeiException
                    Error.LINK_TO_SHARED_DEVICE -> LinkToSharedDeviceException
                    Error.VISION_CMS_REQUEST -> VisionCmsRequestException
                    Error.VISION_CMS_RESPONSE -> VisionCmsResponseException
                    else -> UndefinedException
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
