/*
 * Presents the profile's contact list and runs the add, delete, verify and SMS-confirm flows for
 * it, exposing the results as LiveData and one-shot events. Each RxJava request switches to
 * uiScheduler before it touches LiveData, and while it runs it sets inProgress. Failures are
 * turned into ProfileException or SmsError values. The first successful load sets
 * dataAlreadyLoadedInternal, and later network failures are then reported differently. The
 * SIM-push flag from init, together with the contact type, decides which verify call is used and
 * whether the SMS dialog opens.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.profile.account.ForeignContactError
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
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.ContactCodeExpiredException
import ru.bravania.sdk.profile.domain.exception.ContactVerifyForeign
import ru.bravania.sdk.profile.domain.exception.ContactWrongConfirmCodeException
import ru.bravania.sdk.profile.domain.exception.TooManyRequestsException
import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactEmail
import ru.bravania.sdk.profile.domain.model.ContactPhone
import ru.bravania.sdk.profile.domain.model.ContactToken
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded
import ru.bravania.sdk.profile.domain.model.ContactsStateLoading

class ContactsViewModel(
    private val appConfig: AppConfig,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val profileInteractor: ProfileInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val TAG = "ContactsViewModel"

    /**
     * Starts as an empty list, so observers get a non-null value before the first load finishes.
     */
    private val contactsInternal = MutableLiveData<List<ItemContact>>().apply { value = emptyList() }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val confirmationContactInternal = MutableLiveData<ItemContact>()
    private val isCompletedInternal = MutableLiveData<Boolean>().apply { value = false }
    private val smsCodeInternal = MutableLiveData<String>().apply { value = "" }
    /**
     * Becomes true after the first loaded list has been checked, so that only that first result
     * can trigger the redirect to adding an email.
     */
    private val checkContactsEmptyInternal = MutableLiveData<Boolean>().apply { value = false }
    private val menuExpandedInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read by mapError: until a load succeeds, errors map to the exception variants, and after it
     * they map to the error variants.
     */
    private val dataAlreadyLoadedInternal = MutableLiveData<Boolean>().apply { value = false }
    private val smsErrorInternal = MutableLiveData<SmsError>().apply { value = None }
    /**
     * Server-side flag, filled in asynchronously by init. Until that reply arrives it stays false,
     * so verification takes the SMS path.
     */
    private val simPushConfirmationEnabled = MutableLiveData<Boolean>().apply { value = false }
    // Values
    val contacts: LiveData<List<ItemContact>> = contactsInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val needConfirmationDialog: LiveData<ItemContact> = confirmationContactInternal
    val completed: LiveData<Boolean> = isCompletedInternal
    val menuExpanded: LiveData<Boolean> = menuExpandedInternal
    val smsError: LiveData<SmsError> = smsErrorInternal
    // Events
    val error = SingleLiveEvent<ProfileException>()
    val hideKeyboard = SingleLiveEvent<Unit>()

    init {
        getSimPushConfirmationEnabled()
    }

    /**
     * Start background task to load the list of contacts. If the first loaded contact list is
     * empty we redirect to the addition of contact.
     */
    private fun observeContacts() {
        // Loading states only drive the progress flag and are then filtered out. Only loaded
        // states reach the subscriber, as mapped items. If a contact is a ContactToken, mapToItem
        // throws, and the stream ends in the error branch.
        profileInteractor.getContacts(true)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnNext { inProgressInternal.setDistinctValue(it is ContactsStateLoading) }
            .filter { it is ContactsStateLoaded }
            .map { it as ContactsStateLoaded }
            .map { mapToItems(it.contacts) }
            .doOnError { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                SLog.d(TAG, "[observeContacts] succeed: %s", it)
                // Example: the first loaded list is empty, so the user is sent to add an email and
                // the flag is set. A later empty list, for example after a delete, only updates
                // the list.
                if (checkContactsEmptyInternal.value == false) {
                    if (it.isEmpty()) navigator.navigateToAddEmail()
                    checkContactsEmptyInternal.value = true
                }
                contactsInternal.value = it
                dataAlreadyLoadedInternal.value = true
            }, {
                SLog.e(TAG, "[observeContacts] failed: %s", it)
                // Errors go through mapError, so whether dataAlreadyLoaded is set at this moment
                // decides which ProfileException observers receive.
                error.value = it.mapError()
            }).let { add(1, it) }
    }

    /**
     * No condition is checked here: every call subscribes to the contact stream again through
     * observeContacts.
     */
    fun refreshContactsIfNeeded() {
        observeContacts()
    }

    /**
     * Checks if feature accessible to use sim-push confirmation for contacts
     */
    private fun getSimPushConfirmationEnabled() {
        // Failures are only logged, which leaves the flag false and keeps every verification on
        // the SMS path.
        featureConfigInteractor.getSimPushContactConfirmation()
            .observeOn(uiScheduler)
            .subscribe({ server ->
                simPushConfirmationEnabled.value = server.enabled
            }, { error ->
                SLog.e(TAG, "[getSimPushConfirmationEnabled] failed: %s", error)
            }).let { add(5, it) }
    }

    fun onAddPhoneClick() {
        // An open add menu is collapsed before navigating, so it is not still expanded when the
        // user returns.
        if (menuExpandedInternal.value == true) changeMenuExpandedStatus()
        navigator.navigateToAddPhone()
    }

    fun onAddEmailClick() {
        if (menuExpandedInternal.value == true) changeMenuExpandedStatus()
        navigator.navigateToAddEmail()
    }

    fun onAddContactClick() {
        changeMenuExpandedStatus()
    }

    fun onFloatingBgClick() {
        changeMenuExpandedStatus()
    }

    fun onErrorDialogCloseClick() {
        navigator.navigateUp()
    }

    // **************************** Contact confirmation ****************************

    private fun resetSmsError() {
        smsErrorInternal.value = None
    }

    private fun resetConfirmationContact() {
        // The dialog source is reset to ItemContactEmpty rather than null, so observers always get
        // an item value.
        confirmationContactInternal.value = ItemContactEmpty
    }

    /**
     * Handle dismissal of the confirmation contact dialog
     */
    fun onDismissDialog() {
        resetSmsError()
        resetConfirmationContact()
    }

    // **************************** Menu for adding contacts ****************************

    private fun changeMenuExpandedStatus() {
        // Toggles the expanded state. If the value were null it would stay null, but the field is
        // initialised to false.
        menuExpandedInternal.value = menuExpandedInternal.value?.not()
    }

    fun onBackPressed() {
        // Back first collapses an open add menu and only leaves the screen when the menu is
        // already closed.
        if (menuExpandedInternal.value == true) changeMenuExpandedStatus()
        else navigator.navigateUp()
    }

    // **************************** Contact action ****************************

    /**
     * Remove contact with [item] id
     */
    fun deleteContact(item: ItemContact) {
        // On success the list is reloaded through observeContacts instead of removing the item
        // locally. doFinally clears the progress flag on both outcomes.
        profileInteractor.deleteContact(item.id)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.d(TAG, "[deleteContact] completed") }
            .doOnError { SLog.e(TAG, "[deleteContact] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                observeContacts()
            }, {
                error.value = it.mapError()
            })
            .let { add(2, it) }
    }

    /**
     * Verifies contact depending on the configuration
     */
    fun verifyContact(item: ItemContact) {
        // Computed here so the subscriber can decide about the dialog. verify() evaluates the same
        // three conditions synchronously in this call, so both see the same result.
        val simPushUsed = isSimPushConfirmationAvailable(item)
        verify(item)
            .doOnSubscribe { SLog.i(TAG, "[verifyContact] contact: $item") }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.d(TAG, "[verifyContact] completed") }
            .doOnError { SLog.e(TAG, "[verifyContact] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                // This uses the same check verify() made. The SMS code dialog opens only for the non
                // SIM-push path.
                if (!simPushUsed) {
                    // Setting the item opens the SMS code dialog for it.
                    confirmationContactInternal.value = item
                }
            }, {
                error.value = it.mapError()
            }).let { add(3, it) }
    }

    /**
     * Determine verification method depending on the configuration
     */
    private fun verify(item: ItemContact) =
        if (isSimPushConfirmationAvailable(item)) profileInteractor.verifyContactV5(item.id)
        else profileInteractor.verifyContact(item.id)

    /**
     * Determine if SIM-push confirmation is available for the given phone contact
     */
    private fun isSimPushConfirmationAvailable(item: ItemContact) =
        appConfig.featuresConfig.simPushContactConfirmationEnabled
                && simPushConfirmationEnabled.value == true
                && item is ItemPhone

    // **************************** Sms handling ****************************

    /**
     * Handle update event registered at sms edit field. Triggered when user typing text at
     * confirm-sms field
     */
    fun onSmsChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Keeps the entered code for onConfirm. The value is only written when it changed, so
        // observers are not re-notified on identical input.
        val text = newValue.toString()
        if (smsCodeInternal.value != text) smsCodeInternal.value = text
        // A shown SMS error is cleared as soon as the field holds some text again.
        if (text.isNotEmpty() && smsErrorInternal.value != None) {
            smsErrorInternal.value = None
        }
    }

    /**
     * Handle confirm button click. Triggered specially at confirmation contact dialog
     */
    fun onConfirm(contactId: Long) {
        // An empty code never reaches the server: it only shows EmptyFieldError in the dialog.
        smsCodeInternal.value?.let { sms ->
            if (sms.isNotEmpty()) {
                SLog.w(TAG, "[onConfirm] sms entered")
                confirmContact(contactId, sms)
            } else {
                smsErrorInternal.value = EmptyFieldError
            }
        }
    }

    fun navigateTwoFactorAuth() {
        navigator.navigateToTwoFactorAuth()
    }

    /**
     * Confirm contact with given sms
     */
    private fun confirmContact(contactId: Long, code: String) {
        // isCompleted goes true on completion and doFinally sets it false right after, so
        // observers see a short true-then-false pulse. A failure never sets it true.
        profileInteractor.confirmContact(contactId, code)
            .doOnSubscribe { SLog.i(TAG, "[confirmContact] contactId: %s", contactId) }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { isCompletedInternal.value = false }
            .doOnComplete { isCompletedInternal.value = true }
            .doOnComplete { SLog.d(TAG, "[confirmContact] completed") }
            .doOnError { SLog.e(TAG, "[confirmContact] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doFinally { isCompletedInternal.value = false }
            .subscribe({
                // On success the keyboard is hidden before navigating up and closing the flow.
                hideKeyboard.call()
                navigator.navigateUp()
            }, {
                // Confirmation failures are shown inside the dialog through smsError, not through
                // the error event.
                smsErrorInternal.value = it.mapSmsError()
            }).let { add(4, it) }
    }

    // **************************** Additional ****************************

    private fun Throwable.mapError(): ProfileException {
        // A missing value counts as "not yet loaded".
        val dataAlreadyLoaded = dataAlreadyLoadedInternal.value ?: false
        // Example: a SocketTimeoutException before any successful load becomes
        // account.UnknownHostException. After a load it becomes UnknownHostError.
        // ContactVerifyForeign and unknown throwables carry their message along.
        return when (this) {
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> if (dataAlreadyLoaded) UnknownHostError else ru.bravania.app.feature.profile.account.UnknownHostException
            is TooManyRequestsException -> TooManyRequestsError
            is ContactVerifyForeign -> ForeignContactError(message)
            else -> if (dataAlreadyLoaded) UndefinedError(message) else UndefinedException(message)
        }
    }

    /**
     * Network failures map to the contacts package's UnknownHostError, and anything not listed
     * becomes its UndefinedError with the throwable's message.
     */
    private fun Throwable.mapSmsError(): SmsError =
        when (this) {
            is ContactWrongConfirmCodeException -> WrongConfirmCodeError
            is ContactCodeExpiredException -> CodeExpiredError
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> ru.bravania.app.feature.profile.contacts.exception.UnknownHostError
            else -> ru.bravania.app.feature.profile.contacts.exception.UndefinedError(message)
        }

    /*
    * Mapping model layer to presentation
    * */

    private fun mapToItems(items: List<Contact>) = items.map { mapToItem(it) }

    /**
     * A phone number gets a leading "+", so a stored phone "123" is shown as "+123". A
     * ContactToken throws IllegalStateException, which fails the whole list mapping in
     * observeContacts.
     */
    private fun mapToItem(it: Contact): ItemContact =
        when (it) {
            is ContactEmail -> ItemEmail(it.id, it.email, it.confirmed, it.secure)
            is ContactPhone -> ItemPhone(it.id, "+${it.phone}", it.confirmed, it.secure)
            is ContactToken -> throw IllegalStateException("token contact is unsupported")
        }
}
