/*
 * Keeps the editable details of one device (name, up to two SIM numbers, registration plate, VIN
 * and car category) and handles the other actions on its settings screen. Construction starts
 * three subscriptions: device state flags, the about data from settings (with the device state as
 * a fallback if that request fails) and the saved-codes flag. The loaded item is held twice, as an
 * original and as an edited copy. Every change handler writes only the copy, and dataChanged
 * reports whether the two differ. Saving trims and validates the copy, builds an AboutImpl, sends
 * it and navigates up on success. The password check, removal and detach follow the same pattern:
 * progress on, an interactor call observed on uiScheduler, then navigation or a mapped onError
 * event.
 */
package ru.bravania.app.feature.deviceinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.ConnectException
import java.net.SocketTimeoutException

import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.deviceinfo.model.ItemCarType
import ru.bravania.app.feature.deviceinfo.model.ItemDeviceInfo
import ru.bravania.app.feature.deviceinfo.model.PasswordValidation
import ru.bravania.app.feature.deviceinfo.model.PasswordValidationEmpty
import ru.bravania.app.feature.deviceinfo.model.PasswordValidationOk
import ru.bravania.app.feature.deviceinfo.model.toItemDeviceInfo
import ru.bravania.app.feature.deviceinfo.model.toSettingsSimInfo
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator
import ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo
import ru.bravania.app.validation.Validation
import ru.bravania.app.validation.ValidationEmpty
import ru.bravania.app.validation.ValidationOk
import ru.bravania.app.validation.ValidationRegex
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.exception.SettingsDeviceOfflineException
import ru.bravania.sdk.settings.domain.exception.SettingsServerException
import ru.bravania.sdk.settings.domain.model.AboutEmpty
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.settings.domain.model.CarType
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.user.domain.exception.DemoUserException

class DeviceInfoViewModel(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val secretsInteractor: SecretsInteractor,
    private val userInteractor: UserInteractor,
    private val authInteractor: AuthInteractor,
    private val demoManager: DemoManager,
    private val navigator: DeviceInfoFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Allows 1 to 21 characters, none of which may be < > " ' * ? or =. For example, "My car"
     * matches, "a=b" does not, and a 22-character name fails on length. It is applied only in
     * validateDeviceName at save time, after trimming.
     */
    private val deviceNameRegex = "^[^<>\"'*?=]{1,21}$".toRegex()
    /**
     * Matches a "+" followed by 7 to 19 digits, where every digit but the last may be followed by
     * one whitespace character. "+7 912 345 67 89" (11 digits) matches. "+123456" (6 digits),
     * "79123456789" (no plus) and text with two spaces in a row do not.
     */
    private val phoneNumberRegex = "^\\+(?:[0-9]\\s?){6,18}[0-9]$".toRegex()
    /**
     * Removes runs of whitespace, parentheses and hyphens, so "+7 (912) 345-67-89" becomes
     * "+79123456789" in onContactSelected.
     */
    private val phoneNumberFormattingRegex = "[\\s()-]+".toRegex()
    /**
     * Matches either exactly 17 uppercase letters or digits, or 3 to 5 of them followed by a
     * hyphen and at least 5 digits, such as "ABC-12345". Lowercase input fails because nothing
     * uppercases it first. Empty input is accepted separately in validateVin.
     */
    private val vinRegex = "^(?:[A-Z0-9]{17}|[A-Z0-9]{3,5}-[0-9]{5,})$".toRegex()
    /**
     * Matches one letter, three digits, two letters and then a 2- or 3-digit group, e.g.
     * "А123ВС77" or "А123ВС777". The letter class lists both Cyrillic and Latin letters. Empty
     * input is accepted separately in validateRegPlate.
     */
    private val regPlateRegex =
        "^([АВЕКМНОРСТУХABEKMHOCTYX]\\d{3}[АВЕКМНОРСТУХABEKMHOCTYX]{2}\\d{2,3})$".toRegex()

    /**
     * Holds the SIM slot (0 or 1) that a contact pick will fill. Int.MIN_VALUE means no pick is
     * pending, and onContactSelected ignores every value other than 0 or 1.
     */
    private val simIndexInternal = MutableLiveData(Int.MIN_VALUE) //Не получен

    /* Состояние прогресса */
    private val inProgressInternal = MutableLiveData(false)
    /**
     * Switched on in doOnSubscribe and off in doFinally of each network call in this class.
     */
    val inProgress: LiveData<Boolean> = inProgressInternal

    /* Состояние [StateSelected] */
    private val hasGsmModuleInternal = MutableLiveData(true)
    /**
     * Set only by getDeviceInfo, from the device's gsm feature. It keeps its initial true when the
     * settings request succeeds.
     */
    val hasGsmModule: LiveData<Boolean> = hasGsmModuleInternal

    private val deviceSharedInternal = MutableLiveData(false)
    /**
     * True only when the selected device reports Shared.TRUE; written by listenState.
     */
    val deviceShared: LiveData<Boolean> = deviceSharedInternal

    /** Общая информация об устройстве */
    private val deviceInfoInternal = MutableLiveData(ItemDeviceInfo.default())
    /**
     * This is the edited copy of deviceInfoInternal. Change handlers replace it through copy(...)
     * and never write deviceInfoInternal, so the original stays available for the dataChanged
     * comparison.
     */
    private val editedDeviceInfoInternal = MutableLiveData(ItemDeviceInfo.default())
    private val isHereDeviceInternal = MutableLiveData(false)
    private val isEditingAllowedInternal = MutableLiveData(false)
    /**
     * True when the selected device's telemetry is a TelemetryImpl with a non-empty balance list.
     */
    private val areSimCardsAvailableInternal = MutableLiveData(false)

    val deviceInfo: LiveData<ItemDeviceInfo> = deviceInfoInternal
    val editedDeviceInfo: LiveData<ItemDeviceInfo> = editedDeviceInfoInternal
    val isHereDevice: LiveData<Boolean> = isHereDeviceInternal
    val isEditingAllowed: LiveData<Boolean> = isEditingAllowedInternal
    val areSimCardsAvailable: LiveData<Boolean> = areSimCardsAvailableInternal

    /** Данные для доступа к кодам на устройстве */
    private val areDeviceCodesAvailableInternal = MutableLiveData(false)
    /**
     * Tells whether device codes are stored. onDeviceCodesLayoutClick uses it to choose between
     * direct navigation and the password dialog.
     */
    private val areDeviceCodesSavedInternal = MutableLiveData(false)

    val areDeviceCodesAvailable: LiveData<Boolean> = areDeviceCodesAvailableInternal
    val areDeviceCodesSaved: LiveData<Boolean> = areDeviceCodesSavedInternal

    /** Диалог пароля */
    private val passwordValidationInternal = MutableLiveData<PasswordValidation>(PasswordValidationOk)
    /**
     * Holds the text currently typed in the password dialog; onDismissPasswordDialog resets it to
     * "".
     */
    private val passwordInternal = MutableLiveData("")

    val passwordValidation: LiveData<PasswordValidation> = passwordValidationInternal

    /** Валидация данных */
    private val deviceNameValidationInternal = MutableLiveData<Validation>(ValidationOk)
    private val simNumber1ValidationInternal = MutableLiveData<Validation>(ValidationOk)
    private val simNumber2ValidationInternal = MutableLiveData<Validation>(ValidationOk)
    private val vinValidationInternal = MutableLiveData<Validation>(ValidationOk)
    private val regPlateValidationInternal = MutableLiveData<Validation>(ValidationOk)
    /**
     * Recomputed by updateDataChanged after each accepted edit, but not when loaded data replaces
     * both items.
     */
    private val dataChangedInternal = MutableLiveData(false)

    val deviceNameValidation: LiveData<Validation> = deviceNameValidationInternal
    val simNumber1Validation: LiveData<Validation> = simNumber1ValidationInternal
    val simNumber2Validation: LiveData<Validation> = simNumber2ValidationInternal
    val vinValidation: LiveData<Validation> = vinValidationInternal
    val regPlateValidation: LiveData<Validation> = regPlateValidationInternal
    val dataChanged: LiveData<Boolean> = dataChangedInternal

    /* События */
    val readContacts = SingleLiveEvent<Unit>()
    /**
     * Carries the slot index and the cleaned number, emitted after a picked contact has been
     * written into editedDeviceInfo.
     */
    val contactSelected = SingleLiveEvent<Pair<Int, String>>()
    val showVINDialog = SingleLiveEvent<Unit>()
    val showPasswordDialog = SingleLiveEvent<Unit>()
    val hidePasswordDialog = SingleLiveEvent<Unit>()
    val showRemoveDeviceDialog = SingleLiveEvent<Unit>()
    val showDetachDeviceDialog = SingleLiveEvent<Unit>()
    val showEditingNotAllowedDialog = SingleLiveEvent<Unit>()
    /**
     * Single channel for user-visible failures. Each subscription maps its own throwables to
     * DeviceInfoException values.
     */
    val onError = SingleLiveEvent<DeviceInfoException>()

    init {
        // listenState and getDeviceInfo both subscribe to deviceInteractor.state. getDeviceInfo
        // does so only after the settings request in getGeneralInfo fails.
        listenState()
        getGeneralInfo()
        observeDeviceCodesSaved() // Наблюдаем за сохранением кодов на устройстве
    }

    /** Наблюдаем за состоянием устройства */
    private fun listenState() {
        // Non-selected states are filtered out. For each selected device the codes, Here icon,
        // shared and SIM flags are set. Editing is refused only when the device is shared and
        // controlsRestricted is set: an own device gives true, a shared unrestricted one true, a
        // shared restricted one false.
        deviceInteractor.state
            .observeOn(uiScheduler)
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .doOnNext { SLog.d("DeviceInfoViewModel", "[listenState] deviceId: %s", it.device.id) }
            .subscribe({
                with(it.device) {
                    areDeviceCodesAvailableInternal.value = supportedFeatures.config.xml
                    isHereDeviceInternal.value = supportedFeatures.iconHere
                    deviceSharedInternal.value = (shared == Shared.TRUE)
                    isEditingAllowedInternal.value = !(shared == Shared.TRUE) || !supportedFeatures.controlsRestricted
                    // Telemetry of another type, or null telemetry, counts as an empty balance, so
                    // SIM cards are reported unavailable.
                    val balance = (telemetry as? TelemetryImpl)?.balance ?: emptyList()
                    areSimCardsAvailableInternal.value = balance.isNotEmpty()
                }
            }, { SLog.e("DeviceInfoViewModel", "[listenState] failed: %s", it) })
            .let { add(4, it) }
    }

    /** Получаем данные для настроек */
    private fun getGeneralInfo() {
        // Loads the about data from settings. AboutEmpty resets the screen to the default item,
        // and AboutImpl is converted with toItemDeviceInfo.
        settingsInteractor.getAbout(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnNext { SLog.d("DeviceInfoViewModel", "[getGeneralInfo] succeed: %s", it) }
            .doOnError { SLog.e("DeviceInfoViewModel", "[getGeneralInfo] failed: %s", it) }
            .subscribe({
                deviceInfoInternal.value = when (it) {
                    is AboutEmpty -> ItemDeviceInfo.default()
                    is AboutImpl -> it.toItemDeviceInfo()
                }
                // Both items start out equal, so the first edit is compared against the freshly
                // loaded value.
                editedDeviceInfoInternal.value = deviceInfoInternal.value
            }, {
                // Any failure of the settings request, whatever its type, falls back to
                // getDeviceInfo, which builds the item from the device state. The error itself is
                // only logged.
                getDeviceInfo()
            })
            .let { add(1, it) }
    }

    /** Получаем данные для информации */
    private fun getDeviceInfo() {
        // This subscription stays active. Every later selected state overwrites both the original
        // and the edited item, dropping unsaved edits, and also sets hasGsmModule. Stream errors
        // go to onError: UnknownHost, Connect and SocketTimeout exceptions become
        // UnknownHostException, and anything else becomes UndefinedException with the message.
        deviceInteractor.state
            .observeOn(uiScheduler)
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .subscribe({
                hasGsmModuleInternal.value = it.device.supportedFeatures.gsm
                deviceInfoInternal.value = it.device.toItemDeviceInfo()
                editedDeviceInfoInternal.value = deviceInfoInternal.value
            }, {
                onError.value = when (it) {
                    is java.net.UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException -> UnknownHostException
                    else -> UndefinedException(it.message)
                }
            })
            .let { add(2, it) }
    }

    /** Наблюдаем за сохранением кодов устройства */
    private fun observeDeviceCodesSaved() {
        // Emits the current stored flag once, as a Flowable, merged with the stream of later
        // changes, so the flag is known right away and stays current. Errors are only logged,
        // leaving the flag at its last value, which starts as false.
        secretsInteractor.areDeviceCodesSaved(deviceId)
            .toFlowable()
            .mergeWith(secretsInteractor.observeDeviceCodesSaved(deviceId))
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d("DeviceInfoViewModel", "[observeDeviceCodesSaved] saved: %s", it)
                areDeviceCodesSavedInternal.setDistinctValue(it)
            }, {
                SLog.e("DeviceInfoViewModel", "[observeDeviceCodesSaved] failed: %s", it)
            })
            .let { add(7, it) }
    }

    /** Пытаемся отредактировать настройку, но не имеем права */
    fun onEditAttemptedWhileDisabled() {
        showEditingNotAllowedDialog.call()
    }

    /**
     * Имя устройства изменено пользователем
     * @param newValue имя устройства
     */
    fun onDeviceNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Returns early when the text equals the current edited name, so repeated identical
        // callbacks neither copy the item nor touch validation. Only blankness is checked here: "
        // " gives ValidationEmpty. The regex check waits until save.
        newValue.toString().apply {
            SLog.v("DeviceInfoViewModel", "[onDeviceNameChanged] name: %s", this)
            if (editedDeviceInfoInternal.value?.name == this) return
            editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(name = this)
            updateDataChanged()

            //Валидируем ее
            deviceNameValidationInternal.value = if (isBlank()) ValidationEmpty else ValidationOk
        }
    }

    fun onSimNumber1ContactsIconClick() {
        // A null value counts as not allowed, so before listenState's first emission the dialog is
        // shown instead. The same guard is used in onSimNumber2ContactsIconClick and
        // onCategorySelected.
        if (isEditingAllowedInternal.value != true) {
            showEditingNotAllowedDialog.call()
            return
        }
        // The slot is remembered before the view is asked to read contacts. The picked number
        // comes back through onContactSelected.
        simIndexInternal.value = 0
        readContacts.call()
    }

    fun onSimNumber2ContactsIconClick() {
        if (isEditingAllowedInternal.value != true) {
            showEditingNotAllowedDialog.call()
            return
        }
        simIndexInternal.value = 1
        readContacts.call()
    }

    fun onContactSelected(formattedSimNumber: String) {
        SLog.v("DeviceInfoViewModel", "[onContactSelected] simIndex: %s, number: %s", simIndexInternal.value, formattedSimNumber)
        // Trace with slot 0 pending and contact "+7 (912) 345-67-89": the number is cleaned to
        // "+79123456789". If phones[0] differs, it is replaced, the full regex passes with
        // ValidationOk, contactSelected emits (0, "+79123456789") and the slot is reset.
        val simIndex = simIndexInternal.value ?: return
        if (simIndex != 0 && simIndex != 1) return
        val simNumber = phoneNumberFormattingRegex.replace(formattedSimNumber, "")
        val simNumbers = editedDeviceInfoInternal.value?.phones ?: emptyList()
        // Nothing is written when the device has no phone in that slot. A contact equal to the
        // current number is ignored too, and in that case the pending slot index stays set.
        if (simNumbers.size > simIndex && simNumbers.getOrNull(simIndex) != simNumber) {
            // One element is replaced and the list length is kept, so this path never adds a slot.
            val editedSimNumbers = editedDeviceInfoInternal.value?.phones?.toMutableList()
                ?.apply {
                    set(simIndex, simNumber)
                } ?: emptyList()
            editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(phones = editedSimNumbers)
            updateDataChanged()

            //Валидируем его
            val simNumberValidation = if (simNumber.isSimNumberValid()) ValidationOk else ValidationRegex
            // Picked contacts are checked against the full phone regex at once, unlike typed
            // input.
            when (simIndex) {
                0 -> simNumber1ValidationInternal.value = simNumberValidation
                1 -> simNumber2ValidationInternal.value = simNumberValidation
            }

            contactSelected.value = simIndex to simNumber //Сообщаем о выбранном контакте
            simIndexInternal.value = Int.MIN_VALUE //Сбрасываем
        }
    }

    fun onSimNumber1Changed(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Typed SIM 1 text is accepted only when the list has at least one entry; with no phones
        // it is dropped. The live check only requires empty text or a leading "+", so "+7" shows
        // Ok now but fails phoneNumberRegex in validateSimNumbers at save.
        newValue.toString().apply simNumber@{
            SLog.v("DeviceInfoViewModel", "[onSimNumber1Changed] number: %s", this)
            val simNumbers = editedDeviceInfoInternal.value?.phones ?: emptyList()
            if (simNumbers.isNotEmpty() && simNumbers.getOrNull(0) != this) {
                val editedSimNumbers = editedDeviceInfoInternal.value?.phones?.toMutableList()
                    ?.apply {
                        set(0, this@simNumber)
                    } ?: emptyList()
                editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(phones = editedSimNumbers)
                updateDataChanged()

                //Валидируем его
                simNumber1ValidationInternal.value = if (isEmpty() || startsWith("+")) ValidationOk else ValidationRegex
            }
        }
    }

    fun onSimNumber2Changed(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Works like SIM 1 but on index 1, so it needs at least two entries. A device with a
        // single phone drops text typed for slot 2.
        newValue.toString().apply simNumber@{
            SLog.v("DeviceInfoViewModel", "[onSimNumber2Changed] number: %s", this)
            val simNumbers = editedDeviceInfoInternal.value?.phones ?: emptyList()
            if (simNumbers.size >= 2 && simNumbers.getOrNull(1) != this) {
                val editedSimNumbers = simNumbers.toMutableList()
                    .apply {
                        set(1, this@simNumber)
                    }
                editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(phones = editedSimNumbers)
                updateDataChanged()

                //Валидируем его
                simNumber2ValidationInternal.value = if (isEmpty() || startsWith("+")) ValidationOk else ValidationRegex
            }
        }
    }

    fun onRegistrationPlateChanged(
        newValue: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Stores the plate exactly as typed. No check runs here, so regPlateValidation is set only
        // by validateRegPlate during save, and later edits do not reset it.
        newValue.toString().apply {
            SLog.v("DeviceInfoViewModel", "[onRegistrationPlateChanged] %s", this)
            if (editedDeviceInfoInternal.value?.carNumber == this) return
            editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(carNumber = this)
            updateDataChanged()
        }
    }

    fun onVINChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        newValue.toString().apply {
            SLog.v("DeviceInfoViewModel", "[onVINChanged] vin: %s", this)
            // Returns early on identical text, so an unchanged callback keeps any error shown by
            // an earlier save.
            if (editedDeviceInfoInternal.value?.vin == this) return
            editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(vin = this)
            updateDataChanged()

            // The VIN format is checked at save time; editing clears an earlier error.
            vinValidationInternal.value = ValidationOk
        }
    }

    fun onVINInfoIconClick() {
        // Has no editing guard, so the VIN help dialog opens for shared, restricted devices too.
        showVINDialog.call()
    }

    /**
     * Выбрана категория авто
     * @param position позиция в спиннере
     */
    fun onCategorySelected(position: Int) {
        if (isEditingAllowedInternal.value != true) {
            showEditingNotAllowedDialog.call()
            return
        }
        SLog.v("DeviceInfoViewModel", "[onCategorySelected] position: %s", position)
        // The position indexes ItemCarType.entries directly, so the spinner has to list the
        // entries in that order. An index outside the range leaves the item unchanged.
        val carType = ItemCarType.entries.getOrNull(position) ?: return
        editedDeviceInfoInternal.value = editedDeviceInfoInternal.value?.copy(category = carType)
        updateDataChanged()
    }

    /** Данные на экране были изменены */
    private fun updateDataChanged() {
        // Compares with equals, so typing a field's old value back sets dataChanged to false
        // again.
        dataChangedInternal.value = editedDeviceInfoInternal.value != deviceInfoInternal.value
    }

    fun saveDeviceInfo() {
        // A null result means a validator failed and has already set its field's error state, so
        // nothing is sent.
        val aboutData = prepareDataToSave() ?: return

        // Navigates up on completion without updating deviceInfo locally. Errors map as follows:
        // network exceptions become UnknownHostError, demo users DemoError, an offline device
        // DeviceOfflineException, server errors ServerException with the description, and anything
        // else SaveInfoError.
        settingsInteractor.setAbout(deviceId, aboutData)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnComplete { SLog.d("DeviceInfoViewModel", "[saveDeviceInfo] succeed") }
            .doOnError { SLog.e("DeviceInfoViewModel", "[saveDeviceInfo] failed: %s", it) }
            .subscribe({
                navigator.navigateUp()
            }, {
                onError.value = when (it) {
                    is java.net.UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException -> UnknownHostError
                    else -> when (it) {
                        is DemoUserException -> DemoError
                        is SettingsDeviceOfflineException -> DeviceOfflineException
                        is SettingsServerException -> ServerException(it.description)
                        else -> SaveInfoError
                    }
                }
            })
            .let { add(8, it) }
    }

    /** Готовим данные для отправки на сервер */
    private fun prepareDataToSave(): AboutImpl? {
        // Validation and the request both use trimmed values, while the edited item keeps the
        // untrimmed text.
        val deviceName = editedDeviceInfoInternal.value?.name.orEmpty().trim()
        val simNumbers = editedDeviceInfoInternal.value?.phones.orEmpty().map { it.trim() }
        val carNumber = editedDeviceInfoInternal.value?.carNumber.orEmpty().trim()
        val vin = editedDeviceInfoInternal.value?.vin.orEmpty().trim()
        // A null category falls back to CAR. The chosen name must also exist in CarType, because
        // CarType.valueOf below throws IllegalArgumentException otherwise.
        val carType = editedDeviceInfoInternal.value?.category ?: ItemCarType.CAR
        // The checks run in order (name, SIMs, plate, VIN), and && stops at the first failure.
        // With a bad name and a bad VIN, only the name error shows until save is pressed again.
        // The first SIM number is also sent on its own, or "" when there are no phones. The type
        // and firmware come from the edited item.
        if (
            validateDeviceName(deviceName)
            && validateSimNumbers(simNumbers)
            && validateRegPlate(carNumber)
            && validateVin(vin)
        ) return editedDeviceInfoInternal.value?.let { dto ->
            AboutImpl(
                deviceName,
                simNumbers.firstOrNull().orEmpty(),
                simNumbers.toSettingsSimInfo(dto.newPhones),
                dto.type,
                "",
                dto.firmware,
                vin,
                carNumber = carNumber,
                category = CarType.valueOf(carType.name)
            )
        } else return null
    }

    /**
     * Валидация имени устройства
     * @param name имя устройства
     */
    private fun validateDeviceName(name: String): Boolean {
        // An empty name, including "   " once trimmed by the caller, gives ValidationEmpty;
        // otherwise the regex decides. A passing name does not reset the state to Ok; only
        // onDeviceNameChanged does that.
        return when {
            name.isEmpty() -> {
                /* Поле не заполнено */
                deviceNameValidationInternal.value = ValidationEmpty
                false
            }
            !name.matches(deviceNameRegex) -> {
                /* Поле не прошло валидацию */
                deviceNameValidationInternal.value = ValidationRegex
                false
            }
            else -> true
        }
    }

    /**
     * Валидация VIN-кода
     * @param vin VIN
     */
    private fun validateVin(vin: String): Boolean {
        // An empty VIN is allowed. Only non-empty text that fails vinRegex blocks saving, e.g.
        // "abc-12345" because it is lowercase.
        return when {
            !vin.matches(vinRegex) && vin.isNotEmpty() -> {
                /* Заполнено некорректно, но не пусто */
                vinValidationInternal.value = ValidationRegex
                false
            }
            else -> true
        }
    }

    /**
     * Валидация регистрационного номера машины
     * @param regPlate регистрационный номер машины
     */
    private fun validateRegPlate(regPlate: String): Boolean {
        // The same rule applies to plates: "" passes, while "А12ВС77" fails because it has only
        // two digits before the letters.
        return when {
            !regPlate.matches(regPlateRegex) && regPlate.isNotEmpty() -> {
                /* Заполнено некорректно, но не пусто */
                regPlateValidationInternal.value = ValidationRegex
                false
            }
            else -> true
        }
    }

    /**
     * Валидация сим-карт
     * @param simNumbers лист сим-карт
     */
    private fun validateSimNumbers(simNumbers: List<String>): Boolean {
        // Checks at most the first two entries and stops at the first invalid one, so slot 2 gets
        // no error while slot 1 fails. Missing entries pass, and states are not reset to Ok on
        // success.
        simNumbers.getOrNull(0)?.let { simNumber1 ->
            if (!simNumber1.isSimNumberValid()) {
                simNumber1ValidationInternal.value = ValidationRegex
                return false
            }
        }
        simNumbers.getOrNull(1)?.let { simNumber2 ->
            if (!simNumber2.isSimNumberValid()) {
                simNumber2ValidationInternal.value = ValidationRegex
                return false
            }
        }
        return true
    }

    /**
     * Сим-карта заполнена корректно
     */
    private fun String.isSimNumberValid(): Boolean {
        // An empty number counts as valid, so an unfilled slot never blocks saving.
        return matches(phoneNumberRegex) || isEmpty()
    }

    /**
     * Пользователь нажал на сим-карты
     */
    fun onSimCardsLayoutClick() {
        navigator.navigateToSimCards()
    }

    /**
     * Пользователь нажал "Коды устройства"
     */
    fun onDeviceCodesLayoutClick() {
        // Only an explicit false goes straight to the codes screen. Both true and null open the
        // password dialog first.
        if (areDeviceCodesSavedInternal.value == false) {
            navigator.navigateToDeviceCodes()
        } else {
            showPasswordDialog.call()
        }
    }

    /**
     * Пользователь нажал "Информация об устройстве"
     */
    fun onDeviceInfoLayoutClick() {
        // Opens the details only when at least one of serial, firmware and IMEI is non-blank. If
        // all three are "", the method returns without navigating.
        deviceInfoInternal.value?.let {
            val serial = it.serial
            val firmware = it.firmware
            val imei = it.imei
            if (serial.isBlank() && firmware.isBlank() && imei.isBlank()) return
            navigator.navigateToStarlineDeviceInfo(
                ItemStarlineDeviceInfo(
                    firmwareVersion = firmware,
                    serialNumber = serial,
                    imei = imei
                )
            )
        }
    }

    /**
     * Метод для сброса диалога
     */
    fun onDismissPasswordDialog() {
        // Clears the stored text and any error so the next dialog opens empty.
        passwordInternal.value = ""
        passwordValidationInternal.value = PasswordValidationOk
    }

    /**
     * Отслеживаем изменение пароля
     * @param newValue пароль
     */
    fun onPasswordChange(newValue: CharSequence, start: Int, before: Int, count: Int) {
        newValue.toString().apply {
            // Every change stores the text and shows PasswordValidationEmpty when it is "".
            passwordInternal.value = this
            validatePassword(this)
        }
    }

    /**
     * Обработчик нажатия на кнопку "OK"
     */
    fun onAcceptButtonClick() {
        // Revalidates before sending, because the dialog can be accepted without any text change.
        // An empty password only shows the error and makes no server call.
        passwordInternal.value?.let {
            validatePassword(it)
            if (passwordValidationInternal.value is PasswordValidationOk) checkPassword(it)
        }
    }

    /**
     * Валидируем пароль
     * @param password пароль
     */
    private fun validatePassword(password: String) {
        passwordValidationInternal.value = if (password.isEmpty()) PasswordValidationEmpty else PasswordValidationOk
    }

    /**
     * Отправляем пароль на сервер для проверки
     * @param password пароль
     */
    private fun checkPassword(password: String) {
        // The dialog is hidden in doFinally, so it closes on both success and failure. Failures
        // map to WrongPasswordException, TooManyAttemptsException carrying ttl, or otherwise
        // PasswordCheckFailedException.
        authInteractor.checkPassword(password)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally {
                inProgressInternal.setDistinctValue(false)
                hidePasswordDialog.call()
            }
            .subscribe({
                navigator.navigateToDeviceCodes()
            }, {
                onError.value = when (it) {
                    is ru.bravania.sdk.auth.domain.exception.WrongPasswordException -> WrongPasswordException
                    is ru.bravania.sdk.auth.domain.exception.TooManyAttemptsException -> TooManyAttemptsException(it.ttl)
                    else -> PasswordCheckFailedException
                }
            })
            .let { add(6, it) }
    }

    /** Собираемся удалить устройство */
    fun onRemoveDeviceClick() {
        // Demo mode skips the confirmation dialog and reports DemoError instead.
        if (demoManager.isDemoEnabled()) {
            onError.value = DemoError
            return
        }
        showRemoveDeviceDialog.call()
    }

    /** Собираемся отвязать устройство */
    fun onDetachDeviceClick() {
        // Has no demo check, unlike onRemoveDeviceClick.
        showDetachDeviceDialog.call()
    }

    /** Удаляем устройство */
    fun removeDevice() {
        // Does not check demo mode itself; a DemoUserException from the interactor still maps to
        // DemoError. Network failures map to UnknownHostError and other failures to
        // RemoveDeviceError. Success returns to the devices list.
        userInteractor.deleteDevice(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.d("DeviceInfoViewModel", "[removeDevice] succeed[%s]", deviceId) }
            .doOnError { SLog.e("DeviceInfoViewModel", "[removeDevice] failed[%s]: %s", deviceId, it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                navigator.navigateToDevices()
            }, {
                onError.value = when (it) {
                    is java.net.UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException -> UnknownHostError
                    else -> when (it) {
                        is DemoUserException -> DemoError
                        else -> RemoveDeviceError
                    }
                }
            })
            .let { add(3, it) }
    }

    /** Запускаем сценарий смены владельца */
    fun onChangeOwnerClick() {
        navigator.navigateToChangeOwnerOptions()
    }

    /** Отвязываем шару */
    fun detachSharedDevice() {
        // Uses the same error mapping as removeDevice, with DetachDeviceError as the fallback.
        // Success returns to the devices list.
        sharingInteractor.detachSharedDevice(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.v("DeviceInfoViewModel", "[detachSharedDevice] completed") }
            .doOnError { SLog.e("DeviceInfoViewModel", "[detachSharedDevice] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                navigator.navigateToDevices()
            }, {
                onError.value = when (it) {
                    is java.net.UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException -> UnknownHostError
                    else -> when (it) {
                        is DemoUserException -> DemoError
                        else -> DetachDeviceError
                    }
                }
            })
            .let { add(5, it) }
    }
}
