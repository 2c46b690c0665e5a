/*
 * Exposes the confirmed phone contacts as a LiveData list of items, along with a progress flag and
 * the last error. updatePhonesList and enableContact each register an Rx chain through add under
 * its own id and receive results on uiScheduler. Both chains raise and clear the shared progress
 * flag and write any failure into the shared error stream. resetData clears that progress and
 * error state, and onAddPhoneClick hands control to the navigator.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Scheduler

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactPhone

class PhonesViewModel(
        private val profileInteractor: ProfileInteractor,
        private val navigator: ProfileFeatureNavigator,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    // live data
    private val inProgress = MutableLiveData<Boolean>()
    private val phoneList = MutableLiveData<List<ItemTwoFactorPhone>>()
    private val errorData = MutableLiveData<Throwable?>()
    val progress: LiveData<Boolean> = inProgress
    val phones: LiveData<List<ItemTwoFactorPhone>> = phoneList
    val error: LiveData<Throwable?> = errorData

    /**
     * Seeds every stream so observers get a defined value at once: not in progress, an empty list
     * and no error.
     */
    init {
        inProgress.value = false
        phoneList.value = emptyList()
        errorData.value = null
    }

    fun resetData() {
        errorData.value = null
        inProgress.value = false
    }

    fun updatePhonesList() {
        // On success the whole list is replaced; on failure only the error is set, so the
        // previously shown list stays as it was.
        add(
                ID_GET_PHONES,
                profileInteractor.contacts
                        .observeOn(uiScheduler)
                        .doOnSubscribe { inProgress.value = true }
                        .doFinally { inProgress.value = false }
                        .map { mapToPhones(it) }
                        .subscribe(
                                { phoneList.value = it },
                                { errorData.value = it }
                        )
        )
    }

    /**
     * The id may be null and is passed through unchanged; success changes no state here, so the
     * list is not refreshed and only a failure becomes visible, through error.
     */
    fun enableContact(contactId: Long?) {
        add(
                ID_ENABLE_CODE,
                sendAuthContactId(contactId)
                        .observeOn(uiScheduler)
                        .doOnSubscribe { inProgress.value = true }
                        .doFinally { inProgress.value = false }
                        .subscribe({}, { errorData.value = it })
        )
    }

    fun onAddPhoneClick() {
        navigator.navigateToContacts()
    }

    /////////////// инструменты

    private fun sendAuthContactId(contactId: Long?): Completable =
            Completable.fromSingle(profileInteractor.sendAuthContactId(contactId, NULL))

    /**
     * Keeps contacts that are both confirmed and phones, so an unconfirmed phone and a confirmed
     * non-phone contact are both dropped; each survivor's id, phone and secure flag go into one
     * item, in input order.
     */
    private fun mapToPhones(it: List<Contact>): ArrayList<ItemTwoFactorPhone> =
            it.filter { contact ->
                contact.confirmed
            }
                    .filterIsInstance<ContactPhone>()
                    .map { ItemTwoFactorPhone(it.id, it.phone, it.secure) }
                    .toCollection(ArrayList())
}

private const val NULL = ""

/**
 * Separate keys for the two add registrations, so the chain for getting phones and the chain for
 * enabling a contact are kept under different ids.
 */
private const val ID_GET_PHONES = 1

private const val ID_ENABLE_CODE = 2
