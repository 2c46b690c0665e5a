/*
 * Backs the beacon input wizard step by subscribing at construction to the interactor's node
 * stream, keeping only beacon input nodes, and copying each node's name, IMEI and phone into
 * LiveData for the screen. Text edits go the other way through onDeviceNameChanged and
 * onImeiChanged, which push changed values to the interactor. The node's input state drives the
 * progress flag and the one-shot completion and error events. Edits and incoming nodes write the
 * same LiveData, so equality checks on both paths keep an already shown value from being sent
 * back.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.wizard.steps.beacon.input.exception.BeaconInputException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.WrongImeiException
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputState
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput

private const val EMPTY = ""

private const val TAG = "BeaconInputViewModel"

/**
 * Key under which the node subscription is passed to add.
 */
private const val ID_OBSERVE_NODE = 1

internal class BeaconInputViewModel(private val wizardInteractor: WizardInteractor,
                                    private val uiScheduler: Scheduler) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>().also { it.value = false }

    private val deviceNameInternal = MutableLiveData<String>().also { it.value = EMPTY }
    private val imeiInternal       = MutableLiveData<String>().also { it.value = EMPTY }
    private val phoneInternal      = MutableLiveData<String>().also { it.value = EMPTY }

    /**
     * Last node passed on to showNode; doFinally clears it when the stream ends or is disposed.
     */
    private val lastNodeInternal = MutableLiveData<NodeBeaconInput?>()
    /**
     * Last IMEI typed by the user, written only by applyImei; the node filter compares incoming
     * IMEIs against this, not against the last node's IMEI.
     */
    private val lastImeiInternal = MutableLiveData<String?>()

    val inProgress: LiveData<Boolean> = inProgressInternal

    val deviceName: LiveData<String> = deviceNameInternal
    val imei:       LiveData<String> = imeiInternal
    val phone:      LiveData<String> = phoneInternal

    val onError     = SingleLiveEvent<BeaconInputException>()
    val onCompleted = SingleLiveEvent<Unit>()

    init {
        observeNode()
    }

    private fun observeNode() {
        // The filter reads LiveData after observeOn, on uiScheduler. A node passes if its state
        // differs from the last node's or its IMEI differs from the typed one: with last state
        // InProgress and typed "123", a node with InProgress and "123" is dropped, and the same
        // node with "124" is shown.
        add(ID_OBSERVE_NODE,
            wizardInteractor.observeNode()
                .filter { it is NodeBeaconInput }
                .map { it as NodeBeaconInput }
                .observeOn(uiScheduler)
                // only pass nodes whose state or imei differ from the last seen ones
                .filter { (it.state != lastNodeInternal.value?.state) || (it.imei != lastImeiInternal.value) }
                .doOnNext { lastNodeInternal.value = it }
                .doFinally { lastNodeInternal.value = null }
                .subscribe { showNode(it) }
        )
    }

    /**
     * Forwards a name only when it differs from the stored one, so a value equal to what showNode
     * last wrote is not sent again.
     */
    private fun applyName(name: String) {
        if (deviceNameInternal.value != name) {
            wizardInteractor.applyName(name)
            deviceNameInternal.value = name
        }
    }

    private fun applyImei(imei: String) {
        if (imeiInternal.value != imei) {
            wizardInteractor.applyImei(imei)
            // Set before the node filter sees this IMEI return, so an echo with an unchanged state
            // is dropped.
            lastImeiInternal.value = imei
            imeiInternal.value = imei
        }
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * Returns Any only because the branches yield different types; the subscriber ignores it. All
     * three fields are overwritten before the state is handled.
     */
    private fun showNode(node: NodeBeaconInput): Any {
        deviceNameInternal.value = node.name
        imeiInternal.value       = node.imei
        phoneInternal.value      = node.phone

        return when (val state: InputState = node.state) {
            is InputStateNone       -> inProgressInternal.setDistinctValue(false)
            is InputStateInProgress -> inProgressInternal.setDistinctValue(true)
            is InputStateCompleted  -> {
                inProgressInternal.setDistinctValue(false)
                onCompleted.call()
            }
            is InputStateFailed     -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                inProgressInternal.setDistinctValue(false)
                // Each known error maps to its exception; any other Error value becomes
                // UndefinedException.
                onError.value = when (state.error) {
                    Error.WRONG_PIN           -> WrongImeiException
                    Error.PIN_NOT_EXISTS      -> PinNotExistsException
                    Error.DEVICE_OCCUPIED     -> DeviceOccupiedException
                    Error.DEVICE_ALREADY_MINE -> DeviceAlreadyMineException
                    Error.SERVER_INTERNAL     -> ServerInternalException
                    else                      -> UndefinedException
                }
            }
        }
    }

    /**
     * Has the shape of a text-change callback; only the new text is used.
     */
    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyName(newValue.toString())
    }

    fun onImeiChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyImei(newValue.toString())
    }
}
