/*
 * Turns the wizard interactor's current node into view state for the activation code step. The
 * constructor subscribes to the node stream and reduces each node to a code and input state pair.
 * States equal to the last one shown are dropped. On the UI scheduler, the rest set the code
 * LiveData and become a progress flag, a one-shot device-added event or a one-shot error. Typed
 * edits and the code from the node both pass through applyCode, which forwards a code to the
 * interactor only when it differs from the held one. Scan results are checked against a pattern
 * and only echoed back as an event.
 */
package ru.bravania.app.feature.wizard.steps.activationcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.wizard.steps.transfer.exception.CodeFormatException
import ru.bravania.app.feature.wizard.steps.transfer.exception.NoTriesException
import ru.bravania.app.feature.wizard.steps.transfer.exception.PermissionDeniedException
import ru.bravania.app.feature.wizard.steps.transfer.exception.ScanningFailedException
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
import ru.bravania.sdk.wizard.domain.model.NodeActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25ActivationCodeInput

private const val TAG = "ActivationCodeInputViewModel"
/**
 * A scanned code passes only if it has one or more characters, all from this fixed set; matches()
 * requires the whole string to match, so an empty string fails.
 */
private const val ACTIVATION_CODE_PATTERN = "[dfghjqrstvwyzDFGJLNRSUVWYZ2456789]+"
private const val EMPTY = ""
/**
 * Id under which the node subscription is handed to add.
 */
private const val ID_OBSERVE_NODE = 1

class ActivationCodeInputViewModel constructor(
    private val wizardInteractor: WizardInteractor,
    val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>()
        .apply { value = false }
    private val codeInternal = MutableLiveData<String>().apply { value = EMPTY }
    /**
     * Last state passed to showNode; null means none yet or the stream has ended, so the next
     * state, even InputStateNone, gets through the filter.
     */
    private val lastInputStateInternal = MutableLiveData<InputState?>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val code: LiveData<String> = codeInternal
    val onError = SingleLiveEvent<TransferInputException>()
    val onDeviceAdded = SingleLiveEvent<Unit>()
    val onScanFinished = SingleLiveEvent<String>()

    init {
        observeNode()
    }

    private fun observeNode() {
        add(
            id = ID_OBSERVE_NODE,
            disposable = wizardInteractor.observeNode()
                .map {
                    // Any node other than the two activation code types becomes an empty code with
                    // InputStateNone.
                    when (it) {
                        is NodeActivationCodeInput -> it.code to it.state
                        is NodeBeaconM25ActivationCodeInput -> it.code to it.state
                        else -> EMPTY to InputStateNone
                    }
                }
                .observeOn(uiScheduler)
                // skip states that were already shown
                .filter { it.second != lastInputStateInternal.value }
                .doOnNext { lastInputStateInternal.value = it.second }
                .doFinally { lastInputStateInternal.value = null }
                .subscribe { (code, state) -> showNode(code, state) }
        )
    }

    /**
     * The branches yield different types, so the return type is Any; observeNode ignores the
     * value.
     */
    private fun showNode(code: String, state: InputState): Any {
        // Applied before the state is handled, so the code LiveData is current when progress,
        // success or error is emitted.
        applyCode(code)

        return when (state) {
            is InputStateNone -> inProgressInternal.setDistinctValue(false)
            is InputStateInProgress -> inProgressInternal.setDistinctValue(true)
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                onDeviceAdded.call()
            }

            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)

                inProgressInternal.setDistinctValue(false)
                // Any Error value not listed here, for example a new one, maps to
                // UndefinedException.
                val error: TransferInputException = when (state.error) {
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
        // Only a changed code reaches the interactor; with "" held, "AB" is sent and stored once,
        // and a repeated "AB" from either a node or onCodeChanged does nothing.
        if (codeInternal.value != code) {
            wizardInteractor.applyCode(code)
            codeInternal.value = code
        }
    }

    fun getForward() = wizardInteractor.getForward()

    /**
     * Shaped like a text-change callback; only the full new text is used, and start, before and
     * count are ignored.
     */
    fun onCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyCode(newValue.toString())
    }

    fun onScanFinished(code: String) {
        when {
            // A valid scan is not applied here; it is only emitted on onScanFinished, while a
            // mismatch raises ScanningFailedException on onError.
            code.matches(ACTIVATION_CODE_PATTERN.toRegex()) -> onScanFinished.setValue(code)
            else -> onError.value = ScanningFailedException
        }
    }
}
