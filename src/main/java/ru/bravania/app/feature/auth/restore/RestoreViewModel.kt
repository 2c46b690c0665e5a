/*
 * Drives the password-restore screen: it collects the contact and captcha text the user types,
 * checks them locally, and calls AuthInteractor.forget, turning the outcome into LiveData state,
 * one-shot events or navigation. The text callbacks write contactInternal and captchaCodeInternal
 * and clear stale validation errors. onRestoreClick reads both, plus the current captcha sid, and
 * restore maps each known failure type onto captcha or error state. A captcha exists only after
 * the server returns one, so the first attempt goes out with an empty sid and code; refresh and
 * onUpdateCaptchaClick swap the image for a new one.
 */
package ru.bravania.app.feature.auth.restore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.auth.captcha.Captcha
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.app.feature.auth.validation.ContactValidation
import ru.bravania.app.feature.auth.validation.ContactValidationEmpty
import ru.bravania.app.feature.auth.validation.ContactValidationFormat
import ru.bravania.app.feature.auth.validation.ContactValidationOk
import ru.bravania.app.validation.CaptchaValidation
import ru.bravania.app.validation.CaptchaValidationEmpty
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.app.validation.CaptchaValidationWrongCredentials
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.CaptchaErrorException
import ru.bravania.sdk.auth.domain.exception.CaptchaIncorrectException
import ru.bravania.sdk.auth.domain.exception.CaptchaNeededException
import ru.bravania.sdk.auth.domain.exception.CaptchaWrongCredentialsException
import ru.bravania.sdk.auth.domain.exception.ConfirmationNeededException
import ru.bravania.sdk.auth.domain.exception.ContactNotFoundOrNotConfirmedException

private const val TAG = "RestoreViewModel"

class RestoreViewModel(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    private val emailRegex: Regex =
        Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    /**
     * Requires '+' followed by 7 to 19 digits, each digit except the last optionally followed by
     * one whitespace character; '+7 912 345 67 89' matches, while '89123456789' fails because the
     * plus is required.
     */
    private val phoneRegex: Regex =
        Regex("^\\+(?:[0-9]\\s?){6,18}[0-9]$")

    /**
     * Starts false and is true only while a forget request is subscribed; doFinally in restore
     * resets it.
     */
    private val inProgressInternal: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Null until the server asks for a captcha; its sid decides in onRestoreClick whether a code
     * is mandatory, and it is sent back with forget and refreshCaptcha.
     */
    private val captchaInternal: MutableLiveData<Captcha?> =
        MutableLiveData()
    val captcha: LiveData<Captcha?> = captchaInternal

    private val captchaCodeInternal: MutableLiveData<String?> =
        MutableLiveData<String?>().apply { value = "" }
    val captchaCode: LiveData<String?> = captchaCodeInternal

    /**
     * Has no public LiveData and is read only by onRestoreClick.
     */
    private val contactInternal: MutableLiveData<String?> =
        MutableLiveData<String?>().apply { value = "" }

    private val captchaCodeValidationInternal: MutableLiveData<CaptchaValidation> =
        MutableLiveData<CaptchaValidation>().apply { value = CaptchaValidationOk }
    val captchaCodeValidation: LiveData<CaptchaValidation> = captchaCodeValidationInternal

    private val contactValidationInternal: MutableLiveData<ContactValidation> =
        MutableLiveData<ContactValidation>().apply { value = ContactValidationOk }
    val contactValidation: LiveData<ContactValidation> = contactValidationInternal

    val messageSent = SingleLiveEvent<Unit>()
    val errors = SingleLiveEvent<RestoreErrors>()

    fun onCaptchaCodeChanged(
        newValue: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val newCode = newValue.toString()
        SLog.v(TAG, "[onCaptchaCodeChanged] newCode: '%s'", newCode)
        // Writes only on a real change, so observers are not notified again with the same text.
        if (captchaCodeInternal.value != newCode) {
            captchaCodeInternal.value = newCode
        }
        // An empty code keeps any existing error such as CaptchaValidationEmpty; typing any
        // character clears it.
        if (newCode.isNotEmpty()) {
            if (captchaCodeValidationInternal.value != CaptchaValidationOk) {
                captchaCodeValidationInternal.value = CaptchaValidationOk
            }
        }
    }

    fun onContactChanged(
        newValue: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        SLog.v(TAG, "[onContactChanged] %s", newValue)
        val newContact = newValue.toString()
        if (contactInternal.value != newContact) {
            contactInternal.value = newContact
        }
        // Unlike the captcha field, any edit, even one that empties the text, removes a contact
        // error.
        if (contactValidationInternal.value != ContactValidationOk) {
            contactValidationInternal.value = ContactValidationOk
        }
    }

    fun onRestoreClick() {
        // Null values fall back to empty strings, and trim makes a contact of only spaces count as
        // empty.
        val contact = contactInternal.value?.trim() ?: ""
        val sid = captchaInternal.value?.sid ?: ""
        val captchaCode = captchaCodeInternal.value?.trim()  ?: ""

        val isEmail = emailRegex.matches(contact)
        val isPhone = phoneRegex.matches(contact)

        SLog.v(TAG, "[onRestoreClick] contact: '%s' isEmail = %s isPhone = %s", contact, isEmail, isPhone)

        // Контакт не должен быть пустым
        if (contact.isEmpty()) {
            // Each check stops at its first failure, so a captcha error is shown only after the
            // contact passes both checks.
            contactValidationInternal.value = ContactValidationEmpty
            return
        }

        // Проверяем логин
        if (!isEmail && !isPhone) {
            contactValidationInternal.value = ContactValidationFormat
            return
        }

        // Если требуется капча
        val isCaptchaRequired = sid.isNotBlank()
        // sid stays blank until a captcha has been issued, so the code is checked only after the
        // server has asked for one.
        if (isCaptchaRequired && captchaCode.isEmpty()) {
            captchaCodeValidationInternal.value = CaptchaValidationEmpty
            return
        }

        // всё хорошо, восстанавливаем

        val data = if (isPhone && !isEmail) {
            // Phones are sent without the leading plus; an email is passed on as trimmed.
            preparePhone(contact)
        } else {
            contact
        }

        restore(data, sid, captchaCode)
    }

    /**
     * Drops everything up to and including the first '+' but keeps inner spaces: '+7 912 345 67
     * 89' becomes '7 912 345 67 89'. Without a plus the string is returned unchanged.
     */
    private fun preparePhone(phone: String): String {
        var result = phone
        val plusIndex: Int = result.indexOf("+")
        if (plusIndex != -1) {
            result = result.substring(startIndex = plusIndex + 1)
        }
        return result
    }

    private fun restore(contact: String, captchaId: String? = null, captchaCode: String? = null) {
        // observeOn moves the callbacks onto uiScheduler, where the LiveData writes below happen.
        // doFinally clears the progress flag after success, error or disposal. The subscription is
        // passed to add under key 1, apart from refresh's key 2.
        authInteractor
            .forget(contact, captchaId, captchaCode)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                       SLog.v(TAG, "[restore] completed")
                       messageSent.value = Unit
                   },
                   {
                       SLog.e(TAG, "[restore] failed: %s", it)
                       // Only the listed exception types change state; any other failure is just
                       // logged and the form stays as it was.
                       when (it) {
                           is ConfirmationNeededException -> {
                               navigator.navigateToConfirm(
                                   it.phone,
                                   it.contactId,
                                   it.ttl
                               )
                           }
                           is CaptchaWrongCredentialsException -> {
                               // Keeps the typed code, unlike the next two cases, and shows the
                               // new captcha that came with the error.
                               captchaCodeValidationInternal.value = CaptchaValidationWrongCredentials
                               captchaInternal.value = Captcha(it.captchaImg, it.captchaSid)
                           }
                           is CaptchaIncorrectException -> {
                               captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
                               captchaInternal.value = Captcha(it.captchaImg, it.captchaSid)
                               captchaCodeInternal.value = ""
                           }
                           is CaptchaErrorException -> {
                               captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
                               captchaInternal.value = Captcha(it.captchaImg, it.captchaSid)
                               captchaCodeInternal.value = ""
                           }
                           is CaptchaNeededException -> {
                               // Being asked for a captcha is not a user mistake, so validation is
                               // reset to Ok while the fresh image is shown and the code is
                               // emptied.
                               captchaCodeValidationInternal.value = CaptchaValidationOk
                               captchaInternal.value = Captcha(it.captchaImg, it.captchaSid)
                               captchaCodeInternal.value = ""
                           }
                           is ContactNotFoundOrNotConfirmedException -> {
                               errors.value = RestoreErrors.CONTACT_NOT_FOUND_OR_NOT_CONFIRMED
                           }
                           else -> {}
                       }
                   }
            )
            .let { add(1, it) }
    }

    /**
     * Requests a new captcha for the current sid, which is empty if none was issued. There is no
     * progress flag here, and a failure is only logged, leaving the old captcha in place.
     */
    private fun refresh() {
        val sid = captchaInternal.value?.sid ?: ""
        authInteractor
            .refreshCaptcha(sid)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[refresh] sid: %s", sid) }
            .subscribe({
               SLog.v(TAG, "[refresh] succeed: %s", it)
               captchaCodeValidationInternal.value = CaptchaValidationOk
               captchaInternal.value = Captcha(it.uri, it.sid)
               captchaCodeInternal.value = ""
           },
           {
               SLog.e(TAG, "[refresh] failed: %s", it)
           }
        )
        .let { add(2, it) }
    }

    fun onOnInstructionsRead() {
        navigator.navigateUp()
    }

    fun onUpdateCaptchaClick() {
        SLog.v(TAG, "[onUpdateCaptchaClick] no args")
        // Cleared before the request, so the field is empty even if refresh fails.
        captchaCodeInternal.value = ""
        refresh()
    }
}
