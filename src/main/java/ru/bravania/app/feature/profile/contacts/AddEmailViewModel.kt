/*
 * Holds the state for a screen that adds an email contact: the typed text, a progress flag, a
 * validation state and a pair of new contact id and email. onEmailChanged stores each edit.
 * getEmailInstruction checks the trimmed text and then runs addContact, which adds the contact and
 * verifies it. On success it publishes the id; on failure it maps the error to a validation state
 * or a one-shot error event. The subscription is registered with the base class under
 * ID_GET_EMAIL_INSTRUCTION.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.contacts.validation.EmailValidation
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationAlreadyTaken
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationEmpty
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationFormat
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationOk
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.ContactAddForeign
import ru.bravania.sdk.profile.domain.exception.ContactAlreadyTakenException
import ru.bravania.sdk.profile.domain.exception.ContactVerifyForeign
import ru.bravania.sdk.profile.domain.exception.ContactWrongEmailException
import ru.bravania.sdk.profile.domain.model.ContactType

// The same file-private constants as AddEmailViewModelKt.kt, which this file cannot see.
private const val ID_GET_EMAIL_INSTRUCTION = 1
/**
 * -1 means no contact has been added yet, so contactId starts as (-1, "").
 */
private const val NULL = -1L
private const val EMPTY = ""
private const val TAG = "AddEmailViewModel"

class AddEmailViewModel(
	private val profileInteractor: ProfileInteractor,
	private val navigator: ProfileFeatureNavigator,
	private val uiScheduler: Scheduler,
) : BaseViewModel() {

	private val inProgress = MutableLiveData<Boolean>()

	private val emailInternal = MutableLiveData<String>()

	private val contactIdData = MutableLiveData<Pair<Long, String>>()

	private val validationInternal = MutableLiveData<EmailValidation>()


	val progress: LiveData<Boolean> = inProgress

	val contactId: LiveData<Pair<Long, String>> = contactIdData

	val validation: LiveData<EmailValidation> = validationInternal

	val hideKeyboard = SingleLiveEvent<Unit>()

	val error = SingleLiveEvent<ProfileException>()

	/**
	 * Every LiveData gets a value here, so the text is never null and the early return in
	 * getEmailInstruction does not fire for it.
	 */
	init {
		inProgress.value = false
		emailInternal.value = EMPTY
		contactIdData.value = Pair(NULL, EMPTY)
		validationInternal.value = EmailValidationOk
	}

	fun onEmailChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
		SLog.w(TAG, "[onEmailChanged] $newValue")
		emailInternal.value = newValue.toString()
		// Any non-empty text resets a shown error to EmailValidationOk. Clearing the field keeps
		// the current state.
		if (newValue.isNotEmpty()) {
			if (validationInternal.value != EmailValidationOk) {
				validationInternal.value = EmailValidationOk
			}
		}
	}

	fun getEmailInstruction() {
		val newEmail = emailInternal.value?.trim()?.toString() ?: return
		if (newEmail.isBlank()) {
			validationInternal.value = EmailValidationEmpty
		} else {
			SLog.w(TAG, "[getEmailInstruction] $newEmail")
			addContact(newEmail)
		}
	}

	/**
	 * The add call yields the new contact id, verifyContact passes that same id on, and the
	 * success handler receives it. Progress is set in doOnSubscribe and cleared in doFinally, so
	 * it also clears on error or disposal.
	 */
	private fun addContact(email: String) {
		profileInteractor.addContact(ContactType.EMAIL, email)
			.doOnSubscribe { SLog.v(TAG, "[addContact] email: %s", email) }
			.doOnSubscribe { inProgress.setDistinctValue(true) }
			.observeOn(uiScheduler)
			.flatMap {
				verifyContact(it)
			}
			.doOnSuccess {
				SLog.d(TAG, "[addContact] completed")
			}
			.doOnError {
				SLog.e(TAG, "[addContact] failed: %s", it)
			}
			.doFinally { inProgress.setDistinctValue(false) }
			.subscribe({
				hideKeyboard.call()
				contactIdData.value = Pair(it, email)
			}, {
				// Network failures go to the error event. Wrong-format and already-taken errors
				// become field validation states. Foreign-contact errors carry the SDK exception
				// message. Anything else becomes UndefinedError.
				when (it) {
					is UnknownHostException,
					is ConnectException,
					is SocketTimeoutException,
					-> error.value = UnknownHostError
					is ContactWrongEmailException -> validationInternal.value = EmailValidationFormat
					is ContactAlreadyTakenException -> validationInternal.value = EmailValidationAlreadyTaken
					is ContactAddForeign,
					is ContactVerifyForeign,
					-> error.value = ForeignContactError((it as ru.bravania.sdk.profile.domain.exception.ProfileException).message)
					else -> error.value = UndefinedError(it.message)
				}
			})
			.also { add(ID_GET_EMAIL_INSTRUCTION, it) }
	}

	fun onComplete() {
		navigator.navigateUp()
	}

	/**
	 * Emits the given id only after verification completes, so a verification failure fails the
	 * whole add chain.
	 */
	private fun verifyContact(contactId: Long): Single<Long> {
		return profileInteractor.verifyContact(contactId)
			.observeOn(uiScheduler)
			.andThen(Single.just(contactId))
	}
}
