/*
 * Keeps one selected device's stored emergency code in step with the codes that
 * EmergencyCodeProvider emits, and asks the user before overwriting it. observeDevice tracks the
 * selected device id, readEmergencyCode loads that device's stored code from SecretsInteractor,
 * and saveEmergencyCode compares each provider code against it, raising
 * showSaveEmergencyCodeDialog only when they differ. The UI answers through
 * proceedSavingEmergencyCode, which writes the code back. When storage needs authentication,
 * authRequired carries the pending operation, and onDeviceCodesAccessGranted replays it. codeRead
 * and emergencyCodeInternal form the shared comparison state, which reset clears.
 */
package ru.bravania.app.feature.device.commands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.commands.models.EmergencyCodeError
import ru.bravania.app.feature.device.commands.models.EmergencyCodeOperation
import ru.bravania.app.feature.device.commands.models.ReadOperation
import ru.bravania.app.feature.device.commands.models.WriteOperation
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.secrets.domain.exception.AuthenticationRequiredException

private const val TAG = "EmergencyCodeViewModel"

private const val EMPTY = ""
/**
 * Sentinel for "no device selected yet"; readEmergencyCode checks it to decide whether to defer
 * the read.
 */
private const val INVALID_DEVICE_ID = -1L

private const val ID_OBSERVE_EMERGENCY_CODE = 1
private const val ID_GET_EMERGENCY_CODE = 2
private const val ID_SAVE_EMERGENCY_CODE = 3
private const val ID_OBSERVE_DEVICE_SELECTED = 4

class EmergencyCodeViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val secretsInteractor: SecretsInteractor,
    private val emergencyCodeProvider: EmergencyCodeProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Becomes true only after a successful read for the current device, so saveEmergencyCode never
     * compares against a code it has not loaded.
     */
    private val codeRead = MutableLiveData<Boolean>().apply { value = false }
    private val deviceId = MutableLiveData<Long>().apply { value = INVALID_DEVICE_ID }
    /**
     * A read asked for before any device was selected; observeDevice runs it once one is.
     */
    private var readPending = false

    /**
     * Holds the code read from the device's secrets, not the provider's code. It is emptied by
     * reset and when the stored value is null.
     */
    private val emergencyCodeInternal = MutableLiveData<String>().apply { value = EMPTY }
    val emergencyCode: LiveData<String> = emergencyCodeInternal

    val showSaveEmergencyCodeDialog = SingleLiveEvent<String>()
    val showError = SingleLiveEvent<EmergencyCodeError>()
    val authRequired = SingleLiveEvent<EmergencyCodeOperation>()
    val emergencyCodeSaved = SingleLiveEvent<Unit>()

    init {
        observeDevice()
        observeEmergencyCode()
    }

    private fun observeDevice() {
        // distinctUntilChanged stops repeated states for the same device from resetting a code
        // that was already read.
        val disposable = deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(
                { deviceId ->
                    SLog.d(TAG, "[observeDeviceSelected] device: %s", deviceId)
                    this.deviceId.value = deviceId
                    // Clears the previous device's code so a comparison never uses another
                    // device's value.
                    reset()
                    // Runs a read that obtainEmergencyCode asked for before any device was
                    // selected.
                    if (readPending) readEmergencyCode()
                },
                { error ->
                    SLog.e(TAG, "[observeDeviceSelected] failed: %s", error)
                }
            )
        add(ID_OBSERVE_DEVICE_SELECTED, disposable)
    }

    private fun observeEmergencyCode() {
        val disposable = emergencyCodeProvider.getEmergencyCode()
            .observeOn(uiScheduler)
            .subscribe(
                { code ->
                    saveEmergencyCode(code)
                },
                { error ->
                    SLog.e(TAG, "[observeEmergencyCode] failed: %s", error)
                }
            )
        add(ID_OBSERVE_EMERGENCY_CODE, disposable)
    }

    private fun saveEmergencyCode(code: String) {
        val savedCode = emergencyCodeInternal.value ?: EMPTY

        // Example: after a read of "1234", a provider code "1234" only resets state, while "5678"
        // shows the dialog with "5678". Both non-dialog branches reset, so a later provider code
        // needs a fresh read before it can be compared.
        when {
            codeRead.value != true -> {
                SLog.v(TAG, "[saveEmergencyCode] unable to check if code is already saved")
                reset()
            }
            code == savedCode -> {
                SLog.v(TAG, "[saveEmergencyCode] code is already saved")
                reset()
            }
            else -> showSaveEmergencyCodeDialog.value = code
        }
    }

    /**
     * The UI calls this once authentication succeeds, passing back the operation it received from
     * authRequired.
     */
    fun onDeviceCodesAccessGranted(operation: EmergencyCodeOperation) {
        when (operation) {
            is ReadOperation -> readEmergencyCode()
            is WriteOperation -> writeEmergencyCode(operation.emergencyCode)
        }
    }

    fun onDeviceCodesAccessDenied() {
        reset()
    }

    fun proceedSavingEmergencyCode(code: String) {
        writeEmergencyCode(code)
    }

    fun obtainEmergencyCode() {
        reset()
        readEmergencyCode()
    }

    private fun readEmergencyCode() {
        // readPending becomes true only when there is no device yet. A read made after selection
        // sets it back to false, so the deferred read runs at most once.
        readPending = deviceId.value == INVALID_DEVICE_ID
        deviceId.value?.takeIf { it != INVALID_DEVICE_ID }?.let { deviceId ->
            val disposable = secretsInteractor.getDeviceCodes(deviceId)
                .observeOn(uiScheduler)
                .subscribe(
                    { codes ->
                        SLog.v(TAG, "[readEmergencyCode] code retrieved")
                        emergencyCodeInternal.value = codes.emergencyCode ?: EMPTY
                        codeRead.value = true
                    },
                    { error ->
                        when (error) {
                            is AuthenticationRequiredException -> {
                                SLog.v(TAG, "[readEmergencyCode] authentication required")
                                // No error is shown and codeRead stays false. The read resumes
                                // through onDeviceCodesAccessGranted with ReadOperation.
                                authRequired.value = ReadOperation
                            }
                            else -> {
                                SLog.e(TAG, "[readEmergencyCode] failed: %s", error)
                                showError.value = EmergencyCodeError.ReadFailed
                            }
                        }
                    }
                )
            add(ID_GET_EMERGENCY_CODE, disposable)
        }
    }

    private fun writeEmergencyCode(code: String) {
        // Fetches the current codes and replaces only the emergency code through copy before
        // writing, so the device's other codes keep their stored values.
        deviceId.value?.let { deviceId ->
            val disposable = secretsInteractor.getDeviceCodes(deviceId)
                .map { codes -> codes.copy(emergencyCode = code) }
                .flatMapCompletable { codes -> secretsInteractor.setDeviceCodes(deviceId, codes) }
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        SLog.v(TAG, "[writeEmergencyCode] code saved")
                        // The saved state is reset afterwards, so a following provider code is not
                        // compared until the code is read again.
                        emergencyCodeSaved.call()
                        reset()
                    },
                    { error ->
                        when (error) {
                            is AuthenticationRequiredException -> {
                                SLog.v(TAG, "[writeEmergencyCode] authentication required")
                                // State is not reset here: WriteOperation keeps the code so the
                                // same value can be written after access is granted.
                                authRequired.value = WriteOperation(code)
                            }
                            else -> {
                                SLog.e(TAG, "[writeEmergencyCode] failed: %s", error)
                                showError.value = EmergencyCodeError.WriteFailed
                                reset()
                            }
                        }
                    }
                )
            add(ID_SAVE_EMERGENCY_CODE, disposable)
        }
    }

    /**
     * Returns the comparison state to "nothing read", which makes saveEmergencyCode take its first
     * branch.
     */
    private fun reset() {
        emergencyCodeInternal.value = EMPTY
        codeRead.value = false
    }
}
