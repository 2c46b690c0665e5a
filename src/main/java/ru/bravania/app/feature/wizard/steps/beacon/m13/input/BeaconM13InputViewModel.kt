/*
 * Connects the wizard's M13 beacon input step to its screen. In init it subscribes to the
 * interactor's node stream, keeps only NodeBeaconM13Input nodes and copies their name, imei, phone
 * and state into LiveData. Text edits go the other way: applyName and applyImei send changed text
 * to the interactor. The imei last typed is remembered so that a node carrying the same state and
 * that imei is dropped and does not rewrite the field. A completed state fires onCompleted once,
 * and a failed state is mapped to a BeaconInputException and sent through onError.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import kotlin.Unit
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
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Input

internal class BeaconM13InputViewModel constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData(false)
    private val deviceNameInternal = MutableLiveData(EMPTY)
    private val imeiInternal = MutableLiveData(EMPTY)
    private val phoneInternal = MutableLiveData(EMPTY)
    /**
     * Holds the last node that passed the filter in observeNode. It is compared by state only and
     * set to null when the subscription finishes or is disposed.
     */
    private val lastNodeInternal = MutableLiveData<NodeBeaconM13Input?>()
    /**
     * Holds the imei last typed by the user. Only applyImei writes it; showNode does not, so it
     * can differ from imeiInternal after a node is shown.
     */
    private val lastImeiInternal = MutableLiveData<String?>()

    val inProgress: LiveData<Boolean> get() = inProgressInternal
    val deviceName: LiveData<String> get() = deviceNameInternal
    val imei: LiveData<String> get() = imeiInternal
    val phone: LiveData<String> get() = phoneInternal
    val onError = SingleLiveEvent<BeaconInputException>()
    val onCompleted = SingleLiveEvent<Unit>()

    init {
        observeNode()
    }

    private fun observeNode() {
        add(
            ID_OBSERVE_NODE,
            wizardInteractor.observeNode()
                .filter { node -> node is NodeBeaconM13Input }
                .map { it as NodeBeaconM13Input }
                .observeOn(uiScheduler)
                // skip nodes whose state and imei are unchanged
                .filter { node ->
                    node.state != lastNodeInternal.value?.state
                            || node.imei != lastImeiInternal.value
                }
                .doOnNext { node -> lastNodeInternal.value = node }
                .doFinally { lastNodeInternal.value = null }
                .subscribe { node -> showNode(node) }
        )
    }

    private fun applyName(name: String) {
        val value = deviceNameInternal
        // Only changed text reaches the interactor. If the view reports back the value that
        // showNode just set, it is not sent again.
        if (value.value != name) {
            wizardInteractor.applyName(name)
            value.value = name
        }
    }

    private fun applyImei(imei: String) {
        val value = imeiInternal
        if (value.value != imei) {
            wizardInteractor.applyImei(imei)
            // This is recorded before the node echo arrives, so the filter in observeNode can
            // recognise that echo.
            lastImeiInternal.value = imei
            value.value = imei
        }
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyName(newValue.toString())
    }

    fun onImeiChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyImei(newValue.toString())
    }

    private fun showNode(node: NodeBeaconM13Input) {
        deviceNameInternal.value = node.name
        imeiInternal.value = node.imei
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
                // Any Error value not listed here falls through to UndefinedException.
                val error = when (state.error) {
                    Error.SERVER_INTERNAL -> ServerInternalException
                    Error.DEVICE_OCCUPIED -> DeviceOccupiedException
                    Error.WRONG_PIN -> WrongImeiException
                    Error.DEVICE_ALREADY_MINE -> DeviceAlreadyMineException
                    Error.PIN_NOT_EXISTS -> PinNotExistsException
                    else -> UndefinedException
                }
                // SingleLiveEvent delivers this once, so a repeated failed node still raises a new
                // event.
                onError.value = error
            }
        }
    }

}

private const val ID_OBSERVE_NODE = 1

private const val EMPTY = ""

private const val TAG = "BeaconM13InputViewModel"
