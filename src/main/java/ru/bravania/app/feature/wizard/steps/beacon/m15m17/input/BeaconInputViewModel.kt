/*
 * Bridges the beacon input step of the wizard and its screen: it listens to wizard nodes, shows
 * the beacon input node's name, IMEI, phone and progress, and raises one-shot completion or error
 * events. The subscription starts in init, moves work onto the injected UI scheduler, and drops
 * repeated nodes. The user's edits go the other way, through the text handlers to the interactor.
 * Both directions write the same LiveData fields, and equality guards stop a value that was just
 * shown from being sent back.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.bravania.app.feature.wizard.steps.beacon.exception.BeaconInputException
import ru.bravania.app.feature.wizard.steps.beacon.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.beacon.exception.WrongImeiException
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
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import io.reactivex.Scheduler

/**
 * Key under which the node subscription is handed to the base class via add.
 */
private const val ID_OBSERVE_NODE = 1

private const val TAG = "BeaconInputViewModel"

private const val EMPTY = ""

internal class BeaconInputViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Fields start with defaults, so observers see not-in-progress and empty text before the first
     * node arrives.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val deviceNameInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val imeiInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val phoneInternal = MutableLiveData<String>().apply { value = EMPTY }

    /**
     * Last node that passed the filter; its state is what each new node is compared against.
     */
    private val lastNodeInternal = MutableLiveData<NodeBeaconInput?>()
    /**
     * IMEI last typed by the user, null until the first edit.
     */
    private val lastImeiInternal = MutableLiveData<String?>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val deviceName: LiveData<String> = deviceNameInternal
    val imei: LiveData<String> = imeiInternal
    val phone: LiveData<String> = phoneInternal

    /**
     * SingleLiveEvent fields carry one-shot outcomes rather than lasting state.
     */
    val onError = SingleLiveEvent<BeaconInputException>()
    val onCompleted = SingleLiveEvent<Unit>()

    init {
        observeNode()
    }

    /**
     * Keeps only beacon input nodes and switches to the UI scheduler before the filter and the
     * LiveData writes. A node passes if its state differs from the last one or its IMEI differs
     * from the typed one. With state in progress and typed "123", a node with "123" is dropped and
     * one with "124" is shown.
     */
    private fun observeNode() {
        val disposable = wizardInteractor.observeNode()
            .filter { it is NodeBeaconInput }
            .map { it as NodeBeaconInput }
            .observeOn(uiScheduler)
            // Only react when the state changed or the IMEI differs from the one last entered
            .filter { node ->
                node.state != lastNodeInternal.value?.state
                    || node.imei != lastImeiInternal.value
            }
            .doOnNext { lastNodeInternal.value = it }
            .doFinally { lastNodeInternal.value = null }
            .subscribe { showNode(it) }

        add(ID_OBSERVE_NODE, disposable)
    }

    /**
     * The guard skips the interactor when the handler reports the name showNode just wrote.
     */
    private fun applyName(name: String) {
        if (deviceNameInternal.value != name) {
            wizardInteractor.applyName(name)
            deviceNameInternal.value = name
        }
    }

    /**
     * Recording the typed IMEI lets the node filter recognise it when the node comes back.
     */
    private fun applyImei(imei: String) {
        if (imeiInternal.value != imei) {
            wizardInteractor.applyImei(imei)
            lastImeiInternal.value = imei
            imeiInternal.value = imei
        }
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * Overwrites all three text fields from the node, then maps its state to progress and events.
     */
    private fun showNode(node: NodeBeaconInput): Any {
        deviceNameInternal.value = node.name
        imeiInternal.value = node.imei
        phoneInternal.value = node.phone
        // The when has no else, so the state type must be sealed, and every branch yields a value
        // for the Any result.
        return when (val state = node.state) {
            is InputStateNone -> inProgressInternal.setDistinctValue(false)
            is InputStateInProgress -> inProgressInternal.setDistinctValue(true)
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                onCompleted.call()
                Unit
            }
            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                inProgressInternal.setDistinctValue(false)
                // Any error without its own mapping is reported as UndefinedException.
                onError.value = when (state.error) {
                    Error.SERVER_INTERNAL -> ServerInternalException
                    Error.DEVICE_OCCUPIED -> DeviceOccupiedException
                    Error.WRONG_PIN -> WrongImeiException
                    Error.DEVICE_ALREADY_MINE -> DeviceAlreadyMineException
                    Error.PIN_NOT_EXISTS -> PinNotExistsException
                    else -> UndefinedException
                }
                Unit
            }
        }
    }

    /**
     * Text-change handler; only the new text is used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyName(newValue.toString())
    }

    @Suppress("UNUSED_PARAMETER")
    fun onImeiChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyImei(newValue.toString())
    }
}
