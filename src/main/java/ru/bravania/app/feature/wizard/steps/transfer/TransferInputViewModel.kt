/*
 * Mirrors the wizard's transfer-input node as UI state. At construction it subscribes to the
 * interactor's node stream and keeps only NodeTransferInput nodes whose state differs from the
 * last one seen. Each kept node becomes a progress flag, a code value and a completion or error
 * event. Code typed in the view comes back through onCodeChanged into applyCode, which passes it
 * to the interactor only when it differs from the stored code. The subscription is registered with
 * BaseViewModel under ID_OBSERVE_NODE.
 */
package ru.bravania.app.feature.wizard.steps.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.wizard.steps.transfer.exception.CodeFormatException
import ru.bravania.app.feature.wizard.steps.transfer.exception.NoTriesException
import ru.bravania.app.feature.wizard.steps.transfer.exception.PermissionDeniedException
import ru.bravania.app.feature.wizard.steps.transfer.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.transfer.exception.TransferInputException
import ru.bravania.app.feature.wizard.steps.transfer.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.transfer.exception.WrongCodeException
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
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput

private const val TAG = "TransferInputViewModel"
private const val EMPTY = ""
private const val ID_OBSERVE_NODE = 1

internal class TransferInputViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as false, so the fragment's first observation closes the progress dialog instead of
     * opening it.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val codeInternal = MutableLiveData<String>().apply { value = EMPTY }
    /**
     * The last node state that passed the filter. doFinally sets it back to null when the stream
     * ends, so a later subscription lets its first node through.
     */
    private val lastInputStateInternal = MutableLiveData<InputState>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val code: LiveData<String> = codeInternal
    val onError = SingleLiveEvent<TransferInputException>()
    val onDeviceAdded = SingleLiveEvent<Unit>()

    init {
        observeNode()
    }

    private fun observeNode() {
        val disposable = wizardInteractor.observeNode()
            .filter {
                it is NodeTransferInput
            }.map {
                it as NodeTransferInput
            }.observeOn(uiScheduler)
            .filter {
                // A node repeating the previous state is dropped, for example InProgress followed
                // by InProgress. A node whose code changed but whose state did not is dropped as
                // well.
                it.state != lastInputStateInternal.value
            }.doOnNext {
                lastInputStateInternal.value = it.state
            }.doFinally {
                lastInputStateInternal.value = null
            }.subscribe {
                showNode(it)
            }
        add(ID_OBSERVE_NODE, disposable)
    }

    private fun showNode(node: NodeTransferInput) {
        // The code is applied before the state is handled. When the node carries the code already
        // stored, applyCode does nothing.
        applyCode(node.code)
        when (val state = node.state) {
            is InputStateNone -> inProgressInternal.setDistinctValue(false)
            is InputStateInProgress -> inProgressInternal.setDistinctValue(true)
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                // Progress is cleared before the event fires, so the fragment closes its progress
                // dialog before it opens the completion dialog.
                onDeviceAdded.call()
            }
            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                inProgressInternal.setDistinctValue(false)
                // Any Error value not listed becomes UndefinedException, which the fragment shows
                // as an unexpected error.
                val error = when (state.error) {
                    Error.PERMISSION_DENIED -> PermissionDeniedException
                    Error.WRONG_PIN -> WrongCodeException
                    Error.CODE_TRIES -> NoTriesException
                    Error.CODE_FORMAT -> CodeFormatException
                    Error.SERVER_INTERNAL -> ServerInternalException
                    else -> UndefinedException
                }
                onError.value = error
            }
        }
    }

    private fun applyCode(code: String) {
        // This check stops echo. If the user types "12", the interactor receives "12" once, and a
        // later node carrying "12" causes no second call.
        if (codeInternal.value != code) {
            wizardInteractor.applyCode(code)
            codeInternal.value = code
        }
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * The signature matches a text-changed callback so the layout can bind to it. Only newValue is
     * used.
     */
    fun onCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyCode(newValue.toString())
    }
}
