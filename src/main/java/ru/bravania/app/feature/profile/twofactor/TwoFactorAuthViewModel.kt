/*
 * Drives a two-factor authentication screen by loading the user's contacts through
 * ProfileInteractor, turning two-factor on or off, and confirming SMS codes, with all results
 * exposed as LiveData. Each server operation builds an Rx Single that sets inProgress to true on
 * subscribe and back to false in doFinally. It switches to uiScheduler before the subscriber
 * writes LiveData with setValue, then registers the subscription through add under one of the ID
 * constants. Successful enable, disable and confirm calls all end in updateContactList, which
 * refreshes the phone flags and the displayed phone. Typed SMS text flows through onSmsChanged
 * into smsData and validate, and confirmSms reads it back to send the code.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.app.feature.profile.contacts.SmsErrorProvider
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactPhone

/**
 * Every private MutableLiveData below starts with a non-null default and is exposed through a
 * read-only LiveData property, so observers get an initial value at once.
 */
class TwoFactorAuthViewModel(
        private val profileInteractor: ProfileInteractor,
        private val navigator: ProfileFeatureNavigator,
        private val errorProvider: SmsErrorProvider,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private const val TAG = "TwoFactorAuthViewModel"
    }

    /**
     * Holds the phone chosen by getPhoneByContactId, already prefixed with "+", or an empty string
     * when no confirmed phone exists.
     */
    private val authPhoneData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    val authPhone: LiveData<String> = authPhoneData

    private val errorData: MutableLiveData<Throwable?> = MutableLiveData<Throwable?>().apply {
        value = null
    }

    private val enableCompleteData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val disableCompleteData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val inProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val progress: LiveData<Boolean> = inProgress

    /**
     * Set to false when a confirmation starts and to true in doFinally, so it becomes true after
     * success and failure alike.
     */
    private val isCompleted: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val completed: LiveData<Boolean> = isCompleted

    val enableComplete: LiveData<Boolean> = enableCompleteData
    val disableComplete: LiveData<Boolean> = disableCompleteData

    private val smsData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    val sms: LiveData<String> = smsData

    private val smsErrorMessageData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    val smsError: LiveData<String> = smsErrorMessageData

    val error: LiveData<Throwable?> = errorData

    /**
     * True when at least one ContactPhone is confirmed; written only by updateContactList.
     */
    private val hasConfirmedPhoneInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val hasConfirmedPhone: LiveData<Boolean> = hasConfirmedPhoneInternal

    private val hasSecurePhoneInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val hasSecurePhone: LiveData<Boolean> = hasSecurePhoneInternal

    private val twoFactorAuthInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val twoFactorAuth: LiveData<Boolean> = twoFactorAuthInternal

    /**
     * Filled by loadPhones with confirmed phone contacts only.
     */
    private val phoneList: MutableLiveData<List<ItemTwoFactorPhone>> =
            MutableLiveData<List<ItemTwoFactorPhone>>().apply {
                value = listOf()
            }

    val phones: LiveData<List<ItemTwoFactorPhone>> = phoneList

    /**
     * Clears input, progress and result state, but leaves hasConfirmedPhone, hasSecurePhone,
     * twoFactorAuth and phones at their last values.
     */
    fun resetData() {
        authPhoneData.value = ""
        errorData.value = null
        enableCompleteData.value = false
        disableCompleteData.value = false
        inProgress.value = false
        isCompleted.value = false

        smsData.value = ""
        smsErrorMessageData.value = ""
    }

    fun updateContactList() {
        val subscription = profileInteractor.getContacts()
                .doOnSuccess { result ->
                    val confirmedPhone = result.firstOrNull { contact -> contact is ContactPhone && contact.confirmed }
                    // These flags are set in doOnSuccess, which runs before observeOn, so
                    // postValue is used because the thread is whatever getContacts emits on.
                    hasConfirmedPhoneInternal.postValue(confirmedPhone != null)

                    val securePhone = result.firstOrNull { contact -> contact is ContactPhone && contact.secure }
                    hasSecurePhoneInternal.postValue(securePhone != null)
                }
                .map(::getPhoneByContactId)
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    inProgress.value = true
                }
                .doFinally {
                    inProgress.value = false
                }
                .subscribe({ phoneData ->
                    authPhoneData.value = phoneData
                    SLog.w(TAG, "[updateContactList] phone = %s", authPhoneData.value)
                }, {
                    SLog.w(TAG, "[updateContactList] error = %s", it)
                    errorData.value = it
                })
        // Uses ID_GET_PHONES, the same ID that loadPhones uses.
        add(ID_GET_PHONES, subscription)
    }

    fun loadPhones() {
        // Here observeOn comes before map, so mapToPhones runs on uiScheduler.
        val subscription = profileInteractor.getContacts()
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    inProgress.value = true
                }
                .doFinally {
                    inProgress.value = false
                }
                .map(::mapToPhones)
                .subscribe({
                    phoneList.value = it
                }, {
                    errorData.value = it
                })
        add(ID_GET_PHONES, subscription)
    }

    /**
     * Keeps confirmed contacts, then only phone ones. For example, [confirmed secure phone A,
     * confirmed non-phone contact, unconfirmed phone B] yields one item for A with secure = true.
     */
    private fun mapToPhones(list: List<Contact>): List<ItemTwoFactorPhone> {
        return list.filter { it.confirmed }
                .filterIsInstance<ContactPhone>()
                .map { phone ->
                    ItemTwoFactorPhone(
                            phone.id,
                            phone.phone,
                            phone.secure
                    )
                }
    }

    fun onSmsChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.w(TAG, "[onSmsChanged] $newValue")
        val smsText = newValue.toString()
        // Writes and validates only when the text really changed, so repeated callbacks with the
        // same text do not re-run validate.
        if (smsData.value != smsText) {
            smsData.value = smsText
            validate()
        }
    }

    fun confirmSms(contactId: Long?) {
        // Only non-empty input is sent; empty input runs validate instead, which shows
        // errorFieldEmpty.
        val validNow = smsData.value != null && smsData.value!!.length > 0
        if (validNow) {
            SLog.w(TAG, "[confirmSms] ${sms.value}")
            // contactId is passed through as given, including null.
            onConfirm(contactId, sms.value!!)
        } else {
            validate()
        }
    }

    fun onSwitchClick(currentValue: Boolean) {
        // A true currentValue disables two-factor authentication and a false one enables it.
        if (currentValue) {
            disableTwoFactorAuth()
        } else {
            enableTwoFactorAuth()
        }
    }

    /**
     * Finds the first confirmed phone, sends its id with an empty code, and succeeds with the user
     * id. With no confirmed phone, the chain fails with NoConfirmedPhonesFoundException and the
     * error reaches errorData.
     */
    private fun enableTwoFactorAuth() {
        val subscription = profileInteractor.getContacts()
                .flatMap { findContactId(it) }
                .flatMap { sendAuthContactId(it) }
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    inProgress.value = true
                }
                .doFinally {
                    inProgress.value = false
                }
                .subscribe({

                    twoFactorAuthInternal.value = true

                    updateContactList()
                }, {
                    SLog.w(TAG, "[enableTwoFactorAuth] error = %s", it)
                    errorData.value = it
                })
        add(ID_ENABLE_CODE, subscription)
    }

    private fun disableTwoFactorAuth() {
        // The value returned by sendAuthDisableCode is ignored; only success or failure matters.
        val subscription = profileInteractor.sendAuthDisableCode()
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    inProgress.value = true
                }
                .doFinally {
                    inProgress.value = false
                }
                .subscribe({

                    twoFactorAuthInternal.value = false

                    updateContactList()
                }, {
                    SLog.w(TAG, "[disableTwoFactorAuth] error = %s", it)
                    errorData.value = it
                })
        add(ID_DISABLE_CODE, subscription)
    }

    private fun sendAuthContactId(contactId: Long): Single<Long> {
        // A response without a user or user id becomes an IllegalStateException, which turns into
        // the Single's error and ends in errorData.
        return profileInteractor.sendAuthContactId(contactId, "")
                .map { it.user?.id ?: throw IllegalStateException("User id is missing") }

    }

    private fun findContactId(contactList: List<Contact>): Single<Long> {
        SLog.d(TAG, "[findContactId] contactList: %s", contactList)
        // Picks the first confirmed ContactPhone by list order. The throw inside fromCallable
        // turns into the Single's error instead of escaping to the caller.
        return Single.fromCallable {
            (contactList.firstOrNull { it is ContactPhone && it.confirmed }?.id
                    ?.also { SLog.d(TAG, "[findContactId] contact success: %s", it) }
                    ?: run {
                        SLog.d(TAG, "[findContactId] contact error")
                        throw NoConfirmedPhonesFoundException()
                    })
        }
    }

    private fun getPhoneByContactId(contactList: List<Contact>): String {

        // Prefers a secure phone among the confirmed ones
        val contactPhone = contactList.filterIsInstance(ContactPhone::class.java)
                .filter { it.confirmed }
                .maxBy { if (it.secure) 1 else 0 }

        // No confirmed phone makes maxBy return null, which gives an empty string; otherwise "222"
        // becomes "+222".
        return contactPhone?.phone?.let { "+%s".format(it) } ?: ""
    }

    private fun validate() {
        // Only an empty string sets the error text; any other text, or a null value, clears it to
        // "".
        smsErrorMessageData.value = when {
            smsData.value?.isEmpty() == true -> {
                errorProvider.errorFieldEmpty
            }
            else -> ""
        }
    }

    private fun onConfirm(contactId: Long?, code: String) {
        val subscription = profileInteractor.sendAuthContactId(contactId, code)
                .doOnSubscribe {
                    SLog.i(TAG, "[confirmContact] no args")
                }
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    inProgress.value = true
                    isCompleted.value = false
                }
                .doFinally {
                    inProgress.value = false
                    isCompleted.value = true
                }
                .subscribe({
                    SLog.d(TAG, "[confirmContact] completed")

                    // The contact list is refreshed only on success; on failure the error goes to
                    // errorData and the flags are not reloaded.
                    updateContactList()
                }, {
                    errorData.value = it
                    SLog.e(TAG, "[confirmContact] failed: %s", it)
                })

        add(ID_CONFIRM_CONTACT, subscription)
    }

    fun onAddContact() {
        navigator.navigateToAddContact()
    }
}

private const val TAG = "TwoFactorAuthViewModel"

private const val NULL = ""
/**
 * Keys passed to add, one for each kind of request; contact loading in updateContactList and
 * loadPhones shares ID_GET_PHONES.
 */
private const val ID_GET_PHONES = 1
private const val ID_DISABLE_CODE = 2
private const val ID_ENABLE_CODE = 3
private const val ID_CONFIRM_CONTACT = 4

private const val PHONE_PATTERN = "+%s"
