/*
 * Runs a two-factor authentication screen. It keeps a subscription to the profile contacts stream
 * and turns each loaded contact list into LiveData about confirmed and secure phones. The toggle
 * either asks for a disable code or checks devices and contacts before enabling. State cached by
 * observeContacts (phone-list emptiness, confirmed items, the loaded flag) is later read by
 * validatePhoneContacts and mapError, so their answers depend on the stream having emitted at
 * least once. SMS entry flows through onSmsChanged, onConfirm and onConfirmCode and reports
 * problems on smsError. One-shot outcomes leave through SingleLiveEvent fields, and each
 * subscription goes to the base class's add with its own integer id.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.LoadDataException
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.TooManyRequestsError
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UndefinedException
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.contacts.exception.CodeExpiredError
import ru.bravania.app.feature.profile.contacts.exception.EmptyFieldError
import ru.bravania.app.feature.profile.contacts.exception.None
import ru.bravania.app.feature.profile.contacts.exception.SmsError
import ru.bravania.app.feature.profile.contacts.exception.WrongConfirmCodeError
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.ContactAddForeign
import ru.bravania.sdk.profile.domain.exception.ContactCodeExpiredException
import ru.bravania.sdk.profile.domain.exception.ContactForeignTFA
import ru.bravania.sdk.profile.domain.exception.ContactVerifyForeign
import ru.bravania.sdk.profile.domain.exception.ContactWrongConfirmCodeException
import ru.bravania.sdk.profile.domain.exception.TooManyRequestsException
import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactPhone
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded
import ru.bravania.sdk.profile.domain.model.ContactsStateLoading
import ru.bravania.sdk.user.domain.UserInteractor

class TwoFactorViewModel(
    private val profileInteractor: ProfileInteractor,
    private val userInteractor: UserInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Set true when any request subscribes and cleared in that request's doFinally, while the
     * contacts stream sets it from whether its latest state is ContactsStateLoading.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    private val hasConfirmedPhoneInternal = MutableLiveData<Boolean>().apply { value = false }
    val hasConfirmedPhone: LiveData<Boolean> = hasConfirmedPhoneInternal

    /**
     * Decides which branch onTwoFactorAuthClick takes; it stays false until contacts first load,
     * so an earlier click goes down the enable path.
     */
    private val hasSecurePhoneInternal = MutableLiveData<Boolean>().apply { value = false }
    val hasSecurePhone: LiveData<Boolean> = hasSecurePhoneInternal

    /**
     * Holds the "+"-prefixed number of the first confirmed and secure phone, or an empty string
     * when there is none.
     */
    private val phoneInternal = MutableLiveData<String>().apply { value = "" }
    val phone: LiveData<String> = phoneInternal

    private val confirmedPhoneListInternal = MutableLiveData<List<ItemTwoFactorPhone>>()
        .apply { value = emptyList() }
    val confirmedPhoneList: LiveData<List<ItemTwoFactorPhone>> = confirmedPhoneListInternal

    /**
     * Starts true, so a validation run before contacts load reports NO_CONTACTS; it counts every
     * ContactPhone, confirmed or not.
     */
    private val phoneListEmptyInternal = MutableLiveData<Boolean>().apply { value = true }

    private val smsCodeInternal = MutableLiveData<String>().apply { value = "" }

    /**
     * Only ever set to true, after the first successful contacts mapping; mapError reads it to
     * choose between the Error and Exception variants.
     */
    private val dataAlreadyLoadedInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * None means no error; typing a non-empty code resets it to None.
     */
    private val smsErrorInternal = MutableLiveData<SmsError>().apply { value = None }
    val smsError: LiveData<SmsError> = smsErrorInternal

    val onTwoFactorClick = SingleLiveEvent<TwoFactorValidation>()
    val codeSent = SingleLiveEvent<Unit>()
    val error = SingleLiveEvent<ProfileException>()
    val hideKeyboard = SingleLiveEvent<Unit>()
    val completed = SingleLiveEvent<Unit>()

    init {
        observeContacts()
    }

    private fun observeContacts() {
        // doOnSubscribe raises progress before the first state arrives, then progress follows the
        // loading state and non-loaded states are dropped. phoneListEmpty is computed from the raw
        // list here because mapToView keeps only confirmed phones. An error resets progress and
        // ends the stream, so contacts stop updating afterwards.
        profileInteractor.getContacts()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnNext { inProgressInternal.setDistinctValue(it is ContactsStateLoading) }
            .filter { it is ContactsStateLoaded }
            .map { it as ContactsStateLoaded }
            .map { it.contacts }
            .doOnNext { contacts ->
                phoneListEmptyInternal.setDistinctValue(contacts.filterIsInstance<ContactPhone>().isEmpty())
            }
            .map(::mapToView)
            .doOnError { inProgressInternal.setDistinctValue(false) }
            .doOnNext { SLog.v("TwoFactorViewModel", "[getContacts] contacts: %s", it) }
            .doOnError { SLog.e("TwoFactorViewModel", "[getContacts] failed: %s", it) }
            .subscribe(
                { result ->
                    hasConfirmedPhoneInternal.value = result.hasConfirmedPhone
                    hasSecurePhoneInternal.value = result.hasSecurePhone
                    // mapToItem decides which confirmed phone is shown as selected.
                    confirmedPhoneListInternal.value = result.phones
                        .filter { phone -> phone.confirmed }
                        .run(::mapToItem)
                    phoneInternal.value = result.phoneNumber

                    // Set after the other fields; from now on failures are treated as happening
                    // with data already on screen.
                    dataAlreadyLoadedInternal.value = true
                },
                {
                    error.value = mapError(it)
                }
            )
            .let { add(ID_OBSERVE_CONTACTS, it) }
    }

    /**
     * Only newValue is used. Writing only on change avoids needless observer notifications, and
     * the error is cleared only for non-empty text, so erasing the field keeps an existing error
     * visible.
     */
    fun onSmsChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val code = newValue.toString()
        if (smsCodeInternal.value != code) {
            smsCodeInternal.value = code
        }

        if (code.isNotEmpty() && smsErrorInternal.value != None) {
            smsErrorInternal.value = None
        }
    }

    fun onTwoFactorAuthClick() {
        if (hasSecurePhoneInternal.value == true) {
            disableTwoFactorAuth()
        } else {
            validateDevices()
        }
    }

    private fun validateDevices() {
        // Only the first emission is taken; if the stream completes without one, firstOrError
        // fails and the error branch reports LoadDataException. Unlike mapError, this branch
        // ignores whether data was already loaded.
        userInteractor.getDevices()
            .firstOrError()
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.v("TwoFactorViewModel", "[validateDevices] devices: %s", it)
                    if (it.all.isEmpty()) {
                        onTwoFactorClick.value = TwoFactorValidation.NO_DEVICES
                    } else {
                        validatePhoneContacts()
                    }
                },

                {
                    SLog.e("TwoFactorViewModel", "[validateDevices] failed: %s", it)
                    error.value = when {
                        it is UnknownHostException || it is ConnectException || it is SocketTimeoutException ->
                            ru.bravania.app.feature.profile.account.UnknownHostException
                        else -> LoadDataException
                    }
                }
            ).let { add(ID_GET_DEVICES, it) }
    }

    private fun validatePhoneContacts() {
        // Order matters: with no phone contacts the result is NO_CONTACTS. Otherwise any confirmed
        // phone item gives HAS_CONFIRMED_CONTACTS, and anything else gives NO_CONFIRMED_CONTACTS.
        // For example, one unconfirmed phone makes phoneListEmpty false and leaves the confirmed
        // list empty, which gives NO_CONFIRMED_CONTACTS.
        val validation = when {
            phoneListEmptyInternal.value == true -> TwoFactorValidation.NO_CONTACTS
            confirmedPhoneListInternal.value.isNullOrEmpty().not() -> TwoFactorValidation.HAS_CONFIRMED_CONTACTS
            else -> TwoFactorValidation.NO_CONFIRMED_CONTACTS
        }
        onTwoFactorClick.value = validation
    }

    fun onConfirm() {
        // An empty code sets EmptyFieldError and sends no request.
        val code = smsCodeInternal.value ?: return
        if (code.isEmpty()) {
            smsErrorInternal.value = EmptyFieldError
        } else {
            SLog.v("TwoFactorViewModel", "[onConfirm] sms code entered")
            onConfirmCode(code)
        }
    }

    /**
     * Success only fires codeSent, which carries no data; failures go through mapError to the
     * general error event.
     */
    private fun disableTwoFactorAuth() {
        profileInteractor.sendAuthDisableCode()
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.v("TwoFactorViewModel", "[disableTwoFactorAuth] completed") }
            .doOnError { SLog.e("TwoFactorViewModel", "[disableTwoFactorAuth] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    codeSent.call()
                },
                {
                    error.value = mapError(it)
                }
            )
            .let { add(ID_DISABLE_AUTH, it) }
    }

    /**
     * Sends the chosen contact id, which may be null, with an empty code. Success emits nothing
     * beyond the completion log; only failures reach the UI, through error.
     */
    private fun enableTwoFactorAuth(contactId: Long?) {
        profileInteractor.sendAuthContactId(contactId, "")
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.v("TwoFactorViewModel", "[enableTwoFactorAuth] completed") }
            .doOnError { SLog.e("TwoFactorViewModel", "[enableTwoFactorAuth] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribeBy(
                onError = { error.value = mapError(it) }
            ).let { add(ID_ENABLE_TWO_FACTOR_AUTH, it) }
    }

    fun onAddContact() = navigator.navigateToAddContact()

    fun onAcceptContact() = navigator.navigateToAcceptContact()

    fun sendAccepted(contactId: Long?) {
        enableTwoFactorAuth(contactId)
    }

    /**
     * Sends a null contact id with the entered code. Success fires completed, while every failure,
     * network ones included, goes to smsError rather than the general error event.
     */
    private fun onConfirmCode(smsCode: String) {
        profileInteractor.sendAuthContactId(null, smsCode)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.v("TwoFactorViewModel", "[onConfirmCode] completed") }
            .doOnError { SLog.e("TwoFactorViewModel", "[onConfirmCode] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    completed.call()
                },
                {
                    smsErrorInternal.value = mapSmsError(it)
                }
            )
            .let { add(ID_CONFIRM_SMS, it) }
    }

    /**
     * The constructor arguments are positional: any confirmed phone, any secure phone (confirmed
     * or not), the confirmed phones, and the display number.
     */
    private fun mapToView(contacts: List<Contact>): GetContactsResult {
        return GetContactsResult(
            contacts.findPhoneConfirmed() != null,
            contacts.findPhoneSecure() != null,
            mapToPhones(contacts),
            getPhoneByContactId(contacts)
        )
    }

    /**
     * Copies each confirmed phone into a new ContactPhone built from the same four fields.
     */
    private fun mapToPhones(contacts: List<Contact>): List<ContactPhone> {
        return contacts.filterPhonesConfirmed()
            .map { ContactPhone(it.id, it.confirmed, it.secure, it.phone) }
    }

    /**
     * With confirmed phones A and B both not secure, A is shown with secure true and B with false.
     * If B is secure, both keep their own flags. An empty input gives an empty list.
     */
    private fun mapToItem(contacts: List<ContactPhone>): List<ItemTwoFactorPhone> {
        val confirmedContacts = contacts.filterPhonesConfirmed()

        val hasSecure = confirmedContacts.any { it.secure }
        return if (hasSecure) {
            confirmedContacts.map { ItemTwoFactorPhone(it.id, it.phone, it.secure) }
        } else {
            // Without a secure phone the first confirmed one is shown as selected
            confirmedContacts.mapIndexed { index, contact ->
                if (index == INDEX_FIRST) {
                    ItemTwoFactorPhone(contact.id, contact.phone, true)
                } else {
                    ItemTwoFactorPhone(contact.id, contact.phone, contact.secure)
                }
            }
        }
    }

    private fun getPhoneByContactId(contactList: List<Contact>): String {
        // Takes the first phone that is both confirmed and secure and prefixes it with "+", so
        // "123" becomes "+123"; with no match, orEmpty yields an empty string.
        return contactList.filterIsInstance<ContactPhone>()
            .find { it.confirmed && it.secure }?.phone?.let { "+$it" }.orEmpty()
    }


    /**
     * A network failure before the first load gives the account UnknownHostException, and after it
     * gives UnknownHostError; other unmatched errors likewise split into UndefinedException and
     * UndefinedError. The three foreign-contact exceptions carry their message into
     * ForeignContactError.
     */
    private fun mapError(throwable: Throwable): ProfileException {
        val hasContactData = dataAlreadyLoadedInternal.value ?: false
        return when (throwable) {
            is UnknownHostException, is ConnectException, is SocketTimeoutException ->
                if (hasContactData) UnknownHostError else ru.bravania.app.feature.profile.account.UnknownHostException
            is TooManyRequestsException ->
                TooManyRequestsError
            is ContactForeignTFA, is ContactVerifyForeign, is ContactAddForeign ->
                ForeignContactError(throwable.message)
            else ->
                if (hasContactData) UndefinedError(throwable.message) else UndefinedException(throwable.message)
        }
    }

    /**
     * Maps to the contacts-package SmsError types and, unlike mapError, does not depend on whether
     * data was loaded.
     */
    private fun mapSmsError(throwable: Throwable): SmsError {
        return when (throwable) {
            is ContactWrongConfirmCodeException ->
                WrongConfirmCodeError
            is ContactCodeExpiredException ->
                CodeExpiredError
            is UnknownHostException, is ConnectException, is SocketTimeoutException ->
                ru.bravania.app.feature.profile.contacts.exception.UnknownHostError
            else ->
                ru.bravania.app.feature.profile.contacts.exception.UndefinedError(throwable.message)
        }
    }
}

private const val EMPTY = ""
/**
 * Each subscription is passed to add under its own distinct id.
 */
private const val ID_CONFIRM_SMS = 4
private const val ID_DISABLE_AUTH = 2
private const val ID_ENABLE_TWO_FACTOR_AUTH = 3
private const val ID_GET_DEVICES = 5
private const val ID_OBSERVE_CONTACTS = 1
private const val INDEX_FIRST = 0
private const val PHONE_PATTERN = "+%s"
private const val TAG = "TwoFactorViewModel"

private fun List<Contact>.findPhoneConfirmed(): Contact? =
	firstOrNull { it is ContactPhone && it.confirmed }

/**
 * Unlike findPhoneConfirmed, this does not require the phone to be confirmed.
 */
private fun List<Contact>.findPhoneSecure(): Contact? =
	firstOrNull { it is ContactPhone && it.secure }

/**
 * Also applied to List<ContactPhone> in mapToItem, which works because List is covariant.
 */
private fun List<Contact>.filterPhonesConfirmed(): List<ContactPhone> =
	this.filterIsInstance<ContactPhone>().filter { it.confirmed }
