/*
 * Backs the beacon M25 input step of the wizard. From construction it subscribes to the
 * interactor's node stream, keeps only NodeBeaconM25Input nodes, and copies their name, pin and
 * phone into LiveData for the view. Each node's state drives the progress flag and the one-shot
 * completion or error events. Text edits travel the other way, through applyName and applyPin,
 * into the interactor.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.BeaconM25InputException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.WrongPinException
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
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25Input

private const val TAG = "BeaconM25InputViewModel"

private const val EMPTY = ""

/**
 * Key under which the node subscription is registered with the base class.
 */
private const val ID_OBSERVE_NODE = 1

class BeaconM25InputViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Progress starts false and the text fields start empty, so the view has values before the
     * first node arrives.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val deviceNameInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val pinInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val phoneInternal = MutableLiveData<String>().apply { value = EMPTY }

    /**
     * Holds the last node passed to showNode, which the change filter compares against; it is
     * reset to null when the stream ends.
     */
    private val lastNodeSigmodInputInternal = MutableLiveData<NodeBeaconM25Input?>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val deviceName: LiveData<String> = deviceNameInternal
    val pin: LiveData<String> = pinInternal
    val phone: LiveData<String> = phoneInternal

    val onError = SingleLiveEvent<BeaconM25InputException?>()
    val onCompleted = SingleLiveEvent<Unit?>()

    /**
     * Subscribing here means node updates flow from the moment the view model is built.
     */
    init {
        observeNode()
    }

    private fun observeNode() {
        wizardInteractor
            .observeNode()
            .filter {
                it is NodeBeaconM25Input
            }
            .map {
                it as NodeBeaconM25Input
            }
            .observeOn(uiScheduler)
            // skip nodes whose state and pin have not changed
            .filter {
                // Pin is checked against pinInternal rather than the last node. For example, once
                // applyPin has stored "12", an echoed node with pin "12" and the same state is
                // dropped, so the field is not rewritten while typing. A node that differs only in
                // name or phone is dropped too. While no node is stored, the state is compared
                // with null.
                it.state != lastNodeSigmodInputInternal.value?.state ||
                        it.pin != pinInternal.value
            }
            .doOnNext {
                // This runs after observeOn, so the stored node is written on the UI scheduler
                // before the next filter check reads it.
                lastNodeSigmodInputInternal.value = it
            }.doFinally {
                lastNodeSigmodInputInternal.value = null
            }
            .subscribe {
                showNode(it)
            }
            .apply {
                add(ID_OBSERVE_NODE, this)
            }
    }

    //region apply
    private fun applyName(name: String) {
        // Equal text is ignored, so repeated change callbacks with the same value do not call the
        // interactor again.
        if (deviceNameInternal.value != name) {
            wizardInteractor.applyName(name)
            deviceNameInternal.value = name
        }
    }

    private fun applyPin(pin: String) {
        // Same guard as applyName; storing the pin here is what lets the node filter drop the
        // interactor's echo of it.
        if (pinInternal.value != pin) {
            wizardInteractor.applyPin(pin)
            pinInternal.value = pin
        }
    }
    //endregion

    //region actions
    fun getForward() {
        wizardInteractor.getForward()
    }
    //endregion

    private fun showNode(node: NodeBeaconM25Input) {
        // All three fields are overwritten from the node, whatever its state.
        deviceNameInternal.value = node.name
        pinInternal.value = node.pin
        phoneInternal.value = node.phone

        when (val nodeState = node.state) {
            is InputStateNone -> {
                inProgressInternal.setDistinctValue(false)
            }
            is InputStateInProgress -> {
                inProgressInternal.setDistinctValue(true)
            }
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                // Progress is turned off before the completion event fires.
                onCompleted.call()
            }
            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", nodeState.error)
                inProgressInternal.setDistinctValue(false)
                // Each known error maps to its own exception object; any other error becomes
                // UndefinedException.
                onError.value = when (nodeState.error) {
                    Error.WRONG_PIN -> WrongPinException
                    Error.DEVICE_OCCUPIED -> DeviceOccupiedException
                    Error.DEVICE_ALREADY_MINE -> DeviceAlreadyMineException
                    Error.PIN_NOT_EXISTS -> PinNotExistsException
                    Error.SERVER_INTERNAL -> ServerInternalException
                    else -> UndefinedException
                }
            }
        }
    }

    /**
     * Only newValue is used; start, before and count are ignored.
     */
    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyName(newValue.toString())
    }

    fun onPinChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyPin(newValue.toString())
    }
}
