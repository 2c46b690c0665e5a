/*
 * Runs the captcha step of login. It keeps the current captcha (image and sid), the typed code and
 * its validation state in LiveData for the view. It refreshes the captcha on request, and on send
 * it logs in with the stored credentials plus the sid and code. Both requests go through
 * authInteractor, are observed on uiScheduler and are registered with add under a fixed id, and
 * each sets its own progress flag while it runs. Login failures lead to navigation, a replaced
 * captcha with the code cleared, or a one-shot error event.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.app.feature.auth.captcha.Captcha
import ru.bravania.app.feature.auth.validation.CaptchaValidation
import ru.bravania.app.feature.auth.validation.CaptchaValidationEmpty
import ru.bravania.app.feature.auth.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.feature.auth.validation.CaptchaValidationOk
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.CaptchaErrorException
import ru.bravania.sdk.auth.domain.exception.CaptchaIncorrectException
import ru.bravania.sdk.auth.domain.exception.CaptchaNeededException
import ru.bravania.sdk.auth.domain.exception.CaptchaWrongCredentialsException
import ru.bravania.sdk.auth.domain.exception.ConfirmationNeededException
import ru.bravania.sdk.auth.domain.exception.UnexpectedException
import ru.bravania.sdk.auth.domain.exception.UsernameFormatException
import ru.bravania.sdk.auth.domain.exception.WrongUsernameOrPasswordException

private const val TAG = "CaptchaViewModel"

/**
 * Keys passed to add, keeping the refresh and login subscriptions apart.
 */
private const val ID_REFRESH = 1

private const val ID_LOGIN = 2

class CaptchaViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val credentials: Credentials,
    captcha: Captcha,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * inProgress covers only captcha refresh and loginInProgress covers only login. Both start
     * false so observers get a defined value at once.
     */
    val inProgress = MutableLiveData<Boolean>().apply { value = false }
    val loginInProgress = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Starts empty, which onCaptchaCodeSendClick treats as no code entered.
     */
    val captchaCode = MutableLiveData<String>().apply { value = "" }
    /**
     * Seeded from the constructor parameter of the same name. It is replaced after a refresh and
     * by captcha data carried in login errors.
     */
    val captcha = MutableLiveData<Captcha>().apply { value = captcha }
    /**
     * Starts Ok so no error shows before the first send.
     */
    val captchaValidation = MutableLiveData<CaptchaValidation>().apply { value = CaptchaValidationOk }

    val errors = SingleLiveEvent<CaptchaErrors>()

    /**
     * Text-change callback signature; only newValue is used. The code is written only when it
     * differs, so observers are not notified again for the same text.
     */
    fun onCaptchaCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val newCode = newValue.toString()
        SLog.d(TAG, "[onCaptchaCodeChanged] newCode: '%s'", newCode)
        if (captchaCode.value != newCode) {
            captchaCode.value = newCode
        }
        // Typing clears an earlier validation error. Empty text leaves it as is, so an Empty error
        // stays until a character is entered.
        if (newCode.isNotEmpty()) {
            if (captchaValidation.value != CaptchaValidationOk) {
                captchaValidation.value = CaptchaValidationOk
            }
        }
    }

    fun onUpdateCaptchaClick() {
        SLog.d(TAG, "[onUpdateCaptchaClick] onUpdateCaptchaClick")
        // The old code belongs to the image being replaced, so it is cleared before the refresh.
        captchaCode.value = ""
        refresh()
    }

    fun backToLogin() {
        navigator.navigateUp()
    }

    fun onCaptchaCodeSendClick() {
        // The !! holds because captchaCode starts as "" and is only ever set to strings.
        val captchaCodeValue = captchaCode.value!!
        SLog.d(TAG, "[onCaptchaCodeSendClick] captchaCode: '%s'", captchaCodeValue)
        // For example, an empty code sets CaptchaValidationEmpty and no request is sent.
        if (captchaCodeValue.isEmpty()) {
            captchaValidation.value = CaptchaValidationEmpty
            return
        }

        login(captchaCodeValue)
    }

    private fun refresh() {
        // The sid of the captcha now shown tells the interactor which captcha to replace.
        val sid = captcha.value!!.sid
        add(ID_REFRESH, authInteractor.refreshCaptcha(sid)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[refresh] sid: %s", sid) }
            .doOnSubscribe { inProgress.value = true }
            .doFinally { inProgress.value = false }
            .subscribe({
                SLog.v(TAG, "[refresh] succeed: %s", it)
                // The shown captcha becomes the uri and sid from the response.
                captcha.value = Captcha(it.uri, it.sid)
            }, {
                // Only UnexpectedException reaches the user as an error event; other failures are
                // only logged.
                if (it is UnexpectedException) {
                    errors.value = CaptchaErrors.CANNOT_REFRESH_CAPTCHA
                }
                SLog.e(TAG, "[refresh] failed: %s", it)
            }))
    }

    private fun login(code: String) {
        // The login request carries the sid so the server can match the code to the image.
        val sid = captcha.value!!.sid
        add(ID_LOGIN, authInteractor.login(credentials.username, credentials.password, sid, code)
            .observeOn(uiScheduler)
            .doOnSubscribe { loginInProgress.value = true }
            .doFinally { loginInProgress.value = false }
            .subscribe({
                // Nothing changes here on success.
                SLog.d(TAG, "[login] completed")
            }, {
                SLog.e(TAG, "[login] failed: %s", it)
                // Exception types not listed here are only logged.
                when (it) {
                    is ConfirmationNeededException ->
                        navigator.navigateToConfirm(it.phone, it.contactId, it.ttl)
                    is CaptchaWrongCredentialsException -> {
                        // The server sends a new captcha with this error. The typed code and
                        // validation state are left unchanged.
                        captcha.value = Captcha(it.captchaImg, it.captchaSid)
                        errors.value = CaptchaErrors.WRONG_CREDENTIALS
                    }
                    is CaptchaIncorrectException -> {
                        // This case and the next two are handled the same way: mark the code
                        // incorrect, show the new captcha and clear the code. captchaCode is set
                        // directly rather than through onCaptchaCodeChanged, so the Incorrect
                        // state stays until the user types.
                        captchaValidation.value = CaptchaValidationIncorrectCaptcha
                        captcha.value = Captcha(it.captchaImg, it.captchaSid)
                        captchaCode.value = ""
                    }
                    is CaptchaErrorException -> {
                        captchaValidation.value = CaptchaValidationIncorrectCaptcha
                        captcha.value = Captcha(it.captchaImg, it.captchaSid)
                        captchaCode.value = ""
                    }
                    is CaptchaNeededException -> {
                        captchaValidation.value = CaptchaValidationIncorrectCaptcha
                        captcha.value = Captcha(it.captchaImg, it.captchaSid)
                        captchaCode.value = ""
                    }
                    is WrongUsernameOrPasswordException -> {
                        errors.value = CaptchaErrors.INCORRECT_USERNAME_OR_PASSWORD
                    }
                    is UsernameFormatException -> {
                        errors.value = CaptchaErrors.INCORRECT_USERNAME
                    }
                }
            }))
    }
}
