/*
 * Backs the wizard's input step. It copies each NodeSigmodInput from the interactor into LiveData
 * for name, pin, phone and a progress flag, and turns the node's state into one-shot completion or
 * error events. Edits from the view go the other way: they reach the interactor only when they
 * differ from the value already held. The node subscription starts in init and is handed to the
 * base class's add under ID_OBSERVE_NODE.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.SigmodInputException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.WrongPinException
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
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput

class SigmodInputViewModel(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val deviceNameInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val pinInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val phoneInternal = MutableLiveData<String>().apply { value = EMPTY }

    /**
     * Holds the last node passed to showNode. The filter in observeNode compares against it, and
     * it is cleared to null when the stream ends.
     */
    private val lastNodeSigmodInputInternal = MutableLiveData<NodeSigmodInput>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val deviceName: LiveData<String> = deviceNameInternal
    val pin: LiveData<String> = pinInternal
    val phone: LiveData<String> = phoneInternal

    /**
     * Receives the exception mapped from an InputStateFailed node's error.
     */
    val onError = SingleLiveEvent<SigmodInputException>()

    val onCompleted = SingleLiveEvent<Unit>()

    init {
        observeNode()
    }

    private fun observeNode() {
        // The second filter runs after observeOn, so it reads LiveData on the ui scheduler. A node
        // passes only if its state or pin differs from the last one shown. For example, a node
        // with the same state and pin but a new name is skipped. Clearing the last node in
        // doFinally lets the first node of a later stream pass.
        val disposable = wizardInteractor.observeNode()
                .filter { it is NodeSigmodInput }.map { it as NodeSigmodInput }
                .observeOn(uiScheduler)
                .filter { it.state != lastNodeSigmodInputInternal.value?.state || it.pin != pinInternal.value }
                .doOnNext { lastNodeSigmodInputInternal.value = it }
                .doFinally { lastNodeSigmodInputInternal.value = null }
                .subscribe { showNode(it) }
        add(ID_OBSERVE_NODE, disposable)
    }

    /**
     * Text-change callback that uses only the new text and ignores the offset arguments.
     */
    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyName(newValue.toString())
    }

    fun onPinChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyPin(newValue.toString())
    }

    /**
     * Repeating the current text makes no interactor call. On a change, the interactor is called
     * first and the LiveData is updated after.
     */
    private fun applyName(name: String) {
        val oldValue = deviceNameInternal.value
        if (oldValue != name) {
            wizardInteractor.applyName(name)
            deviceNameInternal.value = name
        }
    }

    /**
     * Uses the same compare-then-forward rule as applyName, applied to the pin.
     */
    private fun applyPin(pin: String) {
        val oldValue = pinInternal.value
        if (oldValue != pin) {
            wizardInteractor.applyPin(pin)
            pinInternal.value = pin
        }
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * Copies name, pin and phone unconditionally, then acts on the state. Only
     * InputStateInProgress turns the progress flag on. The other three states clear it, and
     * completed and failed also fire their one-shot events.
     */
    private fun showNode(node: NodeSigmodInput) {
        deviceNameInternal.value = node.name
        pinInternal.value = node.pin
        phoneInternal.value = node.phone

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

                // Any Error value other than the five listed becomes UndefinedException.
                val e = when (state.error) {
                    Error.WRONG_PIN -> WrongPinException
                    Error.DEVICE_OCCUPIED -> DeviceOccupiedException
                    Error.DEVICE_ALREADY_MINE -> DeviceAlreadyMineException
                    Error.PIN_NOT_EXISTS -> PinNotExistsException
                    Error.SERVER_INTERNAL -> ServerInternalException
                    else -> UndefinedException
                }
                onError.value = e
            }
        }
    }
}

private const val TAG = "SigmodInputViewModel"
private const val EMPTY = ""

/**
 * Key under which the node subscription is registered through add.
 */
private const val ID_OBSERVE_NODE = 1
