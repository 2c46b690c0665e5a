/*
 * Holds the state of a screen that adds a phone contact. Text edits land in phone, and getSmsCode
 * checks the trimmed entry against the format regex. A valid entry goes to
 * profileInteractor.addContact and is then verified, with the verify call chosen by whether SIM
 * push confirmation is on. That flag needs both the app config switch and a feature-config value
 * fetched once in init, so a request made before the fetch returns treats it as off. Progress,
 * validation and the new contact id are exposed as LiveData, and failures become either a
 * validation state or a one-shot error event.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.AppConfig
import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.TooManyRequestsError
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidation
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationAlreadyTaken
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationEmpty
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationFormat
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationOk
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.ContactAddForeign
import ru.bravania.sdk.profile.domain.exception.ContactAlreadyTakenException
import ru.bravania.sdk.profile.domain.exception.ContactVerifyForeign
import ru.bravania.sdk.profile.domain.exception.ContactWrongPhoneException
import ru.bravania.sdk.profile.domain.exception.TooManyRequestsException
import ru.bravania.sdk.profile.domain.model.ContactType

private const val TAG = "AddPhoneViewModel"

private const val NULL = -1L

private const val ID_ADD_CONTACT = 1

private const val ID_GET_SIM_PUSH_ENABLED = 2

private const val EMPTY = ""

/**
 * Accepts a leading plus, then 7 to 19 digits, each but the last optionally followed by one
 * whitespace character; e.g. "+7 912 3456789" matches, while "89123456789" fails because it has no
 * plus.
 */
private const val PHONE_NUMBER_PATTERN = "^\\+(?:[0-9]\\s?){6,18}[0-9]$"

/**
 * Matches runs of whitespace, parentheses and hyphens, so applyContact turns "+7 (912) 345-67-89"
 * into "+79123456789".
 */
private const val CONTACT_PHONE_PATTERN = "[\\s()-]+"

private const val PLUS = "+"

private const val INDEX_INVALID = -1

class AddPhoneViewModel(
    private val appConfig: AppConfig,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val profileInteractor: ProfileInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val phoneRegex = PHONE_NUMBER_PATTERN.toRegex()
    private val contactRegex = CONTACT_PHONE_PATTERN.toRegex()

    // -----------------------------
    // LiveData implementation
    // -----------------------------
    private val inProgress = MutableLiveData(false)
    private val phoneInternal = MutableLiveData(EMPTY)
    /**
     * Stays at NULL until addContact succeeds without SIM push confirmation, and then carries the
     * id of the new contact.
     */
    private val contactIdData = MutableLiveData(NULL)
    private val applyContactInternal = MutableLiveData("")
    private val validationInternal = MutableLiveData<PhoneValidation>(PhoneValidationOk)
    /**
     * Starts false and is set only by the fetch started in init, so a failed fetch leaves it
     * false.
     */
    private val simPushConfirmationEnabled = MutableLiveData<Boolean>(false)

    // region --------------------- LiveData wrappers ---------------------
    val progress: LiveData<Boolean> = inProgress
    val phone: LiveData<String> = phoneInternal
    val contactId: LiveData<Long> = contactIdData
    val applyContact: LiveData<String> = applyContactInternal
    val validation: LiveData<PhoneValidation> = validationInternal
    // endregion

    val hideKeyboard = SingleLiveEvent<Unit>()
    val error = SingleLiveEvent<ProfileException>()

    init {
        getSimPushConfirmationEnabled()
    }

    private fun getSimPushConfirmationEnabled() {
        add(
            ID_GET_SIM_PUSH_ENABLED,
            featureConfigInteractor.getSimPushContactConfirmation()
                .observeOn(uiScheduler)
                .subscribe(
                    { simPushConfirmation ->
                        simPushConfirmationEnabled.value = simPushConfirmation.enabled
                    },
                    { SLog.e(TAG, "[getSimPushConfirmationEnabled] failed: %s", it) }
                )
        )
    }

    /**
     * Only the new text is used; start, before and count are ignored. Any validation error on
     * screen is cleared as soon as the user types.
     */
    fun onPhoneNumberChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.v(TAG, "[onPhoneNumberChanged] value: %s", newValue)
        phoneInternal.value = newValue.toString()
        if (validationInternal.value != PhoneValidationOk) {
            validationInternal.value = PhoneValidationOk
        }
    }

    /**
     * The trim happens only here, so phone keeps the raw text. An empty or badly formatted entry
     * sets a validation state and sends no request.
     */
    fun getSmsCode() {
        phoneInternal.value?.trim()?.let { entry ->
            when {
                entry.isEmpty() -> validationInternal.value = PhoneValidationEmpty
                !phoneRegex.matches(entry) -> validationInternal.value = PhoneValidationFormat
                else -> {
                    SLog.v(TAG, "[getSmsCode] $entry")
                    addContact(entry)
                }
            }
        }
    }

    /**
     * Sends the number without its leading plus, then chains verifyContact through flatMap so both
     * steps run under one progress flag. doFinally clears that flag on success and on failure
     * alike.
     */
    private fun addContact(phone: String) {
        add(ID_ADD_CONTACT, profileInteractor.addContact(ContactType.PHONE, preparePhone(phone))
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[addContact] phone: $phone") }
            .doOnSubscribe { inProgress.setDistinctValue(true) }
            .flatMap { verifyContact(it) }
            .doFinally { inProgress.setDistinctValue(false) }
            .doOnSuccess { SLog.d(TAG, "[addContact] completed") }
            .doOnError { SLog.e(TAG, "[addContact] failed: %s", it) }
            .subscribe(
                {
                    hideKeyboard.call()
                    // With SIM push confirmation on, no contact id is posted; the keyboard is only
                    // hidden.
                    if (!isSimPushConfirmationAvailable()) {
                        contactIdData.value = it
                    }
                }, {
                    // Network failures become UnknownHostError, and wrong-phone and already-taken
                    // rejections become inline validation states. Other known cases become
                    // one-shot errors, and anything unmatched becomes UndefinedError with its
                    // message.
                    when (it) {
                        is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                            error.value = UnknownHostError
                        }

                        is ContactWrongPhoneException -> {
                            validationInternal.value = PhoneValidationFormat
                        }

                        is ContactAlreadyTakenException -> {
                            validationInternal.value = PhoneValidationAlreadyTaken
                        }

                        is TooManyRequestsException -> {
                            error.value = TooManyRequestsError
                        }

                        is ContactAddForeign,
                        is ContactVerifyForeign -> {
                            error.value = ForeignContactError(it.message)
                        }

                        else -> {
                            error.value = UndefinedError(it.message)
                        }
                    }
                }
            )
        )
    }

    /**
     * Runs the verification that fits the current confirmation mode and, once it completes, emits
     * the contact id it was given, so addContact's subscriber receives that id.
     */
    private fun verifyContact(contactId: Long): Single<Long> {
        val single = if (isSimPushConfirmationAvailable()) {
            profileInteractor.verifyContactV5(contactId)
        } else {
            profileInteractor.verifyContact(contactId)
        }

        return single
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[verifyContact] $contactId") }
            .doOnError { SLog.e(TAG, "[verifyContact] error: $it") }
            .andThen(Single.just(contactId))
    }

    /**
     * A null or false fetched value counts as off, whatever the app config says.
     */
    private fun isSimPushConfirmationAvailable() =
        appConfig.featuresConfig.simPushContactConfirmationEnabled && simPushConfirmationEnabled.value == true

    /**
     * Drops everything up to and including the first plus, so "+7 912 3456789" becomes "7 912
     * 3456789" with its inner spaces kept. getSmsCode only passes entries that start with a plus,
     * and a string without one would be returned unchanged.
     */
    private fun preparePhone(phone: String): String {
        val index = phone.indexOf(PLUS)
        return if (index != INDEX_INVALID) {
            phone.substring(index + 1)
        } else {
            phone
        }
    }

    /**
     * Unlike getSmsCode, this treats an empty normalized value as valid and publishes the
     * normalized text even when its format is wrong; e.g. "8 912" gives PhoneValidationFormat with
     * applyContact set to "8912". phone itself is not updated.
     */
    fun applyContact(phone: String) {
        val normalized = phone.replace(contactRegex, "")
        validationInternal.value = if (!phoneRegex.matches(normalized) && normalized.isNotEmpty()) {
            PhoneValidationFormat
        } else {
            PhoneValidationOk
        }
        applyContactInternal.value = normalized
    }
}
