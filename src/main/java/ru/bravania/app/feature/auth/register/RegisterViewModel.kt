/*
 * Backs a registration screen: text-change callbacks copy the email, password, repeat and captcha
 * code into LiveData and clear stale field errors. onRegisterClick checks the email locally, then
 * runs the interactor's validate over the password, repeat and captcha, and calls register only
 * when that succeeds. Errors from register drive the rest of the flow: captcha failures replace
 * the shown captcha, a confirmation requirement navigates onward, and a taken login emits a
 * one-shot error. The captcha held in captchaInternal supplies the sid to both register and
 * refresh, so a captcha must be present before onUpdateCaptchaClick can work.
 */
package ru.bravania.app.feature.auth.register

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
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.app.validation.CaptchaValidationWrongCredentials
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.app.validation.validate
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
import ru.bravania.sdk.auth.domain.exception.UserLoginTakenException

class RegisterViewModel(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {
    private val emailRegex = Regex(pattern = """[a-zA-Z0-9\+\.\_\%\-\+]{1,256}\@[a-zA-Z0-9][a-zA-Z0-9\-]{0,64}(\.[a-zA-Z0-9][a-zA-Z0-9\-]{0,25})+""")

    /**
     * Starts false and is changed only by the subscribe and finally hooks in register.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    private val captchaInternal = MutableLiveData<Captcha>()
    val captcha: LiveData<Captcha> = captchaInternal

    /**
     * The inputs start as empty strings, so the null fallbacks in onRegisterClick are only a
     * guard.
     */
    private val captchaCodeInternal = MutableLiveData<String>().apply { value = "" }
    val captchaCode: LiveData<String> = captchaCodeInternal

    private val emailInternal = MutableLiveData<String>().apply { value = "" }
    val email: LiveData<String> = emailInternal

    private val passwordInternal = MutableLiveData<String>().apply { value = "" }
    val password: LiveData<String> = passwordInternal

    private val repeatInternal = MutableLiveData<String>().apply { value = "" }
    val repeat: LiveData<String> = repeatInternal

    /**
     * Set to true on a successful registration and back to false on any register error.
     */
    private val registrationCompleteInternal = MutableLiveData<Boolean>().apply { value = false }
    val registrationComplete: LiveData<Boolean> = registrationCompleteInternal

    /**
     * Every validation state starts at Ok, so no field error shows before the first register
     * attempt.
     */
    private val captchaCodeValidationInternal = MutableLiveData<CaptchaValidation>().apply { value = CaptchaValidationOk }
    val captchaCodeValidation: LiveData<CaptchaValidation> = captchaCodeValidationInternal

    private val emailValidationInternal = MutableLiveData<ContactValidation>().apply { value = ContactValidationOk }
    val emailValidation: LiveData<ContactValidation> = emailValidationInternal

    private val passwordValidationInternal = MutableLiveData<PasswordValidation>().apply { value = PasswordValidationOk }
    val passwordValidation: LiveData<PasswordValidation> = passwordValidationInternal

    private val repeatValidationInternal = MutableLiveData<PasswordValidation>().apply { value = PasswordValidationOk }
    val repeatValidation: LiveData<PasswordValidation> = repeatValidationInternal

    /**
     * One-shot event; within this class it is set only by register, for a taken login.
     */
    val errors = SingleLiveEvent<RegisterErrors>()

    fun onUpdateCaptchaClick() {
        SLog.d(TAG, "[onUpdateCaptchaClick] no args")
        // Clears the typed code so it is not sent against the replacement captcha.
        captchaCodeInternal.value = ""
        refresh()
    }

    fun onCaptchaCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val textNewCode = newValue.toString()
        SLog.d(TAG, "[onCaptchaCodeChanged] newCode: '%s'", textNewCode)
        // Writes only on a real change, so observers are not notified again with the same text.
        if (captchaCodeInternal.value != textNewCode) {
            captchaCodeInternal.value = textNewCode
        }
        // Emptying the field leaves any error in place, and typing anything clears it. For
        // example, after CaptchaValidationIncorrectCaptcha the first keystroke resets the state to
        // Ok.
        if (textNewCode.isNotEmpty()) {
            if (captchaCodeValidationInternal.value != CaptchaValidationOk) {
                captchaCodeValidationInternal.value = CaptchaValidationOk
            }
        }
    }

    fun onEmailChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val textNewValue = newValue.toString()
        if (emailInternal.value != textNewValue) {
            emailInternal.value = textNewValue
        }
        if (textNewValue.isNotEmpty()) {
            if (emailValidationInternal.value != ContactValidationOk) {
                emailValidationInternal.value = ContactValidationOk
            }
        }
    }

    fun onPasswordChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val textNewValue = newValue.toString()
        if (passwordInternal.value != textNewValue) {
            passwordInternal.value = textNewValue
        }
        // An edit to either password field clears both the password and repeat errors, because the
        // two are validated together in onRegisterClick; onRepeatChanged does the same.
        if (textNewValue.isNotEmpty()) {
            if (passwordValidationInternal.value != PasswordValidationOk) {
                passwordValidationInternal.value = PasswordValidationOk
            }
            if (repeatValidationInternal.value != PasswordValidationOk) {
                repeatValidationInternal.value = PasswordValidationOk
            }
        }
    }

    fun onRepeatChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val textNewValue = newValue.toString()
        if (repeatInternal.value != textNewValue) {
            repeatInternal.value = textNewValue
        }
        if (textNewValue.isNotEmpty()) {
            if (passwordValidationInternal.value != PasswordValidationOk) {
                passwordValidationInternal.value = PasswordValidationOk
            }
            if (repeatValidationInternal.value != PasswordValidationOk) {
                repeatValidationInternal.value = PasswordValidationOk
            }
        }
    }

    fun onRegisterClick() {
        // Every input is trimmed, so a field of only spaces counts as empty; captchaSid falls back
        // to an empty value until register or refresh has stored a captcha.
        val email = emailInternal.value?.trim() ?: ""
        val password = passwordInternal.value?.trim() ?: ""
        val repeat = repeatInternal.value?.trim() ?: ""
        val captchaSid = captchaInternal.value?.sid ?: ""
        val code = captchaCodeInternal.value?.trim() ?: ""

        SLog.d(TAG, "[onRegisterClick] email: '%s'", email)

        // The email is checked first and on its own: if it is empty or badly formed, the password
        // and captcha are not validated and no request is made.
        when {
            email.isEmpty() -> {
                emailValidationInternal.value = ContactValidationEmpty
            }
            !emailRegex.matches(email) -> {
                emailValidationInternal.value = ContactValidationFormat
            }
            else -> {
                // validate receives the three validation LiveData and uiScheduler, and register
                // runs only from its success callback; a failure is only logged.
                authInteractor.validate(
                    password,
                    repeat,
                    captchaSid,
                    code,
                    uiScheduler,
                    passwordValidationInternal,
                    repeatValidationInternal,
                    captchaCodeValidationInternal,
                ).subscribe(
                    {
                        register(
                            login = email,
                            password = password,
                            captchaSid = captchaSid,
                            code = code,
                        )
                    },
                    { t ->
                        SLog.e(TAG, "[onRegisterClick] failed: %s", t)
                    },
                )
                    .also { add(3, it) }
            }
        }
    }

    /**
     * Sends the registration with the already trimmed values and reports progress and outcome
     * through LiveData, not through a return value.
     */
    private fun register(
        login: String,
        password: String,
        captchaSid: String,
        code: String,
    ) {
        authInteractor
            .registerByEmail(
                login,
                password,
                captchaSid,
                code,
            )
            .observeOn(uiScheduler)
            .doOnSubscribe {
                // Progress turns on at subscription, and doFinally turns it off after either
                // success or error, so a failed request never leaves it set.
                inProgressInternal.setDistinctValue(true)
            }
            .doFinally {
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe(
                {
                    SLog.d(TAG, "[register] completed")
                    registrationCompleteInternal.value = true
                },
                { t ->
                    SLog.e(TAG, "[register] failed: %s", t)
                    // Any failure resets completion, and the exception type then chooses the
                    // follow-up; types not listed below are only logged.
                    registrationCompleteInternal.value = false
                    when {
                        t is ConfirmationNeededException -> {
                            // The confirmation requirement arrives as an error from
                            // registerByEmail; its phone, contactId and ttl are forwarded to the
                            // confirm screen.
                            navigator.navigateToConfirm(
                                t.phone,
                                t.contactId,
                                t.ttl,
                            )
                        }
                        // Wrong credentials keep the typed captcha code, unlike the three captcha
                        // cases below, which clear it. All four replace the captcha, so the next
                        // attempt sends the new sid.
                        t is CaptchaWrongCredentialsException -> {
                            captchaCodeValidationInternal.value = CaptchaValidationWrongCredentials
                            captchaInternal.value = Captcha(t.captchaImg, t.captchaSid)
                        }
                        t is CaptchaIncorrectException -> {
                            captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
                            captchaInternal.value = Captcha(t.captchaImg, t.captchaSid)
                            captchaCodeInternal.value = ""
                        }
                        t is CaptchaErrorException -> {
                            captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
                            captchaInternal.value = Captcha(t.captchaImg, t.captchaSid)
                            captchaCodeInternal.value = ""
                        }
                        // A needed captcha is shown with the same error state as an incorrect
                        // code.
                        t is CaptchaNeededException -> {
                            captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
                            captchaInternal.value = Captcha(t.captchaImg, t.captchaSid)
                            captchaCodeInternal.value = ""
                        }
                        t is UserLoginTakenException -> {
                            errors.value = RegisterErrors.LOGIN_HAS_ALREADY_TAKEN
                        }
                    }
                },
            )
            .also { add(1, it) }
    }

    fun onConfirmationClose() {
        // Leaves the screen through navigateUp; nothing here resets the form state.
        navigator.navigateUp()
    }

    private fun refresh() {
        // Requires a captcha already stored by register's error handling, because the !! throws
        // when none is set.
        val sid = captchaInternal.value!!.sid
        authInteractor.refreshCaptcha(sid)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[refresh] sid: %s", sid)
            }
            .subscribe(
                { captcha ->
                    SLog.v(TAG, "[refresh] succeed: %s", captcha)
                    // On success the image and sid are replaced and the code is cleared again; on
                    // failure the old captcha stays in place and the error is only logged.
                    captchaInternal.value = Captcha(captcha.uri, captcha.sid)
                    captchaCodeInternal.value = ""
                },
                { t ->
                    SLog.e(TAG, "[refresh] failed: %s", t)
                },
            )
            .also { add(2, it) }
    }

    private companion object {
        private const val TAG = "RegisterViewModel"
    }
}
