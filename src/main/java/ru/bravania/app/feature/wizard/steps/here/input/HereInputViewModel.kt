/*
 * Drives one wizard step where the user enters a target phone and an owner phone, mirroring the
 * wizard's current NodeHereInput into LiveData and pushing edits back to WizardInteractor. Node
 * updates arrive through observeNode and are passed on only when their input state differs from
 * the last one rendered. showNode turns each one into the progress flag, a completion event or an
 * error event. When the first rendered node has a blank owner phone, getActiveMtsNumber searches
 * the user's non-shared devices for a number to prefill. Phone edits are stripped of spaces,
 * parentheses and hyphens before being stored and sent, and are validated only on the continue
 * click.
 */
package ru.bravania.app.feature.wizard.steps.here.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import ru.bravania.app.feature.wizard.model.PhoneValidation
import ru.bravania.app.feature.wizard.model.PhoneValidationEmpty
import ru.bravania.app.feature.wizard.model.PhoneValidationFormat
import ru.bravania.app.feature.wizard.model.PhoneValidationOk
import ru.bravania.app.feature.wizard.steps.here.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.here.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.here.input.exception.HereInputException
import ru.bravania.app.feature.wizard.steps.here.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.here.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.here.input.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.here.input.exception.WrongPinException
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputState
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import java.util.regex.Pattern

class HereInputViewModel(
    private val wizardInteractor: WizardInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val userInteractor: UserInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData(false)
    private val targetPhoneInternal = MutableLiveData("")
    private val ownerPhoneInternal = MutableLiveData("")
    private val targetPhoneValidationInternal = MutableLiveData<PhoneValidation>(PhoneValidationOk)
    private val ownerPhoneValidationInternal = MutableLiveData<PhoneValidation>(PhoneValidationOk)

    val inProgress: LiveData<Boolean> = inProgressInternal
    val targetPhone: LiveData<String> = targetPhoneInternal
    val ownerPhone: LiveData<String> = ownerPhoneInternal
    val targetPhoneValidation: LiveData<PhoneValidation> = targetPhoneValidationInternal
    val ownerPhoneValidation: LiveData<PhoneValidation> = ownerPhoneValidationInternal

    val onCompleted = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<HereInputException>()

    /**
     * Input state of the last rendered node. Null means nothing has been rendered yet, which is
     * what allows the owner-phone prefill; it is set back to null when the node stream terminates.
     */
    private val lastInputStateInternal = MutableLiveData<InputState?>()

    /**
     * Matches runs of whitespace, parentheses and hyphens, so "+1 (234) 567-89" is stored as
     * "+123456789".
     */
    private val phoneRegex = Regex("[\\s()-]+")

    init {
        observeNode()
    }

    /**
     * Zips the device state with the user's device list and takes only the first pair, putting the
     * selected device (if any) ahead of all listed devices. Among those that are not shared and
     * have TelemetryImpl telemetry, the first balance accepted by isActiveMtsNumber supplies the
     * number, which is applied as the owner phone on uiScheduler.
     */
    private fun getActiveMtsNumber() {
        deviceInteractor.state
            .zipWith(userInteractor.getDevices())
            .firstOrError()
            .map { (state, devices) ->
                ((state as? StateSelected)?.let { listOf(it.device) } ?: emptyList()) + devices.all
            }
            .map { devices ->
                devices
                    .filter { it.shared == Shared.FALSE }
                    .mapNotNull { it.telemetry as? TelemetryImpl }
                    .flatMap { it.balance }
                    .find { isActiveMtsNumber(it) }?.number
            }
            .map { it as SimNumberImpl }
            .map { it.number }
            .observeOn(uiScheduler)
            .doOnSuccess { number -> SLog.d("HereInputViewModel", "[getActiveMtsNumber] succeed: %s", number) }
            .subscribe({ number ->
                if (number != null) {
                    applyOwnerPhone(number)
                }
            }, { error -> SLog.e("HereInputViewModel", error, "[getActiveMtsNumber] failed: %s", error) })
            .let { add(ID_GET_DEVICES, it) }
    }

    /**
     * All three conditions must hold, so a balance whose number is not SimNumberImpl is skipped
     * even when operator and type match.
     */
    private fun isActiveMtsNumber(balance: Balance): Boolean {
        return balance.operator == Balance.Operator.MTS
                && balance.type == Balance.Type.ACTIVE
                && balance.number is SimNumberImpl
    }

    /**
     * Each pair carries the state rendered before this node. doOnNext overwrites
     * lastInputStateInternal, but the later filter still reads the earlier state from the pair, so
     * the prefill runs only for the first rendered node and only when its owner phone is blank.
     */
    private fun observeNode() {
        wizardInteractor.observeNode()
            .filter { it is NodeHereInput }
            .map { it as NodeHereInput }
            .observeOn(uiScheduler)
            .map { node -> lastInputStateInternal.value to node }
            .filter { (lastInputState, node) -> lastInputState != node.state }
            .doOnNext { (_, node) ->
                showNode(node = node)
                // Recorded after rendering, so a following node with the same state is dropped by
                // the filter above.
                lastInputStateInternal.value = node.state
            }
            .filter { (lastInputState, node) -> lastInputState == null && node.ownerPhone.isBlank() }
            .doFinally { lastInputStateInternal.value = null }
            .subscribe({ getActiveMtsNumber() }
                , { error -> SLog.e("HereInputViewModel", error, "[observeNode] failed: %s", error) })
            .let { add(ID_OBSERVE_NODE, it) }
    }

    /**
     * Null or empty gives PhoneValidationEmpty; otherwise the text must match PHONE_PATTERN in
     * full.
     */
    private fun validatePhone(phone: String?): PhoneValidation {
        return when {
            phone.isNullOrEmpty() -> PhoneValidationEmpty
            !PHONE_PATTERN.matcher(phone).matches() -> PhoneValidationFormat
            else -> PhoneValidationOk
        }
    }

    /**
     * The raw text is compared with the stored value before cleaning; when they differ, the
     * cleaned text goes to the interactor first and then to targetPhone.
     */
    fun applyTargetPhone(phone: String) {
        if (targetPhoneInternal.value != phone) {
            val clearedPhone = phoneRegex.replace(input = phone, replacement = "")
            wizardInteractor.applyTargetPhone(clearedPhone)
            targetPhoneInternal.value = clearedPhone
        }
    }

    fun applyOwnerPhone(phone: String) {
        // Same flow as applyTargetPhone; getActiveMtsNumber also calls this to prefill the owner
        // phone.
        if (ownerPhoneInternal.value != phone) {
            val clearedPhone = phoneRegex.replace(input = phone, replacement = "")
            wizardInteractor.applyOwnerPhone(clearedPhone)
            ownerPhoneInternal.value = clearedPhone
        }
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * Both phone fields are overwritten from the node on every rendered state change.
     */
    private fun showNode(node: NodeHereInput) {
        targetPhoneInternal.value = node.targetPhone
        ownerPhoneInternal.value = node.ownerPhone
        when (val state = node.state) {
            is InputStateNone -> {
                inProgressInternal.setDistinctValue(false)
            }
            is InputStateInProgress -> {
                inProgressInternal.setDistinctValue(true)
            }
            is InputStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                onCompleted.call()
            }
            is InputStateFailed -> {
                SLog.e("HereInputViewModel", "[showNode] error: %s", state.error)
                inProgressInternal.setDistinctValue(false)
                // Any error value not listed here falls back to UndefinedException.
                val error: HereInputException = when (state.error) {
                    Error.SERVER_INTERNAL -> ServerInternalException
                    Error.DEVICE_OCCUPIED -> DeviceOccupiedException
                    Error.WRONG_PIN -> WrongPinException
                    Error.DEVICE_ALREADY_MINE -> DeviceAlreadyMineException
                    Error.PIN_NOT_EXISTS -> PinNotExistsException
                    else -> UndefinedException
                }
                onError.value = error
            }
        }
    }

    /**
     * Signature matches a text-change callback; only the new text is used and the position
     * arguments are ignored.
     */
    fun onTargetPhoneChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyTargetPhone(newValue.toString())
    }

    fun onOwnerPhoneChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyOwnerPhone(newValue.toString())
    }

    /**
     * Validation reads the cleaned stored values and only updates the two validation LiveData;
     * getForward is called whatever they hold.
     */
    fun onContinueButtonClick() {
        targetPhoneValidationInternal.value = validatePhone(phone = targetPhone.value)
        ownerPhoneValidationInternal.value = validatePhone(phone = ownerPhone.value)
        wizardInteractor.getForward()
    }

}

private const val TAG = "HereInputViewModel"
/**
 * A leading plus followed by 8 to 15 characters, each a digit or a space.
 */
internal val PHONE_PATTERN = Pattern.compile("^[+][[ ][0-9]]{8,15}$")
private const val ID_OBSERVE_NODE = 1
private const val ID_GET_DEVICES = 2
private const val EMPTY = ""
