/*
 * Backs the screen for editing a tracker's service and emergency codes. On creation it reads the
 * stored codes through SecretsInteractor and keeps them twice: as saved values and as the editable
 * values the view binds to. Text-change callbacks update the editable values. The save button is
 * shown only while those values differ from the saved ones and pass validation. Saving validates
 * both codes, writes them and leaves the screen on success. When either call fails with
 * AuthenticationRequiredException, the operation is kept in unauthorizedOperation until the view
 * reports the authentication result, which either retries it or drops it.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeInvalid
import ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValid
import ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation
import ru.bravania.app.feature.deviceinfo.devicecodes.models.DeviceCodesError
import ru.bravania.app.feature.deviceinfo.devicecodes.models.Operation
import ru.bravania.app.feature.deviceinfo.devicecodes.models.ReadFailedError
import ru.bravania.app.feature.deviceinfo.devicecodes.models.ReadOperation
import ru.bravania.app.feature.deviceinfo.devicecodes.models.WriteFailedError
import ru.bravania.app.feature.deviceinfo.devicecodes.models.WriteOperation
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.secrets.domain.exception.AuthenticationRequiredException
import ru.bravania.sdk.secrets.domain.exception.InitializationException
import ru.bravania.sdk.secrets.domain.exception.OperationFailedException
import ru.bravania.sdk.secrets.domain.model.DeviceCodes

/**
 * Log tag shared by every SLog call in this view model.
 */
private const val TAG = "DeviceCodesViewModel"
/**
 * Keys under which the read and write subscriptions are passed to add.
 */
private const val ID_READ_DEVICE_CODES = 1
private const val ID_WRITE_DEVICE_CODES = 2
/**
 * Whole-string match of exactly four digits: "0420" matches, while "042" and "04a0" do not.
 */
private const val CODE_PATTERN = "^\\d{4}$"
private const val EMPTY = ""

/**
 * @param deviceId трекера, у которого хотим изменить сервисный и аварийный коды.
 */
class DeviceCodesViewModel(
    private val deviceId: Long,
    private val secretsInteractor: SecretsInteractor,
    private val navigator: DeviceInfoFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Last codes read from the tracker. These are the baseline that updateSaveButtonVisibility
     * compares the edited values against, and they stay empty until a read succeeds.
     */
    private val savedServiceCode = MutableLiveData<String>().apply { value = EMPTY }
    private val savedEmergencyCode = MutableLiveData<String>().apply { value = EMPTY }

    /**
     * Editable codes and their validation flags, exposed read-only below. They start empty and
     * valid, so the save button stays hidden before the first read.
     */
    private val serviceCodeInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val emergencyCodeInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val serviceCodeValidationInternal = MutableLiveData<CodeValidation>().apply { value = CodeValid }
    private val emergencyCodeValidationInternal = MutableLiveData<CodeValidation>().apply { value = CodeValid }
    private val saveButtonVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Операция, которую не удалось выполнить без аутентификации.
     *
     * После успешной аутентификации хранит в себе операцию, которая должна быть выполнена.
     */
    private val unauthorizedOperation = MutableLiveData<Operation>()

    /**
     * Read-only views of the state above for the layout to observe.
     */
    val serviceCode: LiveData<String> = serviceCodeInternal
    val emergencyCode: LiveData<String> = emergencyCodeInternal
    val serviceCodeValidation: LiveData<CodeValidation> = serviceCodeValidationInternal
    val emergencyCodeValidation: LiveData<CodeValidation> = emergencyCodeValidationInternal
    val saveButtonVisible: LiveData<Boolean> = saveButtonVisibleInternal
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Требуется аутентификация пользователя, прежде чем можно будет выполнить операцию с кодами.
     */
    val authRequired = SingleLiveEvent<Unit>()

    /**
     * Пользователь нажал на кнопку "назад", но ввел новые коды, которые можно сохранить.
     * Следует предоставить ему это сделать.
     */
    val showUnsavedChangesDialog = SingleLiveEvent<Unit>()

    /** Требуется настроить блокировку экрана телефона. */
    val screenLockDialog = SingleLiveEvent<Unit>()

    /** Коды были удалены с телефона. */
    val codesRemovedDialog = SingleLiveEvent<Unit>()

    /**
     * Интерфейс отображает контекстно-зависимые ошибки с соответствующими уведомлениями
     */
    val error = SingleLiveEvent<DeviceCodesError>()

    /**
     * Reading starts as soon as the view model is built, so the fields are filled without any call
     * from the view.
     */
    init {
        readDeviceCodes()
    }

    /**
     * Пользователь зашел в настройки экрана блокировки телефона. Если несохранённых
     * изменений нет, покидаем экран.
     */
    fun onScreenLockSettingsOpen() {
        // Only a value of exactly true counts as unsaved changes; false or null leaves the screen.
        if (saveButtonVisibleInternal.value != true) finish()
    }

    /**
     * Пользователь нажал кнопку "назад".
     *
     * Если есть несохранённые изменения, предлагаем их сохранить.
     */
    fun onBackPressed() {
        if (saveButtonVisibleInternal.value == true) {
            showUnsavedChangesDialog.call()
        } else {
            navigator.navigateUp()
        }
    }

    /**
     * Сервисный код был изменён. Сбросим признаки неверного его значения и
     * проверим, можем ли мы уже предлагать сохранить.
     */
    fun onServiceCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val newCode = newValue.toString()

        // The validation flag is reset only when setDistinctValue returns true, so a repeated
        // callback with the same text keeps a CodeInvalid mark. The save button is rechecked
        // either way.
        if (serviceCodeInternal.setDistinctValue(newCode)) {
            serviceCodeValidationInternal.value = CodeValid
        }

        updateSaveButtonVisibility()
    }

    /**
     * Аварийный код был изменён. Сбросим признаки неверного его значения и
     * проверим, можем ли мы уже предлагать сохранить.
     */
    fun onEmergencyCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val newCode = newValue.toString()

        // Same handling as onServiceCodeChanged, for the emergency code.
        if (emergencyCodeInternal.setDistinctValue(newCode)) {
            emergencyCodeValidationInternal.value = CodeValid
        }

        updateSaveButtonVisibility()
    }


    /**
     * Обновляет состояние видимости кнопки "применить".
     * Кнопка отображается, если:
     * * Ни один из кодов не имеет ошибки валидации
     * * Хотя бы один из кодов отличается от соответствующего сохраненного значения
     */
    private fun updateSaveButtonVisibility() {
        // Example: the saved service code is "1234", the saved emergency code is "", the edited
        // emergency code is "5678" and both flags are CodeValid. The emergency code differs, so
        // the button is shown, and restoring "" hides it again. CodeInvalid is set only by
        // saveChanges and is cleared by an edit.
        val isServiceCodeInvalid = serviceCodeValidation.value == CodeInvalid
        val isEmergencyCodeInvalid = emergencyCodeValidation.value == CodeInvalid
        val isServiceCodeUnchanged = savedServiceCode.value == serviceCodeInternal.value
        val isEmergencyCodeUnchanged = savedEmergencyCode.value == emergencyCodeInternal.value

        saveButtonVisibleInternal.setDistinctValue(
            !isServiceCodeInvalid && !isEmergencyCodeInvalid && (!isServiceCodeUnchanged || !isEmergencyCodeUnchanged)
        )
    }

    /**
     * Валидирует коды и отправляет их на устройство
     */
    fun saveChanges() {
        val emergency = emergencyCodeInternal.value
        val service = serviceCodeInternal.value

        // The service code is checked first. When it is invalid, the method returns before the
        // emergency code is checked, so the emergency flag keeps its previous state.
        validateCode(service).let {
            serviceCodeValidationInternal.setDistinctValue(it)
            if (it is CodeInvalid) {
                SLog.v(TAG, "[saveChanges] rejected: invalid service code")
                return
            }
        }

        validateCode(emergency).let {
            emergencyCodeValidationInternal.setDistinctValue(it)
            if (it is CodeInvalid) {
                SLog.v(TAG, "[saveChanges] rejected: invalid emergency code")
                return
            }
        }

        // Reached only when each code is empty or exactly four digits; empty values are passed
        // through as they are.
        writeDeviceCodes(DeviceCodes(emergency, service))
    }

    /**
     * Валидирует код: пустой код допустим, иначе требуется ровно четыре цифры.
     */
    private fun validateCode(code: String?): CodeValidation {
        return when {
            // Null or empty counts as valid, so a field may be left blank and still be saved.
            code.isNullOrEmpty() -> CodeValid
            !code.matches(CODE_PATTERN.toRegex()) -> CodeInvalid
            else -> CodeValid
        }
    }

    /**
     * Покидает экран.
     */
    fun finish() {
        navigator.navigateUp()
    }

    /**
     * Пользователь прошёл аутентификацию, поэтому повторяем ранее
     * провалившуюся операцию.
     */
    fun onDeviceCodesAccessGranted() {
        // Replays whichever operation failed for lack of authentication; with nothing pending, the
        // call does nothing.
        when (val failedOperation = unauthorizedOperation.value) {
            is ReadOperation -> readDeviceCodes()
            is WriteOperation -> writeDeviceCodes(failedOperation.codes)
            null -> Unit
        }

        // Cleared after dispatching, so a second grant does not repeat the same operation.
        unauthorizedOperation.value = null
    }

    /**
     * Аутентификация не удалась: если не удалось прочитать коды, покидаем экран.
     */
    fun onAuthenticationError() {
        // A failed read leaves the screen, since there are no codes to show. A failed write keeps
        // the user's edits on screen.
        if (unauthorizedOperation.value is ReadOperation) {
            navigator.navigateUp()
        }

        unauthorizedOperation.value = null
    }

    /**
     * Функция чтения кодов с устройства.
     */
    private fun readDeviceCodes() {
        // The request is registered with add under ID_READ_DEVICE_CODES. Results are delivered on
        // uiScheduler, and inProgress stays true from subscription until the stream ends, whether
        // it succeeds or fails.
        add(
            ID_READ_DEVICE_CODES,
            secretsInteractor
                .getDeviceCodes(this.deviceId)
                .observeOn(this.uiScheduler)
                .doOnSubscribe {
                    inProgressInternal.setDistinctValue(true)
                }
                .doFinally {
                    inProgressInternal.setDistinctValue(false)
                }
                .subscribe(
                    { codes: DeviceCodes ->
                        SLog.d(TAG, "[readDeviceCodes] codes: %s", codes)
                        // Saved and editable values get the same content, so no changes are
                        // pending after a read. A null code from the tracker becomes an empty
                        // string.
                        savedServiceCode.value = codes.serviceCode ?: EMPTY
                        savedEmergencyCode.value = codes.emergencyCode ?: EMPTY

                        serviceCodeInternal.value = codes.serviceCode ?: EMPTY
                        emergencyCodeInternal.value = codes.emergencyCode ?: EMPTY

                        saveButtonVisibleInternal.value = false // just to make sure
                    },
                    { error: Throwable? ->
                        SLog.e(TAG, "[readDeviceCodes] failed: %s", error)

                        // AuthenticationRequiredException stores ReadOperation so that
                        // onDeviceCodesAccessGranted can retry the read. InitializationException
                        // asks for a screen lock, and OperationFailedException reports removed
                        // codes. Any other error, null included, shows ReadFailedError and leaves
                        // the screen.
                        when (error) {
                            is AuthenticationRequiredException -> {
                                unauthorizedOperation.value = ReadOperation
                                authRequired.call()
                            }
                            is InitializationException -> {
                                screenLockDialog.call()
                            }
                            is OperationFailedException -> {
                                codesRemovedDialog.call()
                            }
                            else -> {
                                this.error.value = ReadFailedError
                                navigator.navigateUp()
                            }
                        }
                    })
        )
    }

    /**
     * Функция записи кодов на устройство.
     */
    private fun writeDeviceCodes(codes: DeviceCodes) {
        // Same flow as readDeviceCodes, but under ID_WRITE_DEVICE_CODES; the two doOnSubscribe
        // actions log the codes and raise inProgress.
        add(
            ID_WRITE_DEVICE_CODES,
            this.secretsInteractor
                .setDeviceCodes(deviceId = this.deviceId, codes = codes)
                .observeOn(this.uiScheduler)
                .doOnSubscribe {
                    SLog.d(TAG, "[writeDeviceCodes] codes: %s", codes)
                }
                .doOnSubscribe {
                    this.inProgressInternal.setDistinctValue(true)
                }
                .doFinally {
                    this.inProgressInternal.setDistinctValue(false)
                }
                .subscribe(
                    {
                        SLog.d(TAG, "[writeDeviceCodes] succeed")
                        // A successful write leaves the screen without refreshing the saved
                        // values.
                        navigator.navigateUp()
                    },
                    { error: Throwable? ->
                        SLog.e(TAG, "[writeDeviceCodes] failed: %s", error)
                        // The codes are kept inside WriteOperation, so a retry after
                        // authentication writes the same values. Unlike the read,
                        // OperationFailedException has no branch of its own: like any other error,
                        // it shows WriteFailedError and the user stays on the screen.
                        when (error) {
                            is AuthenticationRequiredException -> {
                                unauthorizedOperation.value = WriteOperation(codes = codes)
                                authRequired.call()
                            }
                            is InitializationException -> {
                                screenLockDialog.call()
                            }
                            else -> {
                                this.error.value = WriteFailedError
                            }
                        }
                    })
        )
    }

}
