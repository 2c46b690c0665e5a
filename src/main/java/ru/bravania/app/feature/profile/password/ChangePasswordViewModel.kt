/*
 * A view model for a change-password screen that, once created, loads the user's contacts and
 * shows an error if none is confirmed. Text-change callbacks store the trimmed field values and
 * clear stale validation marks. onChangePassword checks for empty fields, then runs the shared
 * validate step on the new and confirmation values. On success it sends the SHA-1 hashes of both
 * passwords to the profile interactor, then logs out and resets the launch counter. Progress and
 * errors reach the view through LiveData, and each Rx subscription is registered with
 * BaseViewModel under its own numeric key.
 */
package ru.bravania.app.feature.profile.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.profile.account.InvalidCurrentPasswordError
import ru.bravania.app.feature.profile.account.NotFoundConfirmedContactException
import ru.bravania.app.feature.profile.account.PasswordContactsRequiredError
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UndefinedException
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationEmpty
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.app.validation.validate
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.strings.sha1
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.ContactsRequiredException
import ru.bravania.sdk.profile.domain.exception.InvalidCurrentPasswordException
import ru.bravania.sdk.profile.domain.exception.NoConfirmedContactException
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded

/**
 * uiScheduler is applied with observeOn in every chain, so the LiveData writes in the subscribe
 * callbacks run on it.
 */
class ChangePasswordViewModel(
    private val profileInteractor: ProfileInteractor,
    private val authInteractor: AuthInteractor,
    private val appLaunchCounter: AppLaunchCounter,
    private val navigator: ProfileFeatureNavigator,

    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Shared by the contacts check and the password change: each sets it true on subscribe and
     * false in doFinally.
     */
    private val inProgress = MutableLiveData<Boolean>().apply { value = false }
    private val errorInternal = MutableLiveData<ProfileException>()
    /**
     * The three inputs start as empty strings, so pressing submit before typing flags all three
     * fields as empty.
     */
    private val oldPasswordInternal = MutableLiveData<String>().apply { value = "" }
    private val newPasswordInternal = MutableLiveData<String>().apply { value = "" }
    private val confirmPasswordInternal = MutableLiveData<String>().apply { value = "" }
    /**
     * Validation starts as Ok so no error is shown until the first submit attempt.
     */
    private val oldPasswordValidationInternal =
        MutableLiveData<PasswordValidation>().apply { value = PasswordValidationOk }
    private val newPasswordValidationInternal =
        MutableLiveData<PasswordValidation>().apply { value = PasswordValidationOk }
    private val confirmPasswordValidationInternal =
        MutableLiveData<PasswordValidation>().apply { value = PasswordValidationOk }

    val oldPasswordValidation: LiveData<PasswordValidation> = oldPasswordValidationInternal
    val newPasswordValidation: LiveData<PasswordValidation> = newPasswordValidationInternal
    val confirmPasswordValidation: LiveData<PasswordValidation> = confirmPasswordValidationInternal
    val progress: LiveData<Boolean> = inProgress
    val error: LiveData<ProfileException> = errorInternal

    init {
        // Runs once per view model instance, so the confirmed-contact check is not repeated when
        // the view is recreated.
        confirmedContactCondition()
    }

    private fun confirmedContactCondition() {
        // Only the first ContactsStateLoaded emission counts; if the source ends without one,
        // singleOrError fails with NoSuchElementException, which lands in the UndefinedException
        // branch below.
        val disposable = profileInteractor.getContacts()
            .doOnSubscribe { inProgress.setDistinctValue(true) }
            .filter { it is ContactsStateLoaded }
            .map { contacts -> contacts as ContactsStateLoaded }
            .take(1)
            .singleOrError()
            .map { it.contacts.filter { it.confirmed } }
            .observeOn(uiScheduler)
            .doFinally { inProgress.setDistinctValue(false) }
            .doOnSuccess { SLog.d(LOG_TAG, "[confirmedContactCondition] succeed: %s", it) }
            .doOnError { SLog.e(LOG_TAG, "[confirmedContactCondition] failed: %s", it) }
            .subscribe(
                {
                    // A non-empty list of confirmed contacts leaves the error untouched; only an
                    // empty one blocks the screen with an error.
                    if (it.isEmpty()) {
                        errorInternal.value = NotFoundConfirmedContactException
                    }
                },
                {
                    // The fully qualified name is needed because java.net.UnknownHostException is
                    // also imported; all three network failures map to the app-level object.
                    errorInternal.value = when (it) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException -> ru.bravania.app.feature.profile.account.UnknownHostException
                        else -> UndefinedException(it.message)
                    }
                }
            )
        add(3, disposable)
    }

    /**
     * All three fields are checked without returning early, so every empty field is flagged at
     * once; for example, old "abc" with new and confirm empty marks two fields and sends nothing.
     */
    fun onChangePassword() {
        var isError = false
        val oldPassword = oldPasswordInternal.value ?: ""
        if (oldPassword.isEmpty()) {
            isError = true
            oldPasswordValidationInternal.value = PasswordValidationEmpty
        }

        val newPassword = newPasswordInternal.value ?: ""
        if (newPassword.isEmpty()) {
            isError = true
            newPasswordValidationInternal.value = PasswordValidationEmpty
        }

        val confirmPassword = confirmPasswordInternal.value ?: ""
        if (confirmPassword.isEmpty()) {
            isError = true
            confirmPasswordValidationInternal.value = PasswordValidationEmpty
        }

        if (isError) {
            return
        }

        // Receives the new and confirmation validation LiveData along with both values;
        // changePassword runs only when the returned stream succeeds, while a failure is only
        // logged here.
        val disposable = authInteractor.validate(
            newPassword,
            confirmPassword,
            uiScheduler,
            newPasswordValidationInternal,
            confirmPasswordValidationInternal
        )
            .subscribe(
                { changePassword(oldPassword, newPassword) },
                { SLog.e(LOG_TAG, "[onChangePassword] failed: %s", it) }
            )
        add(4, disposable)
    }

    private fun changePassword(oldPassword: String, newPassword: String) {
        // Only the sha1 values of the old and new passwords are passed on, never the raw text.
        val disposable = profileInteractor.changePassword(oldPassword.sha1, newPassword.sha1)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgress.setDistinctValue(true) }
            .doOnComplete { SLog.d(LOG_TAG, "[changePassword] success. session invalidation with logout") }
            .doOnError { SLog.e(LOG_TAG, "[changePassword] failed: %s", it) }
            .doFinally { inProgress.setDistinctValue(false) }
            .subscribe(
                { onLogout() },
                {
                    // Unlike the startup check, this chain maps network failures to
                    // UnknownHostError and also turns the three domain exceptions into their
                    // screen-level errors; anything else keeps its message in UndefinedError.
                    errorInternal.value = when (it) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException -> UnknownHostError
                        is ContactsRequiredException -> PasswordContactsRequiredError
                        is NoConfirmedContactException -> NotFoundConfirmedContactException
                        is InvalidCurrentPasswordException -> InvalidCurrentPasswordError
                        else -> UndefinedError(it.message)
                    }
                }
            )
        // Keys 1 to 4 give each of this class's four subscriptions its own slot in BaseViewModel.
        add(1, disposable)
    }

    /**
     * The input is trimmed before storing, so a field of only spaces counts as empty on submit;
     * clearing the text does not re-flag the field, since empty marks are set only in
     * onChangePassword.
     */
    fun onOldPasswordTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val value = newValue.toString().trim()
        oldPasswordInternal.value = value
        if (value.isNotEmpty()) {
            if (oldPasswordValidationInternal.value != PasswordValidationOk) {
                oldPasswordValidationInternal.value = PasswordValidationOk
            }
        }
    }

    /**
     * Typing in the new password clears both its mark and the confirmation's, since validate can
     * flag the pair together.
     */
    fun onNewPasswordTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val value = newValue.toString().trim()
        newPasswordInternal.value = value
        if (value.isNotEmpty()) {
            if (newPasswordValidationInternal.value != PasswordValidationOk) {
                newPasswordValidationInternal.value = PasswordValidationOk
            }
            if (confirmPasswordValidationInternal.value != PasswordValidationOk) {
                confirmPasswordValidationInternal.value = PasswordValidationOk
            }
        }
    }

    /**
     * Mirrors onNewPasswordTextChanged: either field being edited resets both related validation
     * marks.
     */
    fun onConfirmPasswordTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val value = newValue.toString().trim()
        confirmPasswordInternal.value = value
        if (value.isNotEmpty()) {
            if (newPasswordValidationInternal.value != PasswordValidationOk) {
                newPasswordValidationInternal.value = PasswordValidationOk
            }
            if (confirmPasswordValidationInternal.value != PasswordValidationOk) {
                confirmPasswordValidationInternal.value = PasswordValidationOk
            }
        }
    }

    /**
     * Called only after the password change completes; the launch counter is reset only when
     * logout succeeds, and a logout failure is just logged.
     */
    private fun onLogout() {
        val disposable = authInteractor.logout()
            .doOnSubscribe { SLog.i(LOG_TAG, "[onLogout] no args") }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(LOG_TAG, "[onLogout] completed")
                    appLaunchCounter.reset()
                },
                { SLog.e(LOG_TAG, "[onLogout] failed: %s", it) }
            )
        add(2, disposable)
    }

    /**
     * Closing the error dialog leaves the screen, so an error from the contacts check or the
     * change request cannot be retried in place.
     */
    fun onErrorDialogCloseClick() {
        navigator.navigateUp()
    }

    fun navigateToAddEmail() {
        navigator.navigateToAddEmail()
    }

    fun navigateToAddPhone() {
        navigator.navigateToAddPhone()
    }

    fun onBackClick() {
        navigator.navigateUp()
    }

    private companion object {
        const val LOG_TAG = "ChangePasswordViewModel"
    }
}
