/*
 * Holds the edit state for one device's name, VIN and SIM numbers and saves it through
 * settingsInteractor. deviceInfo is the baseline from the last load or save; currentDeviceInfo is
 * the copy that the text handlers edit. dataChanged records whether the two differ. getGeneralInfo
 * loads the baseline from settings and falls back to deviceInteractor.getDevice on failure.
 * saveDeviceInfo validates the edited copy, stops at the first failing field, and otherwise sends
 * it and navigates up. Contact import needs handleContact(slot) before applyContact(phone).
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import ru.bravania.app.feature.device.model.ApplyContact
import ru.bravania.app.feature.device.model.PhoneValidation
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.validation.Validation
import ru.bravania.app.validation.ValidationEmpty
import ru.bravania.app.validation.ValidationOk
import ru.bravania.app.validation.ValidationRegex
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.exception.SettingsDeviceOfflineException
import ru.bravania.sdk.settings.domain.exception.SettingsServerException
import ru.bravania.sdk.settings.domain.model.AboutEmpty
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.user.domain.exception.DemoUserException

private const val TAG = "EditDeviceInfoViewModel"

private const val ID_GENERAL_INFO = 1
private const val ID_GET_DEVICE_INFO = 2
private const val ID_SAVE_INFO = 3
private const val ID_STATE = 4

private const val VIN_NUMBER_PATTERN = "^[A-Z0-9]{17}$"
private const val DEVICE_NAME_PATTERN = "^[^<>\"'*?=]{1,21}$"

private const val PHONE_PREFIX = "+"
private const val PHONE_NUMBER_PATTERN = "^\\+(?:[0-9]●?){6,18}[0-9]$"
private const val CONTACT_PHONE_PATTERN = "[\\s()\\\\s-]+"

private const val EMPTY = ""

private const val FIRST_SIM = 0
private const val SECOND_SIM = 1

class EditDeviceInfoViewModel(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Name: 1 to 21 characters, none of them from the excluded set in the brackets. VIN: exactly
     * 17 uppercase Latin letters or digits, so ABCDEFGH123456789 passes but a lowercase or
     * 16-character value fails.
     */
    private val deviceNameRegex = Regex("^[^${'\u003C'}${'\u003E'}\"'*?=]{1,21}$")
    private val vinRegex = Regex("^[A-Z0-9]{17}$")
    /**
     * A plus sign, then 7 to 19 digits, each except the last optionally followed by the separator
     * character in the group. For example, +79991234567 has 11 digits and matches, while +12345
     * has only 5 and fails.
     */
    private val phoneRegex = Regex("^[\\+](?:[0-9]●?){6,18}[0-9]$")
    /**
     * Used by applyContact to strip formatting; for example, +7 (999) 123-45-67 becomes
     * +79991234567.
     */
    private val contactRegex = Regex("[\\s()\\\\s-]+")

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val dataChangedInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Baseline from the last load or save; prepareDeviceInfo compares the working copy against it.
     */
    private val deviceInfoInternal = MutableLiveData<ItemDeviceInfo>().apply { value = ItemDeviceInfo.default() }
    /**
     * Working copy that the text handlers edit and that saveDeviceInfo validates and sends.
     */
    private val currentDeviceInfoInternal = MutableLiveData<ItemDeviceInfo>().apply { value = ItemDeviceInfo.default() }

    private val isHereDeviceInternal = MutableLiveData<Boolean>().apply { value = false }

    private val vinValidationInternal = MutableLiveData<Validation>().apply { value = ValidationOk }
    private val deviceNameValidationInternal = MutableLiveData<Validation>().apply { value = ValidationOk }
    private val phoneValidationInternal = MutableLiveData<PhoneValidation>().apply { value = PhoneValidation.ValidationEmpty }
    private val applyContactInternal = MutableLiveData<ApplyContact>().apply { value = ApplyContact.ContactEmpty }
    /**
     * SIM slot set by the last handleContact call. It starts at 0, so applyContact without a prior
     * handleContact targets the first SIM.
     */
    private val handleContactsSlotInternal = MutableLiveData<Int>().apply { value = 0 }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val deviceInfo: LiveData<ItemDeviceInfo> = deviceInfoInternal
    val dataChanged: LiveData<Boolean> = dataChangedInternal
    val isHereDevice: LiveData<Boolean> = isHereDeviceInternal

    val vinValidation: LiveData<Validation> = vinValidationInternal
    val deviceNameValidation: LiveData<Validation> = deviceNameValidationInternal
    val phoneValidation: LiveData<PhoneValidation> = phoneValidationInternal
    val applyContact: LiveData<ApplyContact> = applyContactInternal

    /**
     * One-shot error events; the fragment chooses a message and a dialog or toast by subtype.
     */
    val onError: SingleLiveEvent<DeviceInfoException> = SingleLiveEvent()

    init {
        listenState()
    }

    /**
     * Only StateSelected updates isHereDevice, taking the selected device's iconHere flag. Other
     * states leave it unchanged, and stream errors are only logged.
     */
    private fun listenState() {
        add(
            DISPOSER_STATE,
            deviceInteractor.state
                .observeOn(uiScheduler)
                .doOnNext { value ->
                    SLog.d(TAG, "[listenState] state: %s", value)
                }
                .subscribe(
                    { value ->
                        when (value) {
                            is StateSelected -> {
                                isHereDeviceInternal.value = value.device.supportedFeatures.iconHere
                            }
                            else -> {
                                // skip
                            }
                        }
                    },
                    { error -> SLog.e(TAG, "[listenState] failed: %s", error) }
                )
        )
    }

    /**
     * firstOrError takes a single emission from getAbout, so later settings emissions do not
     * overwrite edits in progress. A stream that completes empty becomes an error and triggers the
     * fallback.
     */
    fun getGeneralInfo() {
        add(
            DISPOSER_GENERAL_INFO_STATE,
            settingsInteractor.getAbout(deviceId)
                .observeOn(uiScheduler)
                .firstOrError()
                .doOnSubscribe {
                    inProgressInternal.setDistinctValue(true)
                }
                .doOnSuccess { about ->
                    SLog.d(TAG, "[getGeneralInfo] succeed[%s]: %s", deviceId, about)
                }
                .doOnError { error ->
                    SLog.e(TAG, "[getGeneralInfo] failed[%s]: %s", deviceId, error)
                }
                .doFinally {
                    inProgressInternal.setDistinctValue(false)
                }
                .subscribe(
                    { about ->
                        deviceInfoInternal.value = when (about) {
                            is AboutEmpty -> ItemDeviceInfo.default()
                            is AboutImpl -> about.toItemDeviceInfo()
                        }
                        // The baseline and the working copy start equal, so nothing counts as
                        // changed until the user edits a field.
                        currentDeviceInfoInternal.value = deviceInfoInternal.value
                    },
                    {
                        // Fall back to the device's own info when settings are unavailable
                        fetchDeviceInfo()
                    },
                )
        )
    }

    /**
     * Used only when getAbout fails, and it shows no progress flag. Unknown-host,
     * refused-connection and timeout failures become UnknownHostException; anything else becomes
     * UndefinedException carrying the throwable's message.
     */
    private fun fetchDeviceInfo() {
        add(
            DISPOSER_DEVICE_INFO_STATE,
            deviceInteractor.getDevice(deviceId)
                .observeOn(uiScheduler)
                .doOnSuccess { value ->
                    SLog.d(TAG, "[getDeviceInfo] state: %s", value)
                }
                .subscribe(
                    { value ->
                        deviceInfoInternal.value = value.toItemDeviceInfo()
                        currentDeviceInfoInternal.value = deviceInfoInternal.value
                    },
                    { throwable ->
                        when (throwable) {
                            is java.net.UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException -> {
                                onError.value = UnknownHostException
                            }
                            else -> {
                                onError.value = UndefinedException(throwable.message)
                            }
                        }
                    }
                )
        )
    }

    fun saveDeviceInfo() {
        // Values are trimmed before the checks and the request, so "  Car  " is validated and
        // saved as Car. A missing working copy gives empty strings and fails at the name check.
        val name = currentDeviceInfoInternal.value?.name?.trim().orEmpty()
        val vin = currentDeviceInfoInternal.value?.vin?.trim().orEmpty()
        val phones = currentDeviceInfoInternal.value?.phones
            ?.map { it.trim() }
            .orEmpty()

        // Валидируем имя устройства
        if (name.isEmpty()) {
            // The first failing check publishes its result and returns, so at most one field is
            // flagged per attempt and no request is made. The order is name, VIN, first phone,
            // second phone.
            deviceNameValidationInternal.value = ValidationEmpty
            return
        }
        if (!deviceNameRegex.matches(name)) {
            deviceNameValidationInternal.value = ValidationRegex
            return
        }

        // Валидируем vin номер
        if (!vinRegex.matches(vin) && vin.isNotEmpty()) {
            // An empty VIN is allowed; a non-empty one must match vinRegex, so abc is rejected.
            vinValidationInternal.value = ValidationRegex
            return
        }

        // Валидируем телефонный номер первого канала
        phones.getOrNull(0)?.let { phone ->
            if (!phoneRegex.matches(phone) && phone.isNotEmpty()) {
                // An empty or missing number is allowed; 89991234567, for example, lacks the plus
                // and is rejected for slot 0.
                phoneValidationInternal.value = PhoneValidation.ValidationImpl(0, ValidationRegex)
                return
            }
        }
        // Валидируем телефонный номер второго канала
        phones.getOrNull(1)?.let { phone ->
            if (!phoneRegex.matches(phone) && phone.isNotEmpty()) {
                phoneValidationInternal.value = PhoneValidation.ValidationImpl(1, ValidationRegex)
                return
            }
        }

        // The request carries the trimmed name, VIN and phones, with the first phone also sent as
        // general; type and firmware pass through from the working copy.
        currentDeviceInfoInternal.value?.let { currentDeviceInfo ->
            add(
                DISPOSER_SET_ABOUT_STATE,
                settingsInteractor.setAbout(
                    deviceId = deviceId,
                    about = AboutImpl(
                        level = name,
                        general = phones.firstOrNull().orEmpty(),
                        simInfo = phones.toSettingsSimInfo(currentDeviceInfo.newPhones),
                        type = currentDeviceInfo.type,
                        typeDeviceAlarm = "",
                        firmware = currentDeviceInfo.firmware,
                        vin = vin,
                    )
                )
                    .observeOn(uiScheduler)
                    .doOnSubscribe {
                        inProgressInternal.setDistinctValue(true)
                    }
                    .doOnComplete {
                        SLog.d(TAG, "[saveDeviceInfo] succeed[%s]", deviceId)
                    }
                    .doOnError { error ->
                        SLog.e(TAG, "[saveDeviceInfo] failed[%s]: %s", deviceId, error)
                    }
                    .doFinally {
                        inProgressInternal.setDistinctValue(false)
                    }
                    .subscribe(
                        {
                            // On success the saved copy becomes the new baseline before the screen
                            // is left.
                            deviceInfoInternal.value = currentDeviceInfoInternal.value
                            navigator.navigateUp()
                        },
                        { throwable ->
                            when (throwable) {
                                is java.net.UnknownHostException,
                                is ConnectException,
                                is SocketTimeoutException -> {
                                    // Save failures map to their own event types: network failures
                                    // to UnknownHostError, and demo-user, offline-device and
                                    // server failures to matching events, keeping the server's
                                    // description. Everything else becomes SaveInfoError.
                                    onError.value = UnknownHostError
                                }
                                is DemoUserException -> {
                                    onError.value = DemoError
                                }
                                is SettingsDeviceOfflineException -> {
                                    onError.value = DeviceOfflineException
                                }
                                is SettingsServerException -> {
                                    onError.value = ServerException(throwable.description)
                                }
                                else -> {
                                    onError.value = SaveInfoError
                                }
                            }
                        }
                    )
            )
        }
    }

    private fun prepareDeviceInfo() {
        // Uses ItemDeviceInfo's equals, so Done is shown only while the working copy differs from
        // the baseline.
        dataChangedInternal.value = currentDeviceInfoInternal.value != deviceInfoInternal.value
    }

    /**
     * The parameters follow TextWatcher.onTextChanged, but only newValue is read. Blank text flags
     * ValidationEmpty at once; the length and character rules are checked only in saveDeviceInfo.
     */
    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.w(TAG, "[onDeviceNameChanged] $newValue")
        val deviceInfo = currentDeviceInfoInternal.value
        val name = newValue.toString()

        deviceNameValidationInternal.value = if (name.isBlank()) ValidationEmpty else ValidationOk

        // Unchanged text is skipped, so re-entering the same value neither replaces the copy nor
        // recomputes dataChanged.
        currentDeviceInfoInternal.value?.let { current ->
            if (current.name != name) {
                currentDeviceInfoInternal.value = deviceInfo?.copy(
                    name = name
                )
                prepareDeviceInfo()
            }
        }
    }

    fun onPhone1Changed(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.w(TAG, "[onPhone1Changed] $newValue")
        validatePhoneNumber(newValue, 0)
    }

    fun onPhone2Changed(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.w(TAG, "[onPhone2Changed] $newValue")
        validatePhoneNumber(newValue, 1)
    }

    /**
     * The live check is only "empty or starts with +", so +7 passes here although phoneRegex
     * rejects it at save. The edit is stored only if the working copy already has an entry at that
     * slot; otherwise only the validation updates.
     */
    private fun validatePhoneNumber(s: CharSequence, slot: Int) {
        val deviceInfo = currentDeviceInfoInternal.value
        val phone = s.toString()

        val phoneValidation = if (phone.isEmpty() || phone.startsWith("+")) {
            ValidationOk
        } else {
            ValidationRegex
        }
        phoneValidationInternal.value = PhoneValidation.ValidationImpl(slot, phoneValidation)

        deviceInfo?.phones?.getOrNull(slot)?.let { oldPhone ->
            if (oldPhone == phone) return
            val phones = deviceInfo.phones.toMutableList()
            phones[slot] = phone

            currentDeviceInfoInternal.value = deviceInfo.copy(
                phones = phones
            )
            prepareDeviceInfo()
        }
    }

    fun onVINChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.w(TAG, "[onVINChanged] $newValue")
        val deviceInfo = currentDeviceInfoInternal.value
        val vin = newValue.toString()

        // The VIN format is checked in saveDeviceInfo; editing clears any earlier error.
        vinValidationInternal.value = ValidationOk

        currentDeviceInfoInternal.value?.let { current ->
            if (current.vin != vin) {
                currentDeviceInfoInternal.value = deviceInfo?.copy(
                    vin = vin
                )
                prepareDeviceInfo()
            }
        }
    }

    /**
     * Must run before the contact picker opens, because applyContact reads the slot stored here.
     */
    fun handleContact(slot: Int) {
        handleContactsSlotInternal.value = slot
    }

    /**
     * Strips formatting and then validates against the full phoneRegex, treating empty as valid.
     * For example, +7 (999) 123-45-67 gives +79991234567 with ValidationOk, while 8 999 123 45 67
     * gives 89991234567 with ValidationRegex. It publishes the validation and an ApplyContact for
     * the slot and leaves currentDeviceInfo unchanged.
     */
    fun applyContact(phone: String) {
        val number = phone.replace(contactRegex, "")

        val validation = if (
            number.matches(phoneRegex) || number.isEmpty()
        ) ValidationOk else ValidationRegex

        handleContactsSlotInternal.value?.let { slot ->
            phoneValidationInternal.value = PhoneValidation.ValidationImpl(slot, validation)
            applyContactInternal.value = ApplyContact.ContactImpl(slot, number)
        }
    }

    companion object {
        private const val TAG = "EditDeviceInfoViewModel"

        private const val DISPOSER_GENERAL_INFO_STATE = 1
        private const val DISPOSER_DEVICE_INFO_STATE = 2
        private const val DISPOSER_SET_ABOUT_STATE = 3
        private const val DISPOSER_STATE = 4
    }
}
